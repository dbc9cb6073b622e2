/*
 * Carries responsible-gambling flags plus optional start-session and restricted-time details
 * mapped from JSON keys, as a parcelable BaseFeed.
 */
package com.calbeza.component.components.slots

import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a missing key leaves its flag false or its details null.
 */
@Parcelize
open class ResponsibleGamblingData(
    @SerializedName("show_responsible_gambling") var showResponsibleGambling: Boolean = false,
    @SerializedName("show_start_session") var showStartSession: Boolean = false,
    @SerializedName("show_restricted_time") var showRestrictedTime: Boolean = false,
    @SerializedName("start_session_data") var startSessionData: StartSessionData? = null,
    @SerializedName("restricted_time_data") var restrictedTimeData: RestrictedTimeData? = null,
) :
    BaseFeed(), Parcelable
