package com.calbeza.component.components.geolocationbet365

import serialization.JsonFieldName

/**
 * Serialized by the numeric string in each JsonFieldName, not by constant name.
 */
enum class GeoState {
    @JsonFieldName("1")
    INVALID,
    @JsonFieldName("2")
    BORDER,
    @JsonFieldName("3")
    VALID,
    @JsonFieldName("4")
    UNDETERMINED
}
