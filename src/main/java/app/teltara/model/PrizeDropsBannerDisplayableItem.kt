package app.teltara.model

import com.calbeza.component.adapter_framework.Category
import com.calbeza.component.components.gamepod.GameDictionary
import teltara.TermsAndConditionsUiData

/**
 * The prize-drop banner row of the home page. itemVisible is false until banner content has
 * arrived; amount and expiresIn follow the live prize updates.
 */
data class PrizeDropsBannerDisplayableItem(
    val itemVisible: Boolean = false,
    val endsInText: String? = null,
    var expiresIn: Long? = null,
    val hoursText: String? = null,
    val minutesText: String? = null,
    val secondsText: String? = null,
    val teltaRaId: Long? = null,
    val order: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val prizesTitle: String? = null,
    var amount: Int? = null,
    val gamesGridTitle: String? = null,
    var gamesSliderList: List<GameDictionary>? = null,
    val availablePrizeGameIdList: List<Int>? = null,
    val termsAndConditions: TermsAndConditionsUiData? = null
) : Category {

    /**
     * Where the banner sorts among the home-page rows: the order the banner content gives.
     */
    override val displayOrder: Int
        get() = order ?: 0
}
