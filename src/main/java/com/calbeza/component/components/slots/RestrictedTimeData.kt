/*
 * Holds a restriction text and next playable date, both kept as raw strings and null when absent.
 */
package com.calbeza.component.components.slots

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RestrictedTimeData(
    @SerializedName("restriction") var restriction: String? = null,
    @SerializedName("next_playable_date") var nextPlayableDate: String? = null
) :
    Parcelable
