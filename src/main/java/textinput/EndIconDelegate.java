package textinput;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Runs one kind of end icon (customEndIcon names it) of a TextInputLayout; clearEndIcon takes it
 * off the layout again.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;

    public EndIconDelegate(@NonNull TextInputLayout textInputLayout, int customEndIcon) {
        this.textInputLayout = textInputLayout;
    }

    public abstract void clearEndIcon();
}
