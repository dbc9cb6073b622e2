package app.teltara.model

import teltara.TeltaRaWidgetUiData

/**
 * The prize-drop modals' content as the views use it, built from the modals-content feed.
 */
data class PrizeDropsModalContent(
    val hours: Long? = null,
    val minutes: Long? = null,
    val seconds: Long? = null,
    val prizeNumber: Int? = null,
    val teltaRaId: Int? = null,
    val expiresIn: Long? = null,
    val sliderRegulatoryList: List<Int>? = null,
    val prizeAvailableList: List<Int>? = null,
    val teltaRaOptIn: TeltaRaOptInData? = null,
    val teltaRaOptOut: TeltaRaOptOutData? = null,
    val prizeDropsWinResponse: TeltaRaWinData? = null,
    val widget: TeltaRaWidgetUiData? = null,
    val infoModal: TeltaRaInfoModalUiData? = null
)
