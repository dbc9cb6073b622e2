/*
 * Converts GeoState to and from JSON strings for Gson, using each constant's SerializedName value
 * where present and its enum name otherwise. The init block fills both lookup maps once by
 * reflection, and read and write only look names up in them. Unknown strings and JSON null both
 * read as UNDETERMINED.
 */
package app.models

import com.google.gson.annotations.SerializedName
import com.calbeza.component.components.geolocationbet365.GeoState
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class GeoStateTypeAdapter : TypeAdapter<GeoState>() {
    private val nameToConstant: MutableMap<String, GeoState> = HashMap()
    private val constantToName: MutableMap<GeoState, String> = HashMap()

    override fun read(input: JsonReader): GeoState {
        val state = if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            GeoState.UNDETERMINED
        } else {
            // An unmapped string gives null here, which the elvis below turns into UNDETERMINED.
            nameToConstant[input.nextString()]
        }
        return state ?: GeoState.UNDETERMINED
    }

    override fun write(out: JsonWriter, value: GeoState?) {
        // A null value writes JSON null.
        out.value(if (value == null) null else constantToName[value])
    }

    init {
        try {
            for (constant in GeoState::class.java.enumConstants.orEmpty()) {
                val string = constant.name
                val annotation = GeoState::class.java.getField(
                    string
                ).getAnnotation(SerializedName::class.java)
                var name = string
                if (annotation != null) {
                    name = annotation.value
                    // Alternates map to the constant for reading only; constantToName keeps the
                    // primary name, which is what write emits.
                    for (alternate in annotation.alternate) {
                        nameToConstant[alternate] = constant
                    }
                }
                nameToConstant[name] = constant
                constantToName[constant] = name
            }
        } catch (e: NoSuchFieldException) {
            // Thrown out of init, so construction fails instead of leaving the maps partly filled.
            throw AssertionError("Missing field in " + GeoState::class.java.name, e)
        }
    }
}
