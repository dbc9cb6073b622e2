package com.calbeza.component.components.offers

import android.os.Parcelable
import com.calbeza.component.feeds.EligibleGame
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * One offer of the offer dialogs, in the offers service's keys.
 */
@Parcelize
data class Offer(
    @SerializedName("offer_id") val offerId: Int? = null,
    @SerializedName("offer_token") val offerToken: String? = null,
    @SerializedName("offer_category") val offerCategory: String? = null,
    @SerializedName("offer_type") val offerType: String? = null,
    @SerializedName("offer_status") val offerStatus: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("offer_unclaimed_description") val description: String? = null,
    @SerializedName("terms_conditions_summary") val termsAndConditions: String? = null,
    @SerializedName("terms_conditions_link_text") val termsAndConditionsTitle: String? = null,
    @SerializedName("claim_offer_button_text") val claimButtonText: String? = null,
    @SerializedName("terms_conditions_link_destination") val termsAndConditionsUrl: String? = null,
    @SerializedName("eligible_games") val eligibleGames: List<EligibleGame>? = null
) : Parcelable
