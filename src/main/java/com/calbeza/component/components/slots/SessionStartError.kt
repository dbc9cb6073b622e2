/*
 * An ErrorResponse whose error_details are read into SessionStartRequestData, so they use the same
 * JSON keys as the request.
 */
package com.calbeza.component.components.slots

import android.os.Parcelable
import com.calbeza.component.feeds.ErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SessionStartError(
    @SerializedName("error_details") var errorDetails: SessionStartRequestData? = null
) :
    ErrorResponse(), Parcelable
