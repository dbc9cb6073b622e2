package com.calbeza.component.feeds

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The localized strings of the content service (key LocalizedStrings) for the app's language:
 * the texts by section (General, Auth …) and then by key.
 */
@Parcelize
open class LocalizedStringsFeed(
    @SerializedName("strings")
    var strings: Map<String, Map<String, String>>? = null
) : BaseFeed(), Parcelable
