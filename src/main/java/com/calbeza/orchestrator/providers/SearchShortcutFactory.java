/*
 * Starts a ShortcutInfo builder whose shortcut id is always the fixed string "search".
 */
package com.calbeza.orchestrator.providers;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class SearchShortcutFactory {
    public static ShortcutInfo.Builder createSearchShortcutBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "search");
    }
}
