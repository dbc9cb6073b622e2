package adapters

import com.calbeza.orchestrator.feeds.FeaturesEnabledFetch
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the feature toggles content ({"features": ["NAME", ...]}) into a FeaturesEnabledFetch; a
 * missing list stays null.
 */
class FeaturesEnabledHandler : JsonDeserializer<FeaturesEnabledFetch> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): FeaturesEnabledFetch =
        FeaturesEnabledFetch().apply {
            features = json.asJsonObject.getAsJsonArray(FEATURES)?.map { it.asString }
        }

    private companion object {
        const val FEATURES = "features"
    }
}
