package launch;

import android.widget.ViewAnimator;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets ViewAnimator run its own code, as on a device. Robolectric's built-in shadow keeps the shown child apart from the
 * field that TextSwitcher.setText reads, so every text went to the same child and every other text showed an empty one.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
