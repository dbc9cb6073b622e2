package app.teltara.model

import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The home-page banner of the running prize drop, as the banner-content request answers: texts,
 * seconds left, prizes left and the ids of its games.
 */
@Parcelize
open class PrizeDropsBannerStatus(
    @field:SerializedName("teltaRaId") val teltaRaId: Long? = null,
    @field:SerializedName("order") val order: Int? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("subtitle") val subtitle: String? = null,
    @field:SerializedName("prizesTitle") val prizesTitle: String? = null,
    @field:SerializedName("prizes") val prizes: Int? = null,
    @field:SerializedName("gamesGridTitle") val gamesGridTitle: String? = null,
    @field:SerializedName("endsInText") val endsInText: String? = null,
    @field:SerializedName("expiresIn") val expiresIn: Long? = null,
    @field:SerializedName("hoursText") val hoursText: String? = null,
    @field:SerializedName("minutesText") val minutesText: String? = null,
    @field:SerializedName("secondsText") val secondsText: String? = null,
    @field:SerializedName("sliderGameList") val sliderGameList: List<Int>? = null,
    @field:SerializedName("prizeAvailableGameList") val prizeAvailableGameList: List<Int>? = null,
    @field:SerializedName("termsAndConditions") val termsAndConditions: TermsAndConditions? = null
) : BaseFeed(), Parcelable
