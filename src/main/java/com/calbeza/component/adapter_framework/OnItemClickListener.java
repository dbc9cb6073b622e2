package com.calbeza.component.adapter_framework;

import android.os.Bundle;

/**
 * Told when an item of a list is tapped. extras carries what the tapped view adds (may be null).
 */
public interface OnItemClickListener<T> {

    void onItemClick(T item, int position, Bundle extras);
}
