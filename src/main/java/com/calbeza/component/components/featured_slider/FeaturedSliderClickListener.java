/*
 * Turns a click on a featured slider item, or on a members menu list or grid row, into a call on a
 * static handler. Each handler receives the item click listener, the adapter item, its position
 * and the clicked view. One extra value is stored as Object: a list or a view holder, depending on
 * the branch.
 */
package com.calbeza.component.components.featured_slider;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.adapter_framework.AdapterItem;
import com.calbeza.component.adapter_framework.OnItemClickListener;
import com.calbeza.component.components.members_menu.MembersMenuListDelegate;
import com.calbeza.component.components.members_menu.grid_delegates.MembersMenuGridDelegate;

import java.util.List;

public final class FeaturedSliderClickListener implements View.OnClickListener {
    public final int type;
    public final AdapterItem adapterItem;
    public final OnItemClickListener itemClickListener;
    /**
     * Fixed when the listener is built; it is not read again from the holder at click time.
     */
    public final int position;
    public final Object value;

    /**
     * Stores the holder in value for type 1 and the default branch. Type 0 would cast that holder
     * to List on click, so the List constructor is the one to use for type 0.
     */
    public FeaturedSliderClickListener(RecyclerView.ViewHolder viewHolder, OnItemClickListener onItemClickListener, AdapterItem adapterItem, int i, int type) {
        this.type = type;
        this.value = viewHolder;
        this.itemClickListener = onItemClickListener;
        this.adapterItem = adapterItem;
        this.position = i;
    }

    /**
     * Always builds a type 0 listener, with value holding the list that is passed to the slider
     * helper.
     */
    public FeaturedSliderClickListener(OnItemClickListener onItemClickListener, AdapterItem adapterItem, int i, List list) {
        this.type = 0;
        this.itemClickListener = onItemClickListener;
        this.adapterItem = adapterItem;
        this.position = i;
        this.value = list;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FeaturedSliderHelper.handleItemClick(this.itemClickListener, this.adapterItem, this.position, (List) this.value, view);
                return;
            case 1:
                MembersMenuListDelegate.ListItemViewHolder.handleClick((MembersMenuListDelegate.ListItemViewHolder) this.value, this.itemClickListener, this.adapterItem, this.position, view);
                return;
            default:
                MembersMenuGridDelegate.GridItemViewHolder.handleClick((MembersMenuGridDelegate.GridItemViewHolder) this.value, this.itemClickListener, this.adapterItem, this.position, view);
                return;
        }
    }
}
