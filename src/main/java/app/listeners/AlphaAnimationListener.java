/*
 * Routes each ValueAnimator update to one of three handlers, chosen by the action code given at
 * construction together with the target that handler expects. Action 0 fades the playback controls
 * layout's overlay, bottom control and controls view to the animated alpha. Action 1 and every
 * other code forward the animator to static update helpers.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.calbeza.component.components.navigation.NavigationItemClickHandler;
import com.calbeza.component.widgets.SparkleLayoutView;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final Object target;

    public AlphaAnimationListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        // The target is cast only inside its branch, so a target whose type does not match the
        // action code fails with ClassCastException on the first frame.
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0: {
                PlaybackControlsLayout layout = (PlaybackControlsLayout) obj;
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
                NavigationItemClickHandler.onScaleAnimationUpdate((View) obj, valueanimator);
                break;
            default:
                SparkleLayoutView.onRotateBackUpdate((ImageView) obj, valueanimator);
                break;
        }
    }
}
