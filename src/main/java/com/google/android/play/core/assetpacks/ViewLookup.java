package com.google.android.play.core.assetpacks;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding lookup under the name the binding classes call: finds the view with the given
 * id among the descendants of root (root itself not matched), or null.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
