package com.calbeza.component.adapter_framework;

import java.io.Serializable;

/**
 * A list item that can be kept in saved instance state (menu links, offers).
 */
public interface DisplayableItem extends AdapterItem, Serializable {
}
