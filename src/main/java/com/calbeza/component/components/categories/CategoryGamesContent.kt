package com.calbeza.component.components.categories

import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.feeds.BaseFeed

/**
 * The games of one category, stored in the event cache under the category's urlFriendlyName, with
 * the time they were put together.
 */
class CategoryGamesContent : BaseFeed() {
    var gameDictionaryList: List<GameDictionary>? = null
}
