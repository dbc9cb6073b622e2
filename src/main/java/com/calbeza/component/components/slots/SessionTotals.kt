package com.calbeza.component.components.slots

import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import ke.b_2
import kotlinx.parcelize.Parcelize

/**
 * Amounts are nullable Float, so a missing value stays distinct from zero.
 */
@Parcelize
class SessionTotals constructor(
    @b_2("total_staked") var totalStaked: Float? = null,
    @b_2("total_return") var totalReturn: Float? = null,
    @b_2("balance") var balance: Float? = null
) :
    BaseFeed(), Parcelable
