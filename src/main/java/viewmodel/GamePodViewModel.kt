package viewmodel

import android.widget.ImageView
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.casino.gamespage.CasinoTileType
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.interfaces.ImageProviderInterface

/**
 * A game as a casino game pod of the given tile type draws it.
 */
class GamePodViewModel(val gameDictionary: GameDictionary, val tileType: CasinoTileType) {

    /**
     * The game's name in logs: its debug name, else its token.
     */
    val debugName: String
        get() = gameDictionary.debugName ?: gameDictionary.gameToken ?: ""

    /**
     * Loads the game's picture from the CDN; a failed load is logged with the given meta data.
     */
    fun loadPodImage(imageView: ImageView, metaDataProvider: ImageProviderInterface.MetaDataProvider) {
        AppDepComponent.componentDep.imageProviderInterface.loadImage(
            AppDepComponent.componentDep.clientConstantsInterface.cdnUrl + gameDictionary.sgpImagePath,
            imageView,
            ImageProviderInterface.ImageCallback { metaDataProvider.metaData }
        )
    }
}
