/*
 * Combines an inflated layout's input field with a clear button. A TextWatcher shows the button
 * while the field holds text and hides it when empty. The other methods pass text and hint
 * straight to the field.
 */
package com.calbeza.orchestrator.auth.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.bindings.AuthEditBoxBinding;

/**
 * A text field of the auth dialogs with an X that clears it, shown while it holds text.
 */
public class EditBoxX extends FrameLayout {

    private final AuthEditBoxBinding binding;

    public EditBoxX(Context context) {
        this(context, null);
    }

    public EditBoxX(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into this frame, with the binding kept for the listeners.
        binding = AuthEditBoxBinding.inflate(LayoutInflater.from(context), this, true);
        // Hidden at start because the field starts empty.
        binding.imgViewX.setVisibility(View.GONE);
        // Clearing the text fires afterTextChanged, which hides the X again.
        binding.imgViewX.setOnClickListener(v -> binding.inputEditTxt.setText(""));
        binding.inputEditTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, typed or set from code.
                binding.imgViewX.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Returns the field itself, for listeners and input settings such as PasswordBoxX's.
     */
    public EditText getEditText() {
        return binding.inputEditTxt;
    }

    public String getText() {
        return binding.inputEditTxt.getText().toString();
    }

    /**
     * Setting text from code also updates the X through the watcher.
     */
    public void setText(CharSequence text) {
        binding.inputEditTxt.setText(text);
    }

    public void setHint(CharSequence hint) {
        binding.inputEditTxt.setHint(hint);
    }
}
