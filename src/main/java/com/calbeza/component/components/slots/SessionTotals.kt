/*
 * Session totals staked, returned and balance, as nullable Floats read from JSON and passed in a
 * Parcel.
 */
package com.calbeza.component.components.slots

import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class SessionTotals constructor(
    @SerializedName("total_staked") var totalStaked: Float? = null,
    @SerializedName("total_return") var totalReturn: Float? = null,
    @SerializedName("balance") var balance: Float? = null
) :
    BaseFeed(), Parcelable
