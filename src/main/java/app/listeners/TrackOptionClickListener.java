/*
 * Listens for a choice from a popup row. Picking a row other than the adapter's current index c
 * passes that row's entry b[index] to the control view's static b, and any pick then closes the
 * popup.
 */
package app.listeners;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {
    public final androidx.media3.ui.c_2.d_2 option;
    public final int index;

    public TrackOptionClickListener(androidx.media3.ui.c_2.d_2 option, int index) {
        this.option = option;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        androidx.media3.ui.c_2.d_2 adapter = this.option;
        if (adapter.c != this.index) {
            androidx.media3.ui.c_2.b(adapter.this$0, adapter.b[this.index]);
        }
        adapter.this$0.l.dismiss();
    }
}
