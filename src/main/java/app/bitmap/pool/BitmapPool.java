/*
 * Contract for bitmap reuse: fetch by width, height and config, return with put, and shed memory
 * on request.
 */
package app.bitmap.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
    void trimMemory(int level);

    void clearMemory();

    @NonNull
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    @NonNull
    Bitmap getExact(int width, int height, Bitmap.Config config);
}
