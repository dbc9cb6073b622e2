package app.teltara.model

import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The content of the prize-drop modals (opt-in, opt-out, win, widget, details) with the running
 * drop's id, time left and prizes left, as the modals-content request answers.
 */
@Parcelize
open class FeedDataBase(
    @field:SerializedName("teltaRaId") val teltaRaId: Int? = null,
    @field:SerializedName("expiresIn") val expiresIn: Long? = null,
    @field:SerializedName("hours") val hours: Long? = null,
    @field:SerializedName("minutes") val minutes: Long? = null,
    @field:SerializedName("seconds") val seconds: Long? = null,
    @field:SerializedName("prizeNumber") val prizeNumber: Int? = null,
    @field:SerializedName("sliderRegulatoryList") val sliderRegulatoryList: List<Int>? = null,
    @field:SerializedName("prizeAvailableList") val prizeAvailableList: List<Int>? = null,
    @field:SerializedName("teltaRaOptIn") val teltaRaOptIn: PrizeDropsOptInResponse? = null,
    @field:SerializedName("teltaRaOptOut") val teltaRaOptOut: PrizeDropsOptOutResponse? = null,
    @field:SerializedName("prizeDropsWinResponse") val prizeDropsWinResponse: PrizeDropsWinResponse? = null,
    @field:SerializedName("widget") val widget: PrizeDropsWidgetResponse? = null,
    @field:SerializedName("infoModal") val infoModal: TeltaRaInfoModalResponse? = null
) : BaseFeed(), Parcelable
