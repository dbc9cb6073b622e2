package com.calbeza.component.components.search

import com.calbeza.component.adapter_framework.AdapterItem

/**
 * One example search under the "Example searches" header; tapping it searches for searchTerm.
 */
class ExampleGameItem(val searchTerm: String) : AdapterItem
