/*
 * Binds the views of a header layout to typed fields, either by inflating that layout or by
 * wrapping a view tree that already exists. Both inflate overloads end in bind. bind looks up six
 * required children in a fixed order and returns an instance only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing ID. An instance is immutable
 * once built, and getRoot returns the ConstraintLayout that the lookups searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only references and creates no views itself, so every field points into the one tree
 * rooted at rootView.
 */
public final class BingoRoomsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView categoryTextView;

    @NonNull
    public final AppCompatButton headerPlayButton;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final AppCompatButton sortSpinnerButton;

    @NonNull
    public final Group sortingGroup;

    @NonNull
    public final ImageView stopwatchImageView;

    private BingoRoomsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView categoryTextView, @NonNull AppCompatButton headerPlayButton,
            @NonNull TextView labelTextView, @NonNull AppCompatButton sortSpinnerButton,
            @NonNull Group sortingGroup, @NonNull ImageView stopwatchImageView) {
        this.rootView = rootView;
        this.categoryTextView = categoryTextView;
        this.headerPlayButton = headerPlayButton;
        this.labelTextView = labelTextView;
        this.sortSpinnerButton = sortSpinnerButton;
        this.sortingGroup = sortingGroup;
        this.stopwatchImageView = stopwatchImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BingoRoomsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BingoRoomsHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching, so the parent only supplies layout params.
        // Attaching is done by the addView call below, which needs a non-null parent when
        // attachToParent is true, or it throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.bingo_rooms_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BingoRoomsHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each lookup sets id before it searches, so a break leaves id at the first child that was
        // not found. For example, if labelTextView and stopwatchImageView are both absent, the
        // error names labelTextView, because it is checked third and the block exits there.
        missingId: {
            id = ViewIds.categoryTextView;
            TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (categoryTextView == null) {
                break missingId;
            }

            id = ViewIds.headerPlayButton;
            AppCompatButton headerPlayButton = ViewBindings.findChildViewById(rootView, id);
            if (headerPlayButton == null) {
                break missingId;
            }

            id = ViewIds.labelTextView;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            id = ViewIds.sortSpinnerButton;
            AppCompatButton sortSpinnerButton = ViewBindings.findChildViewById(rootView, id);
            if (sortSpinnerButton == null) {
                break missingId;
            }

            id = ViewIds.sortingGroup;
            Group sortingGroup = ViewBindings.findChildViewById(rootView, id);
            if (sortingGroup == null) {
                break missingId;
            }

            id = ViewIds.stopwatchImageView;
            ImageView stopwatchImageView = ViewBindings.findChildViewById(rootView, id);
            if (stopwatchImageView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a tree whose root is another type fails
            // here with a ClassCastException even when all six children exist.
            return new BingoRoomsHeaderBinding((ConstraintLayout) rootView, categoryTextView,
                    headerPlayButton, labelTextView, sortSpinnerButton, sortingGroup,
                    stopwatchImageView);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
