package jackpot

import com.calbeza.component.components.gamepod.TileSize
import com.calbeza.component.components.slider.SliderDisplayableItem

/**
 * A jackpot slider of the home page content: its games, with the slider's background and logo
 * and the labels of its large, medium and small jackpots.
 */
class JackpotCategory(
    gameTokensList: List<String>,
    displayOrder: Int,
    val backgroundImage: String,
    val logoImage: String,
    val largeJackpot: String,
    val mediumJackpot: String,
    val smallJackpot: String
) : SliderDisplayableItem(TileSize.Small, null, gameTokensList, displayOrder)
