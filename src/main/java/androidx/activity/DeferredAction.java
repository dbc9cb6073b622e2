/*
 * Runs one of several deferred actions against a single target object; the action is chosen by
 * type, so one Runnable class carries many unrelated jobs. Type 0 runs and clears a pending
 * fully-drawn report. Type 1 asks a media period to keep loading, type 2 tears down a spherical
 * view's surface, and type 3 moves playback controls between the basic row and the extra row so
 * that they fit the width. The remaining types hand the target to static helpers. The target's
 * runtime class must match the cast for its type, or run() throws ClassCastException.
 */
package androidx.activity;

import android.animation.ValueAnimator;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.ProgressiveMediaPeriod;

import app.listeners.PlaybackControlsLayout;
import app.video.SphericalSurfaceView;

import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFd1fSDK;
import com.appsflyer.internal.AFg1mSDK;
import com.appsflyer.internal.AFi1hSDK;
import com.calbeza.component.components.categories.CategoriesList;
import com.calbeza.component.components.members_menu.MembersMenuFragment;
import com.calbeza.component.components.search.SearchFragment;
import com.calbeza.component.components.splash_screen.SplashScreenFragment;
import com.calbeza.orchestrator.pipeline.gamelaunch.operations.GameLaunchOperation;

import java.util.ArrayList;

public final class DeferredAction implements Runnable {

    // Selects which action run() performs on the target.
    public final int type;

    /**
     * The object the selected action works on; its class depends on type.
     */
    public final Object target;

    public DeferredAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorImpl executor = (ComponentActivity.ReportFullyDrawnExecutorImpl) this.target;
                Runnable runnable = executor.currentRunnable;
                if (runnable != null) {
                    runnable.run();
                    // The runnable is cleared after it runs, so running this action again does
                    // nothing.
                    executor.currentRunnable = null;
                    return;
                }
                return;
            case 1:
                ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) this.target;
                // A released period is skipped, so it never requests more loading.
                if (!period.released) {
                    MediaPeriod.Callback callback = period.callback;
                    // getClass() throws NullPointerException here if no callback is set, instead
                    // of silently skipping the call.
                    callback.getClass();
                    callback.onContinueLoadingRequested(period);
                    return;
                }
                return;
            case 2:
                SphericalSurfaceView surfaceView = (SphericalSurfaceView) this.target;
                Surface surface = surfaceView.surface;
                // Listeners are told of the destruction only when a surface existed, and this
                // happens before the texture and surface are released.
                if (surface != null) {
                    for (SphericalSurfaceView.SurfaceListener listener : surfaceView.listeners) {
                        listener.onSurfaceDestroyed();
                    }
                }
                SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled, so a repeated run skips the listeners and the releases.
                surfaceView.surfaceTexture = null;
                surfaceView.surface = null;
                return;
            case 3:
                PlaybackControlsLayout playbackControlsLayout = (PlaybackControlsLayout) this.target;
                ViewGroup basicControls = playbackControlsLayout.basicControls;
                if (basicControls != null) {
                    ViewGroup extraControls = playbackControlsLayout.extraControls;
                    if (extraControls != null) {
                        View controlView = playbackControlsLayout.controlView;
                        // The usable width is the control view's width minus its horizontal
                        // padding.
                        int availableWidth = controlView.getWidth() - controlView.getPaddingLeft() - controlView.getPaddingRight();
                        // Move every extra control except the last back into the basic controls.
                        while (extraControls.getChildCount() > 1) {
                            // Index count minus 2 takes the child just before the last one, so the
                            // last extra child stays in place. Prepending each taken child keeps
                            // the original order: extras [A,B,C,Last] give basic [A,B,C,...].
                            int index = extraControls.getChildCount() - 2;
                            View childAt = extraControls.getChildAt(index);
                            extraControls.removeViewAt(index);
                            basicControls.addView(childAt, 0);
                        }
                        View overflowButton = playbackControlsLayout.overflowButton;
                        if (overflowButton != null) {
                            // 8 is View.GONE; the overflow button stays hidden unless the controls
                            // turn out not to fit.
                            overflowButton.setVisibility(8);
                        }
                        // The total is the time view plus every basic control except the last one,
                        // which endIndex leaves out and which is never moved. Example: time 60
                        // plus three controls of 50 gives 210.
                        int occupiedWidth = PlaybackControlsLayout.widthWithMargins(playbackControlsLayout.timeView);
                        int endIndex = basicControls.getChildCount() - 1;
                        for (int i = 0; i < endIndex; i++) {
                            occupiedWidth += PlaybackControlsLayout.widthWithMargins(basicControls.getChildAt(i));
                        }
                        // Example: available 200, total 210, overflow button 40 (0 is
                        // View.VISIBLE) gives 250. Removing the first control of 50 gives 200,
                        // which fits, so only that control moves.
                        if (occupiedWidth > availableWidth) {
                            if (overflowButton != null) {
                                overflowButton.setVisibility(0);
                                occupiedWidth += PlaybackControlsLayout.widthWithMargins(overflowButton);
                            }
                            ArrayList<View> controlsToMove = new ArrayList<>();
                            // Controls are taken from the front, at most endIndex of them. If the
                            // total still does not fit after all of them, the loop simply ends.
                            for (int i2 = 0; i2 < endIndex; i2++) {
                                View childAt2 = basicControls.getChildAt(i2);
                                occupiedWidth -= PlaybackControlsLayout.widthWithMargins(childAt2);
                                controlsToMove.add(childAt2);
                                if (occupiedWidth <= availableWidth) {
                                    break;
                                }
                            }
                            if (!controlsToMove.isEmpty()) {
                                // The collected views sit at the front of basic controls, so
                                // removing that many from index 0 removes exactly them. Each is
                                // then inserted before the last extra child, which keeps their
                                // order: [Last] becomes [X1,Last], then [X1,X2,Last].
                                basicControls.removeViews(0, controlsToMove.size());
                                for (int i3 = 0; i3 < controlsToMove.size(); i3++) {
                                    int index = extraControls.getChildCount() - 1;
                                    extraControls.addView(controlsToMove.get(i3), index);
                                }
                            }
                            return;
                        }
                        View extraControlsContainer = playbackControlsLayout.extraControlsContainer;
                        // When everything fits and the extra container is visible, it is hidden
                        // with hideAnimator unless that animator has already started. The show
                        // animator is cancelled first so that the two do not run together.
                        if (extraControlsContainer != null && extraControlsContainer.getVisibility() == 0) {
                            ValueAnimator hideAnimator = playbackControlsLayout.hideAnimator;
                            if (!hideAnimator.isStarted()) {
                                playbackControlsLayout.showAnimator.cancel();
                                hideAnimator.start();
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            case 4:
                AFLogger.c((AFg1mSDK[]) this.target);
                return;
            case 5:
                AFd1fSDK.c((AFd1fSDK) this.target);
                return;
            case 6:
                AFi1hSDK.b((AFi1hSDK) this.target);
                return;
            case 7:
                CategoriesList.runPosted((CategoriesList) this.target);
                return;
            case 8:
                MembersMenuFragment.runAnimateOpenMenu((MembersMenuFragment) this.target);
                return;
            case 9:
                SearchFragment.runPosted((SearchFragment) this.target);
                return;
            case 10:
                SplashScreenFragment.hideViewAndDisable((View) this.target);
                return;
            default:
                // Any type above 10, or a negative type, reaches this branch.
                GameLaunchOperation.runPosted((GameLaunchOperation) this.target);
                return;
        }
    }
}
