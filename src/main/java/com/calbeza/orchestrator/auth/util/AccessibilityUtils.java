package com.calbeza.orchestrator.auth.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps screen readers inside a dialog: while the lifecycle lasts, the views beside the dialog's
 * view (its parent's other children) are hidden from accessibility; when it is destroyed they get
 * their earlier setting back.
 */
public final class AccessibilityUtils {

    private AccessibilityUtils() {
    }

    public static void addSiblingViewsFocusabilityBlocker(Lifecycle lifecycle, View view) {
        if (!(view.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) view.getParent();
        Map<View, Integer> previous = new HashMap<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            if (sibling != view) {
                previous.put(sibling, sibling.getImportantForAccessibility());
                sibling.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                for (Map.Entry<View, Integer> entry : previous.entrySet()) {
                    entry.getKey().setImportantForAccessibility(entry.getValue());
                }
            }
        });
    }
}
