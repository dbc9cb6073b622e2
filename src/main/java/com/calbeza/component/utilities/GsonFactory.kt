/*
 * Builds a Gson instance, registering each given adapter against its class when a map is supplied.
 */
package com.calbeza.component.utilities

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonFactory {

    companion object {
        fun getGsonWithTypeAdapters(adapterList: Map<Class<*>, Any>?): Gson {
            var gsonBuilderWithTypeAdapters = Gson()
            // A null map yields a default Gson; an empty map yields a builder-made Gson with no
            // adapters.
            adapterList?.let { adapters ->
                val gsonBuilder = GsonBuilder()

                for (clazz in adapters.keys) {
                    val instance: Any? = adapters[clazz]
                    gsonBuilder.registerTypeAdapter(clazz, instance)
                }
                gsonBuilderWithTypeAdapters = gsonBuilder.create()
            }
            return gsonBuilderWithTypeAdapters
        }
    }
}
