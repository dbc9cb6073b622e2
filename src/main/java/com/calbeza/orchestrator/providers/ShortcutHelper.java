/*
 * Static pass-through wrappers over Android shortcut and input APIs: build a ShortcutInfo builder
 * for a given id, replace the app's dynamic shortcuts, or set the MIME types an editor accepts.
 */
package com.calbeza.orchestrator.providers;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.List;

public final class ShortcutHelper {
    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String shortcutId) {
        return new ShortcutInfo.Builder(context, shortcutId);
    }

    public static void setDynamicShortcuts(ShortcutManager shortcutManager, List shortcuts) {
        shortcutManager.setDynamicShortcuts(shortcuts);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
