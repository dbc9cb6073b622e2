/*
 * Inflates the preferences nav bar layout and binds its four required child views, a size switch,
 * a sort button and two labels, into final fields under a BlurView root. Both inflate overloads
 * lead to bind, which looks each child up by id and fails with the resource name of the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.utilities.BlurView;
import com.calbeza.component.widgets.SwitchWithText;
import androidx.viewbinding.ViewBindings;

public final class CasinoPreferencesNavBarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final BlurView rootView;

    @NonNull
    public final SwitchWithText sizeSwitch;

    @NonNull
    public final AppCompatButton sortButton;

    @NonNull
    public final TextView sortByText;

    @NonNull
    public final TextView viewText;

    private CasinoPreferencesNavBarBinding(
        @NonNull BlurView rootView,
        @NonNull SwitchWithText sizeSwitch,
        @NonNull AppCompatButton sortButton,
        @NonNull TextView sortByText,
        @NonNull TextView viewText
    ) {
        this.rootView = rootView;
        this.sizeSwitch = sizeSwitch;
        this.sortButton = sortButton;
        this.sortByText = sortByText;
        this.viewText = viewText;
    }

    @Override
    @NonNull
    public BlurView getRoot() {
        return rootView;
    }

    @NonNull
    public static CasinoPreferencesNavBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasinoPreferencesNavBarBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // With attach false, the parent only supplies layout params. Attaching is done separately
        // below, and passing attachToParent true with a null parent throws.
        View root = inflater.inflate(LayoutIds.casino_preferences_nav_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attaching, so a root that is missing a child is already in the
        // parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static CasinoPreferencesNavBarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = ViewIds.sizeSwitch;
            SwitchWithText sizeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sizeSwitch == null) {
                break missingId;
            }

            id = ViewIds.sortButton;
            AppCompatButton sortButton = ViewBindings.findChildViewById(rootView, id);
            if (sortButton == null) {
                break missingId;
            }

            id = ViewIds.sortByText;
            TextView sortByText = ViewBindings.findChildViewById(rootView, id);
            if (sortByText == null) {
                break missingId;
            }

            id = ViewIds.viewText;
            TextView viewText = ViewBindings.findChildViewById(rootView, id);
            if (viewText == null) {
                break missingId;
            }

            // The root is cast to BlurView, so binding a view of any other type throws
            // ClassCastException.
            return new CasinoPreferencesNavBarBinding((BlurView) rootView, sizeSwitch, sortButton,
                sortByText, viewText);
        }
        // Turns the numeric id of the missing child into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
