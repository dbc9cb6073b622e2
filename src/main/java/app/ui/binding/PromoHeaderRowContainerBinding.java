/*
 * Binds a layout whose LinearLayout root holds one RecyclerView, which bind requires and exposes
 * as recyclerViewPromoHeader. Both inflate overloads and direct binding end in bind, which throws
 * a NullPointerException naming that ID when the RecyclerView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoHeaderRowContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewPromoHeader;

    private PromoHeaderRowContainerBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewPromoHeader) {
        this.rootView = rootView;
        this.recyclerViewPromoHeader = recyclerViewPromoHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoHeaderRowContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoHeaderRowContainerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation passes false for attaching, so the parent only supplies layout params. The
        // addView below attaches the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.promoheader_row_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromoHeaderRowContainerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = ViewIds.recyclerViewPromoHeader;
            RecyclerView recyclerViewPromoHeader = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPromoHeader == null) {
                break missingId;
            }

            // The root must be a LinearLayout; another root type fails on this cast even when the
            // RecyclerView is found.
            return new PromoHeaderRowContainerBinding((LinearLayout) rootView,
                    recyclerViewPromoHeader);
        }
        // With only one lookup, a failure here always names recyclerViewPromoHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
