package com.calbeza.component.adapter_framework;

import androidx.collection.SparseArrayCompat;

/**
 * The delegates of an adapter by view type. The first delegate (in view type order) that takes a
 * position shows it.
 */
public class AdapterDelegatesManager<T> {

    private final SparseArrayCompat<AdapterDelegate<T>> delegates = new SparseArrayCompat<>();

    public AdapterDelegatesManager<T> addDelegate(ViewHolderType viewType, AdapterDelegate<T> delegate) {
        delegates.put(viewType.getValue(), delegate);
        return this;
    }

    public AdapterDelegate<T> getDelegateForViewType(int viewType) {
        return delegates.get(viewType);
    }

    /**
     * The view type of the delegate that takes the position. Throws when none does.
     */
    public int getItemViewType(T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(items, position)) {
                return delegates.keyAt(i);
            }
        }
        throw new IllegalStateException("No AdapterDelegate takes the item at position " + position);
    }
}
