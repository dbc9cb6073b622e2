package com.calbeza.component.enums

/**
 * The stores the app is distributed through: the build flavour name of each and the apkSource
 * value the backend is told.
 */
enum class Store(private val flavorName: String, private val apkSourceName: String) {
    GooglePlay("googlePlay", "GooglePlay");

    fun flavor(): String = flavorName

    fun apkSource(): String = apkSourceName
}
