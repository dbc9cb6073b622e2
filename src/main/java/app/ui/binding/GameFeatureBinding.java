/*
 * Holds the single text view of the game feature layout beneath its FrameLayout root. Inflation
 * always passes through bind, so a returned instance always has the text view set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameFeatureBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView gameFeatureText;

    private GameFeatureBinding(
        @NonNull FrameLayout rootView,
        @NonNull TextView gameFeatureText
    ) {
        this.rootView = rootView;
        this.gameFeatureText = gameFeatureText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached and added to parent only when attachToParent is true; parent
     * must then be non-null.
     */
    @NonNull
    public static GameFeatureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.game_info_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the root's children for the text id and throws a NullPointerException carrying its
     * resource name if none matches. The final cast requires a FrameLayout root.
     */
    @NonNull
    public static GameFeatureBinding bind(@NonNull View rootView) {
        int id;

        id = ViewIds.gameFeatureText;
        TextView gameFeatureText = ViewBindings.findChildViewById(rootView, id);
        if (gameFeatureText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        return new GameFeatureBinding((FrameLayout) rootView, gameFeatureText);
    }
}
