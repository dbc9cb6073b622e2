package app.models

import annotations.JsonFieldName

data class LatLongCoordinate(
    @field:JsonFieldName("lat")
    var lat: Double,
    @field:JsonFieldName("long")
    var long: Double
) {

    /**
     * The properties are vars, so changing one alters hashCode and equals after insertion into
     * hashed collections.
     */
    override fun toString(): String {
        return "LatLongCoordinate(lat=$lat, long=$long)"
    }
}
