/*
 * Binds a layout's views to typed fields, with the left and right character images each wrapped in
 * their own IncentiveCharacterImageBinding. Both inflate paths end in bind. bind searches the root
 * for six children in a fixed order and builds each nested binding right after its view is found.
 * It throws a NullPointerException naming the first ID it could not find. A successful bind yields
 * an immutable set of references into one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncentiveViewHolderBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View centerView;

    @NonNull
    public final ImageView imageViewBackground;

    /**
     * The left and right fields share a type but are bound from two different included views, so
     * each refers to its own set of sub-views.
     */
    @NonNull
    public final IncentiveCharacterImageBinding imageViewCharacterLeft;

    @NonNull
    public final IncentiveCharacterImageBinding imageViewCharacterRight;

    @NonNull
    public final ImageView imageViewLogo;

    @NonNull
    public final ImageView imageViewSplash;

    private IncentiveViewHolderBackgroundBinding(@NonNull ConstraintLayout rootView,
            @NonNull View centerView, @NonNull ImageView imageViewBackground,
            @NonNull IncentiveCharacterImageBinding imageViewCharacterLeft,
            @NonNull IncentiveCharacterImageBinding imageViewCharacterRight,
            @NonNull ImageView imageViewLogo, @NonNull ImageView imageViewSplash) {
        this.rootView = rootView;
        this.centerView = centerView;
        this.imageViewBackground = imageViewBackground;
        this.imageViewCharacterLeft = imageViewCharacterLeft;
        this.imageViewCharacterRight = imageViewCharacterRight;
        this.imageViewLogo = imageViewLogo;
        this.imageViewSplash = imageViewSplash;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncentiveViewHolderBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncentiveViewHolderBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the parent only supplies layout params. The addView
        // below attaches the root and needs a non-null parent when attachToParent is true, or it
        // throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.incentive_view_holder_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncentiveViewHolderBackgroundBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Every lookup assigns id first, so the first null result breaks out with id naming that
        // view. If both character images are missing, the message names imageViewCharacterLeft,
        // since it is checked before the right one.
        missingId: {
            id = ViewIds.centerView;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            id = ViewIds.imageViewBackground;
            ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBackground == null) {
                break missingId;
            }

            id = ViewIds.imageViewCharacterLeft;
            View imageViewCharacterLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCharacterLeft == null) {
                break missingId;
            }
            // The nested binding is created from the found view right away, before the right-hand
            // image is searched for.
            IncentiveCharacterImageBinding binding_imageViewCharacterLeft = IncentiveCharacterImageBinding.bind(imageViewCharacterLeft);

            id = ViewIds.imageViewCharacterRight;
            View imageViewCharacterRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCharacterRight == null) {
                break missingId;
            }
            IncentiveCharacterImageBinding binding_imageViewCharacterRight = IncentiveCharacterImageBinding.bind(imageViewCharacterRight);

            id = ViewIds.imageViewLogo;
            ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLogo == null) {
                break missingId;
            }

            id = ViewIds.imageViewSplash;
            ImageView imageViewSplash = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSplash == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails on this cast with a
            // ClassCastException even when all six children exist.
            return new IncentiveViewHolderBackgroundBinding((ConstraintLayout) rootView, centerView,
                    imageViewBackground, binding_imageViewCharacterLeft, binding_imageViewCharacterRight,
                    imageViewLogo, imageViewSplash);
        }
        // Reached only through a break. getResourceName converts the numeric id into its full
        // resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
