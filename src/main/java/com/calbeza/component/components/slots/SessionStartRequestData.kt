package com.calbeza.component.components.slots

import android.os.Parcelable
import ke.b_2
import kotlinx.parcelize.Parcelize

/**
 * Durations and intervals are whole minutes, while transferAmount is text rather than a number.
 * All fields default to null.
 */
@Parcelize
data class SessionStartRequestData(
    @b_2("session_duration_mins") var sessionDurationMins: Int? = null,
    @b_2("activity_reminder_interval_mins") var activityReminderIntervalMins: Int? = null,
    @b_2("transfer_amount") var transferAmount: String? = null,
    @b_2("cooloff_duration_mins") var coolOffDurationMins: Int? = null,
    @b_2("product_id") var productId: Int? = null
) :
    Parcelable
