/*
 * A parcelable BaseFeed whose JSON summary object is read into SessionTotals, or left null when
 * absent.
 */
package com.calbeza.component.components.slots

import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
open class SessionSummary(
    @SerializedName("summary") var sessionDataPayload: SessionTotals? = null
) :
    BaseFeed(), Parcelable
