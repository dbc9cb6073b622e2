/*
 * Adapter data source for search whose getDataSet is narrowed to a non-null raw List.
 */
package com.calbeza.component.components.search;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.calbeza.component.adapter_framework.AdapterInterface;

public interface SearchDataSet extends AdapterInterface {
    @Override
    @NotNull
    List getDataSet();
}
