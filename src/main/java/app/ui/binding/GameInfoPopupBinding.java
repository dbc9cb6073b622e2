/*
 * Binds the game info popup layout, holding typed references to its name and link text views, an
 * anchor image, two guidelines, a divider, a feature flow container and a constraint Flow helper.
 * inflate loads the layout, optionally adds it to a parent, and hands the root to bind, which
 * looks up nine children in a fixed order. The first missing child stops the search and raises a
 * NullPointerException carrying its resource name; if all are found, the root is cast to
 * LinearLayout and stored with them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.HorizontalFlowLayout;

/**
 * Only bind can construct an instance, since the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class GameInfoPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalFlowLayout featuresContainerFlow;

    @NonNull
    public final TextView gameNameTextView;

    @NonNull
    public final ConstraintLayout infoContainerRoot;

    @NonNull
    public final ImageView popupAnchor;

    @NonNull
    public final Guideline popupGuideEnd;

    @NonNull
    public final Guideline popupGuideStart;

    @NonNull
    public final TextView popupLinkTextView;

    @NonNull
    public final View rtpLinkDivider;

    @NonNull
    public final Flow viewsContainerFlow;

    private GameInfoPopupBinding(@NonNull LinearLayout rootView,
            @NonNull HorizontalFlowLayout featuresContainerFlow, @NonNull TextView gameNameTextView,
            @NonNull ConstraintLayout infoContainerRoot, @NonNull ImageView popupAnchor,
            @NonNull Guideline popupGuideEnd, @NonNull Guideline popupGuideStart,
            @NonNull TextView popupLinkTextView, @NonNull View rtpLinkDivider,
            @NonNull Flow viewsContainerFlow) {
        this.rootView = rootView;
        this.featuresContainerFlow = featuresContainerFlow;
        this.gameNameTextView = gameNameTextView;
        this.infoContainerRoot = infoContainerRoot;
        this.popupAnchor = popupAnchor;
        this.popupGuideEnd = popupGuideEnd;
        this.popupGuideStart = popupGuideStart;
        this.popupLinkTextView = popupLinkTextView;
        this.rtpLinkDivider = rtpLinkDivider;
        this.viewsContainerFlow = viewsContainerFlow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container to build layout params from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so attaching happens only through addView below; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.game_info_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameInfoPopupBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The checks run in declaration order and each one breaks out on null, so a layout missing
        // several views reports only the first, e.g. featuresContainerFlow before
        // gameNameTextView.
        missingId: {
            id = ViewIds.featuresContainerFlow;
            // findChildViewById returns the match cast to the declared type, so a view with this
            // id but of another type fails with ClassCastException here, not with the missing-id
            // exception.
            HorizontalFlowLayout featuresContainerFlow = ViewBindings.findChildViewById(rootView, id);
            if (featuresContainerFlow == null) {
                break missingId;
            }

            id = ViewIds.gameNameTextView;
            TextView gameNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (gameNameTextView == null) {
                break missingId;
            }

            id = ViewIds.infoContainerRoot;
            ConstraintLayout infoContainerRoot = ViewBindings.findChildViewById(rootView, id);
            if (infoContainerRoot == null) {
                break missingId;
            }

            id = ViewIds.popupAnchor;
            ImageView popupAnchor = ViewBindings.findChildViewById(rootView, id);
            if (popupAnchor == null) {
                break missingId;
            }

            id = ViewIds.popupGuideEnd;
            Guideline popupGuideEnd = ViewBindings.findChildViewById(rootView, id);
            if (popupGuideEnd == null) {
                break missingId;
            }

            id = ViewIds.popupGuideStart;
            Guideline popupGuideStart = ViewBindings.findChildViewById(rootView, id);
            if (popupGuideStart == null) {
                break missingId;
            }

            id = ViewIds.popupLinkTextView;
            TextView popupLinkTextView = ViewBindings.findChildViewById(rootView, id);
            if (popupLinkTextView == null) {
                break missingId;
            }

            id = ViewIds.rtpLinkDivider;
            // Typed as plain View, so this lookup succeeds for any kind of view carrying that id.
            View rtpLinkDivider = ViewBindings.findChildViewById(rootView, id);
            if (rtpLinkDivider == null) {
                break missingId;
            }

            id = ViewIds.viewsContainerFlow;
            Flow viewsContainerFlow = ViewBindings.findChildViewById(rootView, id);
            if (viewsContainerFlow == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout whose top view is another type fails here
            // with ClassCastException after all children were found.
            return new GameInfoPopupBinding((LinearLayout) rootView, featuresContainerFlow,
                    gameNameTextView, infoContainerRoot, popupAnchor, popupGuideEnd, popupGuideStart,
                    popupLinkTextView, rtpLinkDivider, viewsContainerFlow);
        }
        // Only reached through a break, so id is the one lookup that returned null;
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
