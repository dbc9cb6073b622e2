package com.calbeza.component.components.offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The offers of an offers-service answer (unclaimed, game or subsequent-bonus offers).
 */
@Parcelize
data class OffersData(
    @SerializedName("offers") val offers: List<Offer>? = null
) : Parcelable
