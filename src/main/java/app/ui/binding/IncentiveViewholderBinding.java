/*
 * Binds the incentive view-holder layout, giving typed access to its play button, header and
 * play-again texts, a ComposeView banner and a nested background binding. inflate creates the tree
 * from LayoutIds.incentive_viewholder, attaches it only on request, and passes the root to bind.
 * bind finds each required child, stops at the first missing one, and builds the binding through
 * the private constructor. The root must be a ConstraintLayout, since bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncentiveViewholderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Wraps the included background layout; its views are reached through this nested binding, not
     * through fields of this class.
     */
    @NonNull
    public final IncentiveViewHolderBackgroundBinding backgroundLayout;

    @NonNull
    public final Button buttonPlay;

    @NonNull
    public final ConstraintLayout incentiveBannerConstraint;

    /**
     * A ComposeView found by id like any other child; this binding only stores it.
     */
    @NonNull
    public final ComposeView incentivePrizeMatcheBanner;

    @NonNull
    public final LinearLayout layoutTextViewPlayAgain;

    @NonNull
    public final TextView textViewHeader;

    @NonNull
    public final TextView textViewPlayAgainText;

    @NonNull
    public final TextView textViewPlayAgainValue;

    private IncentiveViewholderBinding(@NonNull ConstraintLayout rootView,
            @NonNull IncentiveViewHolderBackgroundBinding backgroundLayout,
            @NonNull Button buttonPlay, @NonNull ConstraintLayout incentiveBannerConstraint,
            @NonNull ComposeView incentivePrizeMatcheBanner,
            @NonNull LinearLayout layoutTextViewPlayAgain, @NonNull TextView textViewHeader,
            @NonNull TextView textViewPlayAgainText, @NonNull TextView textViewPlayAgainValue) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.buttonPlay = buttonPlay;
        this.incentiveBannerConstraint = incentiveBannerConstraint;
        this.incentivePrizeMatcheBanner = incentivePrizeMatcheBanner;
        this.layoutTextViewPlayAgain = layoutTextViewPlayAgain;
        this.textViewHeader = textViewHeader;
        this.textViewPlayAgainText = textViewPlayAgainText;
        this.textViewPlayAgainValue = textViewPlayAgainValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncentiveViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree; the caller attaches getRoot where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncentiveViewholderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so the root is bound the same way in both cases;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.incentive_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncentiveViewholderBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this labeled block with id still set to the lookup that came back
        // null.
        missingId: {
        id = ViewIds.backgroundLayout;
        View backgroundLayout = ViewBindings.findChildViewById(rootView, id);
        if (backgroundLayout == null) {break missingId;}
        // The nested binding is created before the remaining checks, so if a later view is missing
        // it is discarded when the exception is thrown.
        IncentiveViewHolderBackgroundBinding binding_backgroundLayout = IncentiveViewHolderBackgroundBinding.bind(backgroundLayout);

        id = ViewIds.buttonPlay;
        Button buttonPlay = ViewBindings.findChildViewById(rootView, id);
        if (buttonPlay == null) {break missingId;}

        id = ViewIds.incentiveBannerConstraint;
        ConstraintLayout incentiveBannerConstraint = ViewBindings.findChildViewById(rootView, id);
        if (incentiveBannerConstraint == null) {break missingId;}

        id = ViewIds.incentivePrizeMatcheBanner;
        ComposeView incentivePrizeMatcheBanner = ViewBindings.findChildViewById(rootView, id);
        if (incentivePrizeMatcheBanner == null) {break missingId;}

        id = ViewIds.layoutTextViewPlayAgain;
        LinearLayout layoutTextViewPlayAgain = ViewBindings.findChildViewById(rootView, id);
        if (layoutTextViewPlayAgain == null) {break missingId;}

        id = ViewIds.textViewHeader;
        TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
        if (textViewHeader == null) {break missingId;}

        id = ViewIds.textViewPlayAgainText;
        TextView textViewPlayAgainText = ViewBindings.findChildViewById(rootView, id);
        if (textViewPlayAgainText == null) {break missingId;}

        id = ViewIds.textViewPlayAgainValue;
        TextView textViewPlayAgainValue = ViewBindings.findChildViewById(rootView, id);
        if (textViewPlayAgainValue == null) {break missingId;}

        // The root cast happens only here, after every child is found; a root that is not a
        // ConstraintLayout throws ClassCastException.
        return new IncentiveViewholderBinding((ConstraintLayout) rootView, binding_backgroundLayout,
                buttonPlay, incentiveBannerConstraint, incentivePrizeMatcheBanner,
                layoutTextViewPlayAgain, textViewHeader, textViewPlayAgainText,
                textViewPlayAgainValue);
        }
        // For example, when buttonPlay is absent, id is ViewIds.buttonPlay and the exception text
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
