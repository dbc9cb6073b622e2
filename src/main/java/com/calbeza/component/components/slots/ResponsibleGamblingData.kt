package com.calbeza.component.components.slots

import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import ke.b_2
import kotlinx.parcelize.Parcelize

/**
 * Flags default to false and data objects to null, so a bare instance has every flag off. Only
 * constructor properties are parcelled.
 */
@Parcelize
open class ResponsibleGamblingData(
    @b_2("show_responsible_gambling") var showResponsibleGambling: Boolean = false,
    @b_2("show_start_session") var showStartSession: Boolean = false,
    @b_2("show_restricted_time") var showRestrictedTime: Boolean = false,
    @b_2("start_session_data") var startSessionData: StartSessionData? = null,
    @b_2("restricted_time_data") var restrictedTimeData: RestrictedTimeData? = null,
) :
    BaseFeed(), Parcelable
