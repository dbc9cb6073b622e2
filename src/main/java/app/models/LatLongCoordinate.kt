/*
 * Mutable pair of doubles that Gson maps from the JSON keys "lat" and "long", with a toString in
 * data class form.
 */
package app.models

import com.google.gson.annotations.SerializedName

data class LatLongCoordinate(
    @field:SerializedName("lat")
    var lat: Double,
    @field:SerializedName("long")
    var long: Double
) {

    override fun toString(): String {
        return "LatLongCoordinate(lat=$lat, long=$long)"
    }
}
