/*
 * Listens to one view's layouts on behalf of a Media3 control view and re-anchors that control
 * view's popup window l to the view.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final androidx.media3.ui.c_2 owner;

    public PopupLayoutListener(androidx.media3.ui.c_2 owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        androidx.media3.ui.c_2 controlView = this.owner;
        controlView.getClass();
        // Only a change of size moves the popup that is showing
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            PopupWindow popup = controlView.l;
            if (popup.isShowing()) {
                controlView.q();
                // The offsets are x = control width - popup width - m and y = -(popup height + m).
                // With width 1080, a 400 by 300 popup and m 24, that gives x 656 and y -324, and
                // the -1 sizes leave the popup's size unchanged.
                popup.update(view, (controlView.getWidth() - popup.getWidth()) - controlView.m, (-popup.getHeight()) - controlView.m, -1, -1);
            }
        }
    }
}
