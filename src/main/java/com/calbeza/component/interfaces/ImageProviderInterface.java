package com.calbeza.component.interfaces;

import android.widget.ImageView;

import com.calbeza.component.Log;
import com.calbeza.component.enums.LogLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the images of the screens (game pods, sliders, banners) into their views. Each load takes
 * an ImageCallback that says where the image is shown, so a failed load is logged with it.
 */
public interface ImageProviderInterface {

    String META_DATA_SOURCE = "source";
    String META_DATA_TYPE = "type";

    void loadImage(String url, ImageView imageView, ImageCallback callback);

    void loadImage(String url, ImageView imageView, int placeholderRes, ImageCallback callback);

    void loadImageWithRoundedCorners(String url, int placeholderRes, ImageView imageView, int cornerRadius, ImageCallback callback);

    /**
     * Describes where an image is shown (its screen, its kind).
     */
    interface MetaDataProvider {
        Map<String, String> getMetaData();
    }

    /**
     * Told how a load ended. A failure is logged with the meta data.
     */
    interface ImageCallback extends MetaDataProvider {

        default void onSuccess() {
        }

        default void onError(Throwable error) {
            Log.INSTANCE.log(LogLevel.WARN, "Image load failed", error, getMetaData());
        }
    }

    static Map<String, String> sourceAndTypeMetaData(String source, String type) {
        Map<String, String> metaData = new HashMap<>();
        metaData.put(META_DATA_SOURCE, source);
        metaData.put(META_DATA_TYPE, type);
        return metaData;
    }

    /**
     * A callback for the images shown by the given source (a screen's tag).
     */
    static ImageCallback sourceCallback(String source) {
        return () -> {
            Map<String, String> metaData = new HashMap<>();
            metaData.put(META_DATA_SOURCE, source);
            return metaData;
        };
    }
}
