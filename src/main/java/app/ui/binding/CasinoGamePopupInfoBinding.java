/*
 * Gives typed, non-null access to the views of the game info popup container: two text views, a
 * percentage text, the layout holding the first text, and a volatility image. Both inflate methods
 * end in bind, which looks up each child by id and builds the instance through the private
 * constructor. A missing child makes bind throw before any instance exists, so every public field
 * is set once an object is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoGamePopupInfoBinding implements ViewBinding {

    /**
     * The same object as gameInfoItem, kept private and handed out through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not found by a child lookup: bind casts the root itself into this field, because
     * findChildViewById searches only below the root.
     */
    @NonNull
    public final ConstraintLayout gameInfoItem;

    @NonNull
    public final TextView gameInfoText1;

    @NonNull
    public final RelativeLayout gameInfoText1Layout;

    @NonNull
    public final TextView gameInfoText2;

    @NonNull
    public final TextView gameInfoText2Percentage;

    @NonNull
    public final ImageView volatilityImage;

    private CasinoGamePopupInfoBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout gameInfoItem,
        @NonNull TextView gameInfoText1,
        @NonNull RelativeLayout gameInfoText1Layout,
        @NonNull TextView gameInfoText2,
        @NonNull TextView gameInfoText2Percentage,
        @NonNull ImageView volatilityImage
    ) {
        this.rootView = rootView;
        this.gameInfoItem = gameInfoItem;
        this.gameInfoText1 = gameInfoText1;
        this.gameInfoText1Layout = gameInfoText1Layout;
        this.gameInfoText2 = gameInfoText2;
        this.gameInfoText2Percentage = gameInfoText2Percentage;
        this.volatilityImage = volatilityImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and gets no layout params from
     * a container.
     */
    @NonNull
    public static CasinoGamePopupInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added only when attachToParent is
     * true. Passing a parent with false still lets the inflater build the root's layout params
     * from that parent. parent must be non-null when attachToParent is true, because addView is
     * called on it.
     */
    @NonNull
    public static CasinoGamePopupInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.casino_game_popupinfo_info_container, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the casts throw ClassCastException. Children are
     * checked in field order, and the first one missing throws a NullPointerException naming that
     * id's resource. For example, a layout lacking only volatilityImage passes four checks and
     * then fails on the fifth.
     */
    @NonNull
    public static CasinoGamePopupInfoBinding bind(@NonNull View rootView) {
        ConstraintLayout gameInfoItem = (ConstraintLayout) rootView;
        int id;

        id = ViewIds.gameInfoText1;
        TextView gameInfoText1 = ViewBindings.findChildViewById(rootView, id);
        if (gameInfoText1 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.gameInfoText1Layout;
        RelativeLayout gameInfoText1Layout = ViewBindings.findChildViewById(rootView, id);
        if (gameInfoText1Layout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.gameInfoText2;
        TextView gameInfoText2 = ViewBindings.findChildViewById(rootView, id);
        if (gameInfoText2 == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.gameInfoText2Percentage;
        TextView gameInfoText2Percentage = ViewBindings.findChildViewById(rootView, id);
        if (gameInfoText2Percentage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.volatilityImage;
        ImageView volatilityImage = ViewBindings.findChildViewById(rootView, id);
        if (volatilityImage == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        return new CasinoGamePopupInfoBinding((ConstraintLayout) rootView, gameInfoItem,
                gameInfoText1, gameInfoText1Layout, gameInfoText2, gameInfoText2Percentage,
                volatilityImage);
    }
}
