/*
 * Wraps the cross product dialog layout, a LinearLayout root that holds one ComposeView, so that a
 * caller can reach that view without searching for it. Both inflate methods go through bind, which
 * either returns a complete instance or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CrossProductDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The host where callers place Compose content, found by id among the root's children.
     */
    @NonNull
    public final ComposeView crossProductDialog;

    private CrossProductDialogBinding(
        @NonNull LinearLayout rootView,
        @NonNull ComposeView crossProductDialog
    ) {
        this.rootView = rootView;
        this.crossProductDialog = crossProductDialog;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrossProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent by hand only when attachToParent is true, so parent must then be
     * non-null.
     */
    @NonNull
    public static CrossProductDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.cross_product_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CrossProductDialogBinding bind(@NonNull View rootView) {
        int id;

        id = ViewIds.cross_product_dialog;
        ComposeView crossProductDialog = ViewBindings.findChildViewById(rootView, id);
        if (crossProductDialog == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        return new CrossProductDialogBinding((LinearLayout) rootView, crossProductDialog);
    }
}
