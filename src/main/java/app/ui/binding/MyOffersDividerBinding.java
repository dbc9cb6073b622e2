/*
 * Binds the my offers divider layout, a LinearLayout with no child views looked up by this code,
 * so the binding holds only the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class MyOffersDividerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MyOffersDividerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyOffersDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyOffersDividerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when asked; parent must be
        // non-null in that case.
        View root = inflater.inflate(LayoutIds.my_offers_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyOffersDividerBinding bind(@NonNull View rootView) {
        // The only check bind makes; any non-null view passes it, and a root that is not a
        // LinearLayout then throws ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MyOffersDividerBinding((LinearLayout) rootView);
    }
}
