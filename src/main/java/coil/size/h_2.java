/*
 * Listens to pre-draw passes until i_2.A gives a non-null f_2 from the resolver. It then hands the
 * tree observer and this listener to i_2.u, and resumes the cancellable continuation with that
 * value once, guarded by flag b.
 */
package coil.size;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Waits for the view to be laid out to know the real size of the view.
 */
public final class h_2 implements ViewTreeObserver.OnPreDrawListener {

    public final CancellableContinuation<f_2> e;

    public final i_2<View> c;

    public final ViewTreeObserver d;

    /**
     * Set on the first resume, so later pre-draw passes never resume the continuation a second
     * time.
     */
    public boolean b;


    public h_2(
            i_2 viewSizeResolver, ViewTreeObserver viewTreeObserver, CancellableContinuationImpl continuation) {
        this.c = viewSizeResolver;
        this.d = viewTreeObserver;
        this.e = continuation;
    }

    @Override
    public final boolean onPreDraw() {
        i_2<View> viewSizeResolver = this.c;
        final f_2 size = i_2.A(viewSizeResolver);
        if (size != null) {
            i_2.u(viewSizeResolver, d, this);
            if (!b) {
                b = true;
                Result.Companion companion = Result.Companion;
                e.resumeWith(size);
            }
        }
        // True on every pass, so the current frame always goes on to draw whether or not a size
        // was found.
        return true;
    }
}
