/*
 * Inflates the free spins content layout into a parent the caller supplies, then exposes its
 * children as typed fields. Unlike the other bindings here, inflate attaches the layout straight
 * to parent and binds parent itself. bind makes no checks, so any child that is absent leaves its
 * field null. The nested reels layout is bound through FreeSpinsReelsBinding only when it is
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FreeSpinsContentBinding implements ViewBinding {
    /**
     * Holds the parent view the layout was inflated into, not a root taken from the layout itself.
     */
    @NonNull
    private final View rootView;

    public final Guideline centerGuideline;

    public final LinearLayout centerPadding;

    public final AppCompatButton freeSpinsActionButton;

    public final ConstraintLayout freeSpinsContentViews;

    public final TextView givenAwayTextView;

    public final TextView headerTextView;

    public final FreeSpinsReelsBinding reelsView;

    public final TextView titleTextView;

    private FreeSpinsContentBinding(@NonNull View rootView, Guideline centerGuideline,
            LinearLayout centerPadding, AppCompatButton freeSpinsActionButton,
            ConstraintLayout freeSpinsContentViews, TextView givenAwayTextView,
            TextView headerTextView, FreeSpinsReelsBinding reelsView,
            TextView titleTextView) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.centerPadding = centerPadding;
        this.freeSpinsActionButton = freeSpinsActionButton;
        this.freeSpinsContentViews = freeSpinsContentViews;
        this.givenAwayTextView = givenAwayTextView;
        this.headerTextView = headerTextView;
        this.reelsView = reelsView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FreeSpinsContentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked explicitly because the two-argument inflate attaches into parent, and the whole
        // binding then reads from it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument form attaches the inflated views to parent at once, so callers get no
        // attachToParent choice here.
        inflater.inflate(LayoutIds.freespins_content, parent);
        // Binding parent rather than the inflated result lets the lookups find the attached
        // children; getRoot then returns parent.
        return bind(parent);
    }

    @NonNull
    public static FreeSpinsContentBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.centerGuideline;
        Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);

        id = ViewIds.centerPadding;
        LinearLayout centerPadding = ViewBindings.findChildViewById(rootView, id);

        id = ViewIds.freeSpinsActionButton;
        AppCompatButton freeSpinsActionButton = ViewBindings.findChildViewById(rootView, id);

        id = ViewIds.freeSpinsContentViews;
        ConstraintLayout freeSpinsContentViews = ViewBindings.findChildViewById(rootView, id);

        id = ViewIds.givenAwayTextView;
        TextView givenAwayTextView = ViewBindings.findChildViewById(rootView, id);

        id = ViewIds.headerTextView;
        TextView headerTextView = ViewBindings.findChildViewById(rootView, id);

        id = ViewIds.reelsView;
        View reelsView = ViewBindings.findChildViewById(rootView, id);
        // Binding is skipped when the reels view is missing, so the field ends up null rather than
        // a binding built over null.
        FreeSpinsReelsBinding binding_reelsView = reelsView != null ? FreeSpinsReelsBinding.bind(reelsView) : null;

        id = ViewIds.titleTextView;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);

        return new FreeSpinsContentBinding(rootView, centerGuideline, centerPadding,
                freeSpinsActionButton, freeSpinsContentViews, givenAwayTextView, headerTextView,
                binding_reelsView, titleTextView);
    }
}
