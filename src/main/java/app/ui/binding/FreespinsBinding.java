/*
 * Binds a layout to typed fields, including a nested binding for an included background frame.
 * Inflating goes through bind. bind checks five children by ID in order, builds the nested
 * VideoFreespinsBinding from the first one, and throws a NullPointerException naming the first
 * absent ID. The root ConstraintLayout has two roles: getRoot returns it, and it is also the
 * freeSpinsLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FreespinsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a plain view, so the lookups inside the included layout belong
     * to its own bind call.
     */
    @NonNull
    public final VideoFreespinsBinding backgroundVideoFrame;

    @NonNull
    public final ImageView fallbackBackgroundImage;

    @NonNull
    public final View fallbackBackgroundShade;

    /**
     * Always the same object as rootView, because bind assigns the root here instead of searching
     * for it.
     */
    @NonNull
    public final ConstraintLayout freeSpinsLayout;

    @NonNull
    public final FrameLayout freespinsContentFrame;

    @NonNull
    public final FrameLayout freespinsTnCFrame;

    private FreespinsBinding(@NonNull ConstraintLayout rootView, @NonNull VideoFreespinsBinding backgroundVideoFrame, @NonNull ImageView fallbackBackgroundImage, @NonNull View fallbackBackgroundShade, @NonNull ConstraintLayout freeSpinsLayout, @NonNull FrameLayout freespinsContentFrame, @NonNull FrameLayout freespinsTnCFrame) {
        this.rootView = rootView;
        this.backgroundVideoFrame = backgroundVideoFrame;
        this.fallbackBackgroundImage = fallbackBackgroundImage;
        this.fallbackBackgroundShade = fallbackBackgroundShade;
        this.freeSpinsLayout = freeSpinsLayout;
        this.freespinsContentFrame = freespinsContentFrame;
        this.freespinsTnCFrame = freespinsTnCFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FreespinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FreespinsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation passes false for attaching, so the parent only supplies layout params. The
        // addView below does the attaching and needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(LayoutIds.freespins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FreespinsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = ViewIds.backgroundVideoFrame;
            View backgroundVideoFrame = ViewBindings.findChildViewById(rootView, id);
            if (backgroundVideoFrame == null) {
                break missingId;
            }
            // The found frame view is wrapped by VideoFreespinsBinding.bind before the next lookup
            // runs, so the nested binding is built in the same pass as the outer one.
            VideoFreespinsBinding binding_backgroundVideoFrame = VideoFreespinsBinding.bind(backgroundVideoFrame);

            id = ViewIds.fallbackBackgroundImage;
            ImageView fallbackBackgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (fallbackBackgroundImage == null) {
                break missingId;
            }

            id = ViewIds.fallbackBackgroundShade;
            View fallbackBackgroundShade = ViewBindings.findChildViewById(rootView, id);
            if (fallbackBackgroundShade == null) {
                break missingId;
            }

            // The root itself serves as this field, so there is no search and no break here. The
            // cast, like the one in the return, throws a ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout freeSpinsLayout = (ConstraintLayout) rootView;

            id = ViewIds.freespinsContentFrame;
            FrameLayout freespinsContentFrame = ViewBindings.findChildViewById(rootView, id);
            if (freespinsContentFrame == null) {
                break missingId;
            }

            id = ViewIds.freespinsTnCFrame;
            FrameLayout freespinsTnCFrame = ViewBindings.findChildViewById(rootView, id);
            if (freespinsTnCFrame == null) {
                break missingId;
            }

            return new FreespinsBinding((ConstraintLayout) rootView, binding_backgroundVideoFrame, fallbackBackgroundImage, fallbackBackgroundShade, freeSpinsLayout, freespinsContentFrame, freespinsTnCFrame);
        }
        // Reached only through a break, with id still holding the child that was not found, for
        // example freespinsTnCFrame when it is the only absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
