package com.calbeza.component.adapter_framework;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows one kind of item of a list: it says which positions it takes, creates their view holders
 * and binds them.
 */
public abstract class AdapterDelegate<T> {

    public abstract boolean isForViewType(T items, int position);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(T items, OnItemClickListener<AdapterItem> onItemClickListener, Bundle state,
                                          AdapterInterface adapterInterface, int position, RecyclerView.ViewHolder holder,
                                          List<Object> payloads);

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
    }
}
