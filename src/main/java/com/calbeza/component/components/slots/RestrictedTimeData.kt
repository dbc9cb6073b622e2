package com.calbeza.component.components.slots

import android.os.Parcelable
import ke.b_2
import kotlinx.parcelize.Parcelize

/**
 * Both values are kept as nullable text, and no date parsing happens here.
 */
@Parcelize
data class RestrictedTimeData(
    @b_2("restriction") var restriction: String? = null,
    @b_2("next_playable_date") var nextPlayableDate: String? = null
) :
    Parcelable
