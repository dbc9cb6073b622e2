package com.calbeza.component.components.login.passcode;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbeza.component.R;

/**
 * The passcode entry of the passcode dialogs: a row of dots for the digits entered and a keypad
 * (1-9, delete, 0). When PASSCODE_LENGTH digits are in, the listener gets the passcode.
 */
public final class PasscodeView extends LinearLayout {

    public static final int PASSCODE_LENGTH = 4;

    /** Told of a complete passcode. */
    public interface PasscodeListener {
        void onPasscodeEntered(String passcode);
    }

    private final StringBuilder passcode = new StringBuilder();
    private final TextView dots;
    private PasscodeListener listener;

    public PasscodeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        dots = new TextView(context);
        dots.setGravity(Gravity.CENTER);
        addView(dots);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", null, "0"};
        LinearLayout row = null;
        for (int i = 0; i <= keys.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row);
            }
            Button key = new Button(context);
            if (i == keys.length) {
                // The delete key has no digit.
                key.setText(context.getString(R.string.delete));
            } else if (keys[i] == null) {
                key.setVisibility(INVISIBLE);
            } else {
                key.setText(keys[i]);
                key.setTag(keys[i]);
            }
            key.setOnClickListener(v -> onPasscodeClick(this, v));
            row.addView(key);
        }
        updateDots();
    }

    public void setPasscodeListener(PasscodeListener listener) {
        this.listener = listener;
    }

    /** A key of the keypad: a digit is added, the delete key takes the last one away. */
    public static void onPasscodeClick(PasscodeView passcodeView, View view) {
        StringBuilder passcode = passcodeView.passcode;
        Object digit = view.getTag();
        if (digit == null) {
            if (passcode.length() > 0) passcode.deleteCharAt(passcode.length() - 1);
        } else if (passcode.length() < PASSCODE_LENGTH) {
            passcode.append(digit);
        }
        passcodeView.updateDots();
        if (digit != null && passcode.length() == PASSCODE_LENGTH && passcodeView.listener != null) {
            passcodeView.listener.onPasscodeEntered(passcode.toString());
        }
    }

    public String getPasscode() {
        return passcode.toString();
    }

    /** Takes away the digits entered. */
    public void clear() {
        passcode.setLength(0);
        updateDots();
    }

    private void updateDots() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < PASSCODE_LENGTH; i++) {
            text.append(i < passcode.length() ? '\u25CF' : '\u25CB');
        }
        dots.setText(text);
    }
}
