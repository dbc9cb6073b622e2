/*
 * Binds the expired tab of the offers screen: a LinearLayout root holding description, expiry,
 * terms link and title text views. Either inflate method hands the inflated root to bind, which
 * looks up all four children and returns an instance only if each is present. Callers then set
 * text on these fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyOffersExpiredBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewDesc;

    @NonNull
    public final TextView textViewExpired;

    @NonNull
    public final TextView textViewTCLink;

    @NonNull
    public final TextView textViewTitle;

    private MyOffersExpiredBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView textViewDesc,
        @NonNull TextView textViewExpired,
        @NonNull TextView textViewTCLink,
        @NonNull TextView textViewTitle
    ) {
        this.rootView = rootView;
        this.textViewDesc = textViewDesc;
        this.textViewExpired = textViewExpired;
        this.textViewTCLink = textViewTCLink;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyOffersExpiredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the root is added once and only when attachToParent is true;
     * a null parent with true fails at addView.
     */
    @NonNull
    public static MyOffersExpiredBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.my_offers_tab_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order desc, expired, link, title. The first missing one throws a
     * NullPointerException with its resource name, and later ids are never checked. For example, a
     * layout without textViewTCLink fails on the third lookup, after the first two succeed.
     */
    @NonNull
    public static MyOffersExpiredBinding bind(@NonNull View rootView) {
        int id;

        id = ViewIds.textViewDesc;
        TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
        if (textViewDesc == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.textViewExpired;
        TextView textViewExpired = ViewBindings.findChildViewById(rootView, id);
        if (textViewExpired == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.textViewTCLink;
        TextView textViewTCLink = ViewBindings.findChildViewById(rootView, id);
        if (textViewTCLink == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.textViewTitle;
        TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitle == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout here, so any other root type throws ClassCastException
        // even when all four children were found.
        return new MyOffersExpiredBinding((LinearLayout) rootView, textViewDesc,
                textViewExpired, textViewTCLink, textViewTitle);
    }
}
