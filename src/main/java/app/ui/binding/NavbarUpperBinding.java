/*
 * Binds the upper navbar layout, exposing its logo and search images, two session header frames, a
 * ViewFlipper and three included sections, each wrapped in its own binding. bind looks up the
 * direct views and, for each included section, finds its root view and then calls that section's
 * own bind, so the nested bindings are built before this one. A missing view stops the whole bind
 * with a NullPointerException; the root doubles as lnNavBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class NavbarUpperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgViewLogo;

    @NonNull
    public final ImageView imgViewSearchIcon;

    @NonNull
    public final LinearLayout lnNavBar;

    /**
     * Holds a child binding rather than a view; that binding was built from the view found under
     * navBarLoggedInContainer.
     */
    @NonNull
    public final NavbarLoggedInContainerBinding navBarLoggedInContainer;

    @NonNull
    public final NavbarLoggedOutContainerBinding navBarLoggedOutContainer;

    @NonNull
    public final NavbarSessionCheckBinding navBarSessionCheckContainer;

    @NonNull
    public final FrameLayout sessionHeaderBar;

    @NonNull
    public final FrameLayout sessionHeaderTopBar;

    @NonNull
    public final ViewFlipper viewFlipperNavBarLoggedInOut;

    private NavbarUpperBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgViewLogo,
            @NonNull ImageView imgViewSearchIcon, @NonNull LinearLayout lnNavBar,
            @NonNull NavbarLoggedInContainerBinding navBarLoggedInContainer,
            @NonNull NavbarLoggedOutContainerBinding navBarLoggedOutContainer,
            @NonNull NavbarSessionCheckBinding navBarSessionCheckContainer,
            @NonNull FrameLayout sessionHeaderBar, @NonNull FrameLayout sessionHeaderTopBar,
            @NonNull ViewFlipper viewFlipperNavBarLoggedInOut) {
        this.rootView = rootView;
        this.imgViewLogo = imgViewLogo;
        this.imgViewSearchIcon = imgViewSearchIcon;
        this.lnNavBar = lnNavBar;
        this.navBarLoggedInContainer = navBarLoggedInContainer;
        this.navBarLoggedOutContainer = navBarLoggedOutContainer;
        this.navBarSessionCheckContainer = navBarSessionCheckContainer;
        this.sessionHeaderBar = sessionHeaderBar;
        this.sessionHeaderTopBar = sessionHeaderTopBar;
        this.viewFlipperNavBarLoggedInOut = viewFlipperNavBarLoggedInOut;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavbarUpperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavbarUpperBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only; the inflater does not attach, and addView below
        // does so when attachToParent is true, throwing if parent is null.
        View root = inflater.inflate(LayoutIds.navbar_upper_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavbarUpperBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup records its id before searching, so a break from any check lets the throw
        // below name the view that was absent.
        missingId: {
            id = ViewIds.imgViewLogo;
            ImageView imgViewLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgViewLogo == null) {
                break missingId;
            }

            id = ViewIds.imgViewSearchIcon;
            ImageView imgViewSearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgViewSearchIcon == null) {
                break missingId;
            }

            // Cast from the root with no lookup, so lnNavBar and rootView are the same
            // LinearLayout and this step never touches id.
            LinearLayout lnNavBar = (LinearLayout) rootView;

            id = ViewIds.navBarLoggedInContainer;
            // Fetched as a plain View because only its presence is checked here; it is then handed
            // to the nested bind.
            View navBarLoggedInContainer = ViewBindings.findChildViewById(rootView, id);
            if (navBarLoggedInContainer == null) {
                break missingId;
            }
            // The nested bind is called as soon as its root is found, before the remaining
            // lookups; anything it throws leaves this method directly, skipping the missing-id
            // message below.
            NavbarLoggedInContainerBinding viewNavBarLoggedInContainerBinding = NavbarLoggedInContainerBinding.bind(navBarLoggedInContainer);

            id = ViewIds.navBarLoggedOutContainer;
            View navBarLoggedOutContainer = ViewBindings.findChildViewById(rootView, id);
            if (navBarLoggedOutContainer == null) {
                break missingId;
            }
            NavbarLoggedOutContainerBinding viewNavBarLoggedOutContainerBinding = NavbarLoggedOutContainerBinding.bind(navBarLoggedOutContainer);

            id = ViewIds.navBarSessionCheckContainer;
            View navBarSessionCheckContainer = ViewBindings.findChildViewById(rootView, id);
            if (navBarSessionCheckContainer == null) {
                break missingId;
            }
            // The third nested binding follows the same pattern, so all three included sections
            // are bound before the header frames and flipper are even looked up.
            NavbarSessionCheckBinding viewNavBarSessionCheckContainerBinding = NavbarSessionCheckBinding.bind(navBarSessionCheckContainer);

            id = ViewIds.sessionHeaderBar;
            FrameLayout sessionHeaderBar = ViewBindings.findChildViewById(rootView, id);
            if (sessionHeaderBar == null) {
                break missingId;
            }

            id = ViewIds.sessionHeaderTopBar;
            FrameLayout sessionHeaderTopBar = ViewBindings.findChildViewById(rootView, id);
            if (sessionHeaderTopBar == null) {
                break missingId;
            }

            id = ViewIds.viewFlipperNavBarLoggedInOut;
            // Looked up last; it is typed as ViewFlipper, so a view with this id of another type
            // throws ClassCastException here.
            ViewFlipper viewFlipperNavBarLoggedInOut = ViewBindings.findChildViewById(rootView, id);
            if (viewFlipperNavBarLoggedInOut == null) {
                break missingId;
            }

            return new NavbarUpperBinding((LinearLayout) rootView, imgViewLogo, imgViewSearchIcon,
                    lnNavBar, viewNavBarLoggedInContainerBinding, viewNavBarLoggedOutContainerBinding,
                    viewNavBarSessionCheckContainerBinding, sessionHeaderBar, sessionHeaderTopBar,
                    viewFlipperNavBarLoggedInOut);
        }
        // Reached only by a break, with id naming the first lookup in this method that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
