/*
 * Dispatches animator updates by action code. Action 0 passes the animated float to the playback
 * controls layout's progress method, codes 1 to 3 hand the animator to static handlers on their
 * typed targets, and any other code goes to the sparkle init helper.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.calbeza.component.components.casino.prefs.CasinoPrefs;
import com.calbeza.component.widgets.BonusDial;
import com.calbeza.component.widgets.DualDropTextView;
import com.calbeza.component.widgets.SparkleLayoutView;

public final class MultiAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int action;
    public final Object target;

    public MultiAnimationListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueanimator) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PlaybackControlsLayout) obj).applyAnimationProgress(((Float) valueanimator.getAnimatedValue()).floatValue());
                break;
            case 1:
                CasinoPrefs.handleAnimationUpdate((CasinoPrefs) obj, valueanimator);
                break;
            case 2:
                BonusDial.handleAnimationUpdate((BonusDial) obj, valueanimator);
                break;
            case 3:
                DualDropTextView.handleAnimationUpdate((DualDropTextView) obj, valueanimator);
                break;
            default:
                // Unknown codes fall through to this default, so a mistyped action fails with
                // ClassCastException instead of being ignored.
                SparkleLayoutView.onInitAnimationUpdate((ImageView) obj, valueanimator);
                break;
        }
    }
}
