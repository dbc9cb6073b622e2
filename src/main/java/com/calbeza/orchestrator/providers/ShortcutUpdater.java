/*
 * Holds a method that does nothing, and a pass-through that replaces the app's dynamic shortcuts
 * with the given list.
 */
package com.calbeza.orchestrator.providers;

import android.content.pm.ShortcutManager;

import java.util.ArrayList;

public final class ShortcutUpdater {

    public static void noOperation() {}

    public static void setDynamicShortcuts(ShortcutManager shortcutManager, ArrayList shortcuts) {
        shortcutManager.setDynamicShortcuts(shortcuts);
    }
}
