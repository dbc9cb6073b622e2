/*
 * Binds the jackpot tickets layout, a FrameLayout root holding a DualDropTextView for the tickets
 * and a TextView for the timestamp. inflate loads the layout and passes its root to bind, which
 * looks up the tickets view and then the timestamp view. It throws a NullPointerException with the
 * resource name of the first one missing, or else returns a binding holding both.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.DualDropTextView;

public final class JackpotTicketsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DualDropTextView textViewJackpotTickets;

    @NonNull
    public final TextView textViewJackpotTimestamp;

    private JackpotTicketsBinding(@NonNull FrameLayout rootView,
            @NonNull DualDropTextView textViewJackpotTickets,
            @NonNull TextView textViewJackpotTimestamp) {
        this.rootView = rootView;
        this.textViewJackpotTickets = textViewJackpotTickets;
        this.textViewJackpotTimestamp = textViewJackpotTimestamp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JackpotTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JackpotTicketsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dualdrop_jackpot_tickets, parent, false);
        // A true flag with a null parent throws from addView; with a false flag the caller is left
        // to add the root to a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JackpotTicketsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // On any null lookup control jumps past the return to the throw, and id still names the
        // failed view because it is set before each lookup.
        missingId: {
            id = ViewIds.textViewJackpotTickets;
            DualDropTextView textViewJackpotTickets = ViewBindings.findChildViewById(rootView, id);
            if (textViewJackpotTickets == null) {
                break missingId;
            }

            id = ViewIds.textViewJackpotTimestamp;
            TextView textViewJackpotTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (textViewJackpotTimestamp == null) {
                break missingId;
            }

            // Needs the root to be a FrameLayout; any other root type fails this cast.
            return new JackpotTicketsBinding((FrameLayout) rootView, textViewJackpotTickets,
                    textViewJackpotTimestamp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
