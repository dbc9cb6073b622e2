/*
 * A lifecycle owner that also supplies the dispatcher handling its back presses.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public interface OnBackPressedOwner extends LifecycleOwner {
    @NotNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
