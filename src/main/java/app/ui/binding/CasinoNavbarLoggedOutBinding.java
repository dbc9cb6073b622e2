/*
 * Wraps the logged-out navbar layout and exposes its join and login buttons as typed fields. Both
 * inflate overloads end in bind, which looks up each button by id under the root and either builds
 * the binding or throws a NullPointerException naming the first id it could not find. The root is
 * cast to LinearLayout, so bind needs a view of that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class CasinoNavbarLoggedOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnJoin;

    @NonNull
    public final AppCompatButton btnLogin;

    private CasinoNavbarLoggedOutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnJoin, @NonNull AppCompatButton btnLogin) {
        this.rootView = rootView;
        this.btnJoin = btnJoin;
        this.btnLogin = btnLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CasinoNavbarLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CasinoNavbarLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; passing parent only shapes the layout
        // params, and addView below does the attaching, which throws if parent is null.
        View root = inflater.inflate(LayoutIds.casino_navbar_logged_out_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CasinoNavbarLoggedOutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each failed lookup breaks here straight to the throw with id left at the failing id,
        // e.g. a missing btnLogin leaves id at ViewIds.btnLogin.
        missingId: {
            id = ViewIds.btnJoin;
            AppCompatButton btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = ViewIds.btnLogin;
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            return new CasinoNavbarLoggedOutBinding((LinearLayout) rootView, btnJoin, btnLogin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
