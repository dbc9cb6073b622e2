package com.calbeza.component.adapter_framework

/**
 * Orders the rows of the home feed by displayOrder, lowest first.
 */
class CategoryComparator : Comparator<Category> {
    override fun compare(first: Category, second: Category): Int = first.displayOrder.compareTo(second.displayOrder)
}
