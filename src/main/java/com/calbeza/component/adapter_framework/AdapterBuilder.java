/*
 * Keeps each view type and its delegate at the same index of two lists; build registers the pairs
 * in that order on a new adapter.
 */
package com.calbeza.component.adapter_framework;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the delegates of a list, then builds its adapter.
 */
public class AdapterBuilder<T> {

    private final List<ViewHolderType> viewTypes = new ArrayList<>();
    private final List<AdapterDelegate<List<AdapterItem>>> delegates = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public AdapterBuilder<T> addDelegate(ViewHolderType viewType, AdapterDelegate<T> delegate) {
        viewTypes.add(viewType);
        // The adapter always passes its List<AdapterItem> data set, so this unchecked cast holds
        // only when T is that list type.
        delegates.add((AdapterDelegate<List<AdapterItem>>) (AdapterDelegate<?>) delegate);
        return this;
    }

    public ActiveCategoriesAdapter build(AdapterInterface adapterInterface, OnItemClickListener<AdapterItem> onItemClickListener) {
        ActiveCategoriesAdapter adapter = new ActiveCategoriesAdapter(adapterInterface, onItemClickListener);
        // A repeated view type replaces the earlier delegate in the manager, so the last one added
        // wins.
        for (int i = 0; i < viewTypes.size(); i++) {
            adapter.getDelegatesManager().addDelegate(viewTypes.get(i), delegates.get(i));
        }
        return adapter;
    }
}
