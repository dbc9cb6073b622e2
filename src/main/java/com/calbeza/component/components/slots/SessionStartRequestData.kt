/*
 * Session start settings: minute-based durations and reminder interval, a product id and a
 * transfer amount.
 */
package com.calbeza.component.components.slots

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * transferAmount stays a String, unlike the Int fields, so its text passes through unparsed; all
 * fields default to null.
 */
@Parcelize
data class SessionStartRequestData(
    @SerializedName("session_duration_mins") var sessionDurationMins: Int? = null,
    @SerializedName("activity_reminder_interval_mins") var activityReminderIntervalMins: Int? = null,
    @SerializedName("transfer_amount") var transferAmount: String? = null,
    @SerializedName("cooloff_duration_mins") var coolOffDurationMins: Int? = null,
    @SerializedName("product_id") var productId: Int? = null
) :
    Parcelable
