/*
 * Binds the free spins video layout: a ConstraintLayout root with a nested video section, a
 * background shade view and a play/pause button. bind looks up the children and passes the nested
 * section's view on to VideoBinding.bind. Both inflate methods end in bind, which returns an
 * instance only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoFreespinsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding returned by VideoBinding.bind, not the raw child view.
     */
    @NonNull
    public final VideoBinding VideoIdFrame;

    @NonNull
    public final View backgroundShade;

    /**
     * The same object as the private root, filled by casting rootView in bind.
     */
    @NonNull
    public final ConstraintLayout backgroundVideoContainer;

    @NonNull
    public final ImageButton playPauseButton;

    private VideoFreespinsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull VideoBinding VideoIdFrame,
        @NonNull View backgroundShade,
        @NonNull ConstraintLayout backgroundVideoContainer,
        @NonNull ImageButton playPauseButton
    ) {
        this.rootView = rootView;
        this.VideoIdFrame = VideoIdFrame;
        this.backgroundShade = backgroundShade;
        this.backgroundVideoContainer = backgroundVideoContainer;
        this.playPauseButton = playPauseButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoFreespinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent only when attachToParent is true, so parent must then be
     * non-null.
     */
    @NonNull
    public static VideoFreespinsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.video_freespins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFreespinsBinding bind(@NonNull View rootView) {
        int id;

        // The nested section is first found as a plain View, so that its absence is reported with
        // this id before VideoBinding.bind sees it.
        id = ViewIds.VideoIdFrame;
        View VideoIdFrame = ViewBindings.findChildViewById(rootView, id);
        if (VideoIdFrame == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }
        // The view is handed to VideoBinding.bind, and its result fills the VideoIdFrame field.
        VideoBinding VideoIdFrame1 = VideoBinding.bind(VideoIdFrame);

        id = ViewIds.backgroundShade;
        View backgroundShade = ViewBindings.findChildViewById(rootView, id);
        if (backgroundShade == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // Not a lookup: the container is the root itself, which child searches never match. A root
        // that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout backgroundVideoContainer = (ConstraintLayout) rootView;

        id = ViewIds.playPauseButton;
        ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
        if (playPauseButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // rootView and backgroundVideoContainer refer to the same view, passed in twice.
        return new VideoFreespinsBinding((ConstraintLayout) rootView, VideoIdFrame1,
                backgroundShade, backgroundVideoContainer, playPauseButton);
    }
}
