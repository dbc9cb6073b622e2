package com.google.android.play.core.assetpacks;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view-binding lookup under the name the binding classes call: finds the view with the given
 * id among the descendants of root (root itself not matched), or null.
 */
public final class y0_2 {

    private y0_2() {
    }

    public static View l(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
