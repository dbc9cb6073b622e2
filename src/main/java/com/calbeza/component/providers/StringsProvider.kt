package com.calbeza.component.providers

import com.calbeza.component.AppDepComponent
import com.calbeza.component.feeds.LocalizedStringsFeed
import com.calbeza.component.uiEvents.UIEventMessageType
import events.AppEvent

/**
 * The texts the screens show: the localized string of a section and key from the last
 * LocalizedStrings feed, else the built-in string resource.
 */
class StringsProvider {

    /**
     * Replaced as a whole by updateContent, which runs on the localization thread.
     */
    @Volatile
    private var strings: Map<String, Map<String, String>> = emptyMap()

    fun isEmpty(): Boolean = strings.isEmpty()

    fun updateContent(localizedStrings: LocalizedStringsFeed) {
        strings = localizedStrings.strings.orEmpty()
        // Screens that show these strings take them again (the nav bar's Join).
        AppEvent(UIEventMessageType.LOCALIZED_STRINGS_UPDATED)
    }

    fun getString(section: String, key: String, fallbackResId: Int): String =
        strings[section]?.get(key) ?: AppDepComponent.componentDep.appContext.getString(fallbackResId)
}
