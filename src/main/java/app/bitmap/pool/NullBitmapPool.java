/*
 * Pool that stores nothing. getDirty and getExact both allocate a fresh bitmap, and trimMemory and
 * clearMemory do nothing.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class NullBitmapPool implements BitmapPool {
    @Override
    public final void trimMemory(int level) {
        // no-op
    }

    @Override
    public final void clearMemory() {
        // no-op
    }

    @NonNull
    @Override
    public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // Recycled at once, so the caller must not draw with or read the bitmap after handing it
        // back.
        bitmap.recycle();
    }

    @NonNull
    @Override
    public final Bitmap getExact(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
