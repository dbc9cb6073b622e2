package com.calbeza.component.components.websocket.push_message.plugins

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The prize of a win push message: free spins, golden chips, or a cash amount in a currency.
 */
@Parcelize
data class PushMessagePrize(
    val numberOfSpins: Int? = null,
    val gcQuantity: Int? = null,
    val amount: String? = null,
    val currencyCode: String? = null
) : Parcelable
