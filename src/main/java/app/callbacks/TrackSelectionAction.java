/*
 * Builds the video track info list for one track group and routes login completions for opt-in
 * flows. As a factory, first must be the selector Parameters and second an int array indexed by
 * format index. As a login callback, kind 3 completes an offer opt-in, and other kinds dispatch an
 * opt-in request. invoke only casts the listener, whatever the kind.
 */
package app.callbacks;

import android.graphics.Point;

import com.calbeza.component.components.offers.Offer;
import com.calbeza.component.components.offers.OffersController;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.orchestrator.providers.CallToActionHandler;
import com.google.common.collect.ImmutableList;

import actions.ActionRequest;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import trackselection.TrackSelector;
import androidx.media3.common.util.ListenerSet;

import java.util.List;

public final class TrackSelectionAction implements ListenerSet.Event, TrackSelector.TrackInfo.Factory, LoginCompletionListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public TrackSelectionAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Finds the smallest format area that still nearly fills the viewport, then marks each track
     * at or below that area. With no viewport limit, or when no format qualifies, every track is
     * marked.
     */
    @Override
    public List create(int formatIndex, TrackGroup group, int[] setups) {
        TrackSelector.Parameters params = (TrackSelector.Parameters) first;
        int[] resolutions = (int[]) second;
        com.google.common.collect.x_2<Integer> setupFilter = TrackSelector.formatOrdering;
        int targetHeight = resolutions[formatIndex];
        int maxWidth = params.viewportWidth;
        int maxHeight = params.viewportHeight;
        int bestPixels = Integer.MAX_VALUE;
        // Only a viewport bounded in both dimensions is searched; otherwise bestPixels stays at
        // Integer.MAX_VALUE.
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            for (int i = 0; i < group.length; i++) {
                Format format = group.formats[i];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int boundWidth = maxWidth;
                        int boundHeight = maxHeight;
                        // For example, a 1080x1920 portrait viewport with a 1920x1080 landscape
                        // format becomes 1920x1080 bounds.
                        if (params.viewportOrientationMayChange) {
                            if (width > height != maxWidth > maxHeight) {
                                boundWidth = maxHeight;
                                boundHeight = maxWidth;
                            }
                        }
                        Point scaled;
                        // Fits the format's aspect ratio into the bounds, rounding the scaled side up.
                        if (width * boundHeight >= height * boundWidth) {
                            scaled = new Point(boundWidth, (height * boundWidth + width - 1) / width);
                        } else {
                            scaled = new Point((width * boundHeight + height - 1) / height, boundHeight);
                        }
                        int candidateArea = format.width * format.height;
                        // A candidate must reach 98% of the fitted size on both sides. For
                        // example, with 1920x1080 bounds a 1280x720 format fits to 1920x1080 but
                        // fails 1280 >= 1881, while 1920x1080 passes with an area of 2,073,600.
                        if (format.width >= ((int) (0.98f * scaled.x)) && format.height >= ((int) (0.98f * scaled.y)) && candidateArea < bestPixels) {
                            bestPixels = candidateArea;
                        }
                    }
                }
            }
        }
        ImmutableList.Builder tracks = new ImmutableList.Builder();
        for (int i = 0; i < group.length; i++) {
            int bitrate = group.formats[i].getPixelCount();
            boolean isMinimumResolution;
            // No candidate was found, so every track counts as minimum resolution.
            if (bestPixels == Integer.MAX_VALUE) {
                isMinimumResolution = true;
            } else {
                // The value comes from getPixelCount. With a best area of 2,073,600, a 1280x720
                // track (921,600) is marked, a 3840x2160 track is not, and a count of -1 is never
                // marked.
                isMinimumResolution = bitrate != -1 && bitrate <= bestPixels;
            }
            // setups[i] and targetHeight are passed through unchanged, so setups needs one entry
            // per format in the group.
            tracks.add(new TrackSelector.VideoTrackInfo(formatIndex, group, i, params, setups[i], targetHeight, isMinimumResolution));
        }
        return tracks.build();
    }

    @Override
    public void invoke(Object listener) {
        // Both branches only cast the listener, so kind has no effect on the outcome here.
        switch (kind) {
            case 0:
                ((PlaybackEventListener) listener).getClass();
                return;
            default:
                ((PlaybackEventListener) listener).getClass();
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (kind) {
            case 3:
                // For kind 3, first must be an OffersController and second an Offer.
                OffersController.onOptInComplete((OffersController) first, (Offer) second);
                return;
            default:
                // For every other kind, first must be a CallToActionHandler and second an
                // ActionRequest.
                CallToActionHandler.dispatchOptIn((CallToActionHandler) first, (ActionRequest) second);
                return;
        }
    }
}
