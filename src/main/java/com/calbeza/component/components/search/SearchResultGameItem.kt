package com.calbeza.component.components.search

import com.calbeza.component.adapter_framework.AdapterItem

/**
 * The row above the example searches (drawn by the ExampleHeaderDelegates as "Example searches").
 */
class SearchResultGameItem : AdapterItem
