/*
 * Runs deferred changes to the playback controls layout from the view queue: action 0 resets the
 * layout, 1 switches to display mode 2, and any other code re-applies the state held in
 * controlsVisible. That last path, which the layout change listener queues, toggles the controls
 * view, the time bar margin and drawing state, and each hideable view.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.b_2;

import com.calbeza.bet365BingoApp.play.R;

public final class ControlsUpdateTask implements Runnable {
    public final int action;
    public final PlaybackControlsLayout owner;

    public ControlsUpdateTask(PlaybackControlsLayout playbackcontrollayout, int action) {
        this.action = action;
        this.owner = playbackcontrollayout;
    }

    @Override
    public final void run() {
        View view;
        PlaybackControlsLayout layout = this.owner;
        switch (this.action) {
            case 0:
                layout.resetLayout();
                return;
            case 1:
                layout.setDisplayMode(2);
                return;
            default:
                if (layout.controlsView != null) {
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, so hidden controls still keep
                    // their layout space.
                    layout.controlsView.setVisibility(layout.controlsVisible ? 0 : 4);
                }
                View timeBar = layout.timeBar;
                if (timeBar != null) {
                    int defaultBottomMargin = layout.root.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timeBar.getLayoutParams();
                    if (layoutParams != null) {
                        // While controlsVisible is true the margin drops to zero; otherwise the
                        // margin from the dimension resource is restored.
                        layoutParams.bottomMargin = layout.controlsVisible ? 0 : defaultBottomMargin;
                        timeBar.setLayoutParams(layoutParams);
                    }
                    if (timeBar instanceof b_2) {
                        b_2 timeBarView = (b_2) timeBar;
                        Rect bounds = timeBarView.b;
                        ValueAnimator scaleAnimator = timeBarView.F;
                        // Each branch below first cancels the animator if it has started, then
                        // sets H and G and invalidates only the bounds rect. The branches differ
                        // only in H (true, false, false) and G (0, 0, 1).
                        if (layout.controlsVisible) {
                            if (scaleAnimator.isStarted()) {
                                scaleAnimator.cancel();
                            }
                            timeBarView.H = true;
                            timeBarView.G = 0.0F;
                            timeBarView.invalidate(bounds);
                        } else if (layout.displayMode == 1) {
                            if (scaleAnimator.isStarted()) {
                                scaleAnimator.cancel();
                            }
                            timeBarView.H = false;
                            timeBarView.G = 0.0F;
                            timeBarView.invalidate(bounds);
                        } else if (layout.displayMode != 3) {
                            // display mode 3 leaves the time bar untouched
                            if (scaleAnimator.isStarted()) {
                                scaleAnimator.cancel();
                            }
                            timeBarView.H = false;
                            timeBarView.G = 1.0F;
                            timeBarView.invalidate(timeBarView.b);
                        }
                    }
                }

                int count = layout.hideableViews.size();
                for(int index = 0; index < count; ++index) {
                    view = (View)layout.hideableViews.get(index);
                    // A view is hidden only when controlsVisible is true and isHiddenByRule
                    // accepts it; otherwise it is shown.
                    view.setVisibility(!layout.controlsVisible || !PlaybackControlsLayout.isHiddenByRule(view) ? 0 : 4);
                }

                return;
        }
    }
}
