/*
 * End-icon delegate for a TextInputLayout whose clearEndIcon removes the end icon's click
 * listener, drawable and content description by setting each to null on the layout.
 */
package textinput;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

public final class ClearEndIconDelegate extends EndIconDelegate {
    public ClearEndIconDelegate(@NonNull TextInputLayout textInputLayout) {
        super(textInputLayout, 0);
    }

    @Override
    public final void clearEndIcon() {
        TextInputLayout  textInputLayout = this.textInputLayout;
        textInputLayout.setEndIconOnClickListener(null);
        textInputLayout.setEndIconDrawable(null);
        textInputLayout.setEndIconContentDescription(null);
    }
}
