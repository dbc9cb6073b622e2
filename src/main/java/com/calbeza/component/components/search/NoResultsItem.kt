package com.calbeza.component.components.search

import com.calbeza.component.adapter_framework.AdapterItem

/**
 * The row shown when no game matches the query.
 */
class NoResultsItem : AdapterItem
