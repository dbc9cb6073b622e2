package app.handlers;

import android.view.View;

/**
 * A {@link android.view.View.OnClickListener} that forwards each click to a static handler chosen by its
 * {@code kind}: 0 goes to {@link ClickAction}, any other value to the session header handler.
 */
public final class ClickListener implements View.OnClickListener {
    /** This instance's kind used to resolve the target to jump to when the click occurs. */
    public final int kind;

    /** Instantiates a new click listener of given {@code kind}. */
    public ClickListener(int kind) {
        this.kind = kind;
    }

    /** {@inheritDoc} */
    @Override
    public final void onClick(View view) {
        // Any kind other than 0, including negative values, falls to the session header handler; a
        // new kind needs its own case before default.
        switch (kind) {
            case 0 -> ClickAction.handleClick(view);
            default -> com.calbeza.component.components.session_header.SessionHeaderClickHandler.handleClick(view);
        }
    }
}
