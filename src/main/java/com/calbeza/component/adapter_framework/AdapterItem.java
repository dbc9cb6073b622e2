package com.calbeza.component.adapter_framework;

/**
 * An item a list adapter shows; the adapter's delegates decide how by its kind.
 */
public interface AdapterItem {
}
