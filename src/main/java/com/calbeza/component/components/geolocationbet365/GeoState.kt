package com.calbeza.component.components.geolocationbet365

import com.google.gson.annotations.SerializedName

/**
 * Serialized by the numeric string in each SerializedName, not by constant name.
 */
enum class GeoState {
    @SerializedName("1")
    INVALID,
    @SerializedName("2")
    BORDER,
    @SerializedName("3")
    VALID,
    @SerializedName("4")
    UNDETERMINED
}
