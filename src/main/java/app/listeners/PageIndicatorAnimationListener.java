/*
 * Routes animator updates by action code to one of three effects on the stored target. Action 0
 * fades the playback controls layout's overlay, bottom control and controls view, the same as
 * action 0 of AlphaAnimationListener. Action 1 passes a list of items to the free spins helper,
 * and other codes update the page indicator's gradient width.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.calbeza.component.components.free_spins.FreeSpinsViewHolder;
import com.calbeza.component.widgets.PageIndicatorLayout2;

import java.util.List;

public final class PageIndicatorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final Object target;

    public PageIndicatorAnimationListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0: {
                PlaybackControlsLayout layout = (PlaybackControlsLayout) obj;
                // Each non-null view gets the same alpha, so the three fade in step; a null view
                // is skipped.
                float alpha = ((Float) valueanimator.getAnimatedValue()).floatValue();
                if (layout.overlayView != null) {
                    layout.overlayView.setAlpha(alpha);
                }
                if (layout.bottomControl != null) {
                    layout.bottomControl.setAlpha(alpha);
                }
                if (layout.controlsView != null) {
                    layout.controlsView.setAlpha(alpha);
                }
                break;
            }
            case 1:
                // This is a raw List cast, so the element types are not checked here.
                FreeSpinsViewHolder.onItemsAnimationUpdate((List) obj, valueanimator);
                break;
            default:
                PageIndicatorLayout2.onGradientWidthUpdate((View) obj, valueanimator);
                break;
        }
    }
}
