package com.calbeza.component.feeds

import com.calbeza.component.AppDepComponent

/**
 * The 'recently played' row of the home feed: the tokens of the games the user played last, most
 * recent first, read when the row is built.
 */
class RecentlyPlayedSlider {

    val gameTokensList: List<String>
        get() = AppDepComponent.componentDep.contentProviderInterface?.recentlyPlayedGamesList?.toList().orEmpty()
}
