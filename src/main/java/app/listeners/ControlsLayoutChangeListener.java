/*
 * Rechecks, after each layout pass of the observed view, whether the playback controls still fit
 * inside the padded player root, and schedules a visibility update when the answer changes. Sizes
 * come from the owner's views, and a missing bottom or center control adds nothing to the height
 * totals. Updates are posted rather than applied, so they run after the current layout finishes.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.h_2;

public final class ControlsLayoutChangeListener implements View.OnLayoutChangeListener {
    public final PlaybackControlsLayout owner;

    public ControlsLayoutChangeListener(PlaybackControlsLayout playbackcontrollayout) {
        this.owner = playbackcontrollayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PlaybackControlsLayout layout = this.owner;
        int paddedSize = layout.root.getWidth() - layout.root.getPaddingLeft() - layout.root.getPaddingRight();
        int availablePlayerHeight = layout.root.getHeight() - layout.root.getPaddingBottom() - layout.root.getPaddingTop();
        // Bottom control width without its horizontal padding; the padding term is zero when the
        // bottom control is null.
        int bottomWidth = PlaybackControlsLayout.getViewWidth(layout.bottomControl) - (layout.bottomControl == null ? 0 : layout.bottomControl.getPaddingLeft() + layout.bottomControl.getPaddingRight());
        int bottomHeight = layout.bottomControl == null ? 0 : layout.bottomControl.getHeight();
        if (layout.bottomControl != null) {
            View view2 = layout.bottomControl;
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                bottomHeight += ((ViewGroup.MarginLayoutParams) layoutParams).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
            }
        }
        int bottomHeight2 = bottomHeight - (layout.bottomControl != null ? layout.bottomControl.getPaddingTop() + layout.bottomControl.getPaddingBottom() : 0);
        // The controls need either the full bottom row or the left and right controls side by
        // side, whichever is wider.
        int requiredControlsWidth = Math.max(bottomWidth, PlaybackControlsLayout.getViewWidth(layout.leftControl) + PlaybackControlsLayout.getViewWidth(layout.rightControl));
        View view3 = layout.centerControl;
        int centerHeight = view3 == null ? 0 : view3.getHeight();
        if (layout.centerControl != null) {
            View view4 = layout.centerControl;
            ViewGroup.LayoutParams layoutParams2 = view4.getLayoutParams();
            if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                centerHeight += ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin + ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
            }
        }
        // true when the controls do not fit inside the padded player area
        boolean controlsDoNotFit = !(paddedSize > requiredControlsWidth && availablePlayerHeight > centerHeight * 2 + bottomHeight2);
        // controlsVisible actually stores the does-not-fit result, so true means the controls do
        // not fit. Posting only on a change avoids queuing the same update on every layout pass.
        // Example: a root 400 wide with 420 required gives true.
        if (layout.controlsVisible != controlsDoNotFit) {
            layout.controlsVisible = controlsDoNotFit;
            view.post(new ControlsUpdateTask(layout, 2));
        }
        boolean widthChanged;
        // Only a change in the observed view's own width counts; a height-only change leaves this
        // false.
        if (right - left != oldRight - oldLeft) {
            widthChanged = true;
        } else {
            widthChanged = false;
        }
        if (!layout.controlsVisible && widthChanged) {
            // Posted only while the controls fit and the width changed.
            view.post(new h_2(3, layout));
        }
    }
}
