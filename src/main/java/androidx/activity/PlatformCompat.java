/*
 * Static wrappers around newer Android platform APIs, so callers reach those APIs through one
 * class. Each flags helper returns a flags object built from value 0, meaning no options are set.
 */
package androidx.activity;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.os.Parcelable;
import android.window.OnBackInvokedDispatcher;

import android.window.OnBackInvokedCallback;

public final class PlatformCompat {
    public static LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static PackageManager.ApplicationInfoFlags emptyApplicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags emptyPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags emptyResolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0L);
    }

    public static void getActivityInfo(PackageManager packageManager, ComponentName componentName, PackageManager.ComponentInfoFlags componentInfoFlags) throws PackageManager.NameNotFoundException {
        // Only the lookup runs and the returned ActivityInfo is discarded, so the call's effect is
        // to throw NameNotFoundException when the component is not found.
        packageManager.getActivityInfo(componentName, componentInfoFlags);
    }

    public static void registerOnBackInvokedCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backCallback) {
        // Registers with the fixed priority 1000000; the dispatcher consults higher priorities
        // before lower ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }

    public static Object getLayoutManagerState(Bundle bundle) {
        // Uses the typed getParcelable overload, which returns null when the key is absent.
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }
}
