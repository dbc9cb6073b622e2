/*
 * Feeds a RecyclerView without holding any items of its own: each count, view type and bind reads
 * the list again from AdapterInterface.getDataSet. A position takes the view type of the first
 * registered delegate that accepts it. That type then routes holder creation, binding and the
 * attach, detach and recycle callbacks to that one delegate. Delegates must be registered, through
 * getDelegatesManager or AdapterBuilder, before the list asks for a view type, or
 * AdapterDelegatesManager throws IllegalStateException.
 */
package com.calbeza.component.adapter_framework;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * The list adapter of the screens: the items come from the AdapterInterface (read on each use) and
 * are shown by the delegates of delegatesManager; taps go to the click listener.
 */
public class ActiveCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AdapterInterface adapterInterface;
    private final OnItemClickListener<AdapterItem> onItemClickListener;
    private final AdapterDelegatesManager<List<AdapterItem>> delegatesManager = new AdapterDelegatesManager<>();

    public ActiveCategoriesAdapter(AdapterInterface adapterInterface, OnItemClickListener<AdapterItem> onItemClickListener) {
        this.adapterInterface = adapterInterface;
        this.onItemClickListener = onItemClickListener;
    }

    public AdapterDelegatesManager<List<AdapterItem>> getDelegatesManager() {
        return delegatesManager;
    }

    public AdapterInterface getAdapterInterface() {
        return adapterInterface;
    }

    /**
     * No copy is taken, so the owner of the data set must call the notify methods after changing
     * it, or the list's positions fall out of step.
     */
    private List<AdapterItem> getItems() {
        return adapterInterface.getDataSet();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(getItems(), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.getDelegateForViewType(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passes an empty payload list, which asks for a full bind, so a delegate only implements
        // the payload form.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Uses the holder's own view type rather than recomputing it from the position, so the
        // delegate that created the holder is the one that binds it.
        delegatesManager.getDelegateForViewType(holder.getItemViewType()).onBindViewHolder(getItems(), onItemClickListener,
                adapterInterface.getParameters(), adapterInterface, position, holder, payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.getDelegateForViewType(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.getDelegateForViewType(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        delegatesManager.getDelegateForViewType(holder.getItemViewType()).onViewRecycled(holder);
    }
}
