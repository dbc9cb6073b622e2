package com.calbeza.component.enums

/**
 * The markets the app is configured for. areas are the codes of the admin areas (states) a market
 * covers, as the geolocation checks compare them; markets not split by area have none.
 */
enum class AppMarket(val areas: List<String> = emptyList()) {
    ROW,
    Sweden,
    Denmark,
    Mexico,
    Netherlands,
    NewJersey(listOf("NJ")),
    Pennsylvania(listOf("PA"))
}
