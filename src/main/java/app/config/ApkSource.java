/*
 * Holds the APK source string, taken from the Google Play store entry.
 */
package app.config;

import com.calbeza.component.enums.Store;

public interface ApkSource {
    String APK_SOURCE = Store.GooglePlay.apkSource();
}
