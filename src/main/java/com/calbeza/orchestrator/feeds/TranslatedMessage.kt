package com.calbeza.orchestrator.feeds

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The holding-page message in one language.
 */
@Parcelize
data class TranslatedMessage(
    @SerializedName("language") val language: String? = null,
    @SerializedName("message") val message: String? = null
) : Parcelable
