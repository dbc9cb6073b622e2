package com.calbeza.component.components.slots

import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import ke.b_2
import kotlinx.parcelize.Parcelize

/**
 * Null by default; the property name differs from its annotated key.
 */
@Parcelize
open class SessionSummary(
    @b_2("summary") var sessionDataPayload: SessionTotals? = null
) :
    BaseFeed(), Parcelable
