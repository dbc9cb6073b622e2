/*
 * Binds a search result item layout, giving typed access to an image group, exclusive icon and
 * preview images and a header text view, with the ConstraintLayout root also exposed as
 * searchItemViewContainer. inflate, with or without a parent, ends in bind, which looks up the
 * four children in order and throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class SearchGameViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imageGroup;

    @NonNull
    public final ImageView imageViewExclusiveIcon;

    @NonNull
    public final ImageView imageViewGamePreview;

    /**
     * Same object as rootView; bind assigns it from the root instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout searchItemViewContainer;

    @NonNull
    public final TextView textViewHeader;

    private SearchGameViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout imageGroup, @NonNull ImageView imageViewExclusiveIcon,
            @NonNull ImageView imageViewGamePreview,
            @NonNull ConstraintLayout searchItemViewContainer,
            @NonNull TextView textViewHeader) {
        this.rootView = rootView;
        this.imageGroup = imageGroup;
        this.imageViewExclusiveIcon = imageViewExclusiveIcon;
        this.imageViewGamePreview = imageViewGamePreview;
        this.searchItemViewContainer = searchItemViewContainer;
        this.textViewHeader = textViewHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchGameViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no container shapes the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchGameViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater use it for layout params while attachToRoot stays
        // false; attaching, if requested, happens only via addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.search_game_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchGameViewHolderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Every failed lookup breaks to the throw with id still set to the failed view, e.g. a
        // missing imageViewGamePreview reports that id even though the two earlier lookups passed.
        missingId: {
            id = ViewIds.imageGroup;
            ConstraintLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
            if (imageGroup == null) {
                break missingId;
            }

            id = ViewIds.imageViewExclusiveIcon;
            ImageView imageViewExclusiveIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewExclusiveIcon == null) {
                break missingId;
            }

            id = ViewIds.imageViewGamePreview;
            ImageView imageViewGamePreview = ViewBindings.findChildViewById(rootView, id);
            if (imageViewGamePreview == null) {
                break missingId;
            }

            // Taken from the root by cast rather than lookup, so it cannot trigger the missing-id
            // path and leaves id as imageViewGamePreview; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            ConstraintLayout searchItemViewContainer = (ConstraintLayout) rootView;

            id = ViewIds.textViewHeader;
            TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }

            return new SearchGameViewHolderBinding((ConstraintLayout) rootView, imageGroup,
                    imageViewExclusiveIcon, imageViewGamePreview, searchItemViewContainer,
                    textViewHeader);
        }
        // getResourceName converts the int id kept from the failed step into its resource name for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
