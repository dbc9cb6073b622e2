package com.calbeza.orchestrator.feeds

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An app the holding page asks to update: its package and where to get it.
 */
@Parcelize
data class AppUpdateEntry(
    @SerializedName("packageName") val packageName: String? = null,
    @SerializedName("url") val url: String? = null
) : Parcelable
