/*
 * Exposes the message text view of the loading dialog layout under its LinearLayout root.
 * Instances come only from bind, reached directly or through either inflate method.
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

public final class LoadingDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtViewMsg;

    private LoadingDialogBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView txtViewMsg
    ) {
        this.rootView = rootView;
        this.txtViewMsg = txtViewMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching. It is added to parent only when attachToParent is
     * true, which needs a non-null parent.
     */
    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.loading_dialog_v8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming the id if the message view is not among the root's
     * children. The cast needs a LinearLayout root.
     */
    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        int id;

        id = ViewIds.txtViewMsg;
        TextView txtViewMsg = ViewBindings.findChildViewById(rootView, id);
        if (txtViewMsg == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        return new LoadingDialogBinding((LinearLayout) rootView, txtViewMsg);
    }
}
