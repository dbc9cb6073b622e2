/*
 * Swaps a text view for a progress bar while an action runs and disables itself meanwhile.
 * startLoading and stopLoading undo each other.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.bindings.AuthLoadingButtonBinding;

/**
 * A button of the auth dialogs that shows a spinner in place of its text while its action runs.
 */
public class LoadingButton extends FrameLayout {

    private final AuthLoadingButtonBinding binding;

    public LoadingButton(Context context) {
        this(context, null);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AuthLoadingButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // Hidden until startLoading.
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Returns the text view, for setting the button's label.
     */
    public WrappingTextView getTxt() {
        return binding.textView;
    }

    public void startLoading() {
        // INVISIBLE rather than GONE keeps the text's space, so the button keeps its size.
        binding.textView.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        // Disabled while loading; stopLoading enables it again.
        setEnabled(false);
    }

    public void stopLoading() {
        binding.progressBar.setVisibility(View.GONE);
        binding.textView.setVisibility(View.VISIBLE);
        setEnabled(true);
    }
}
