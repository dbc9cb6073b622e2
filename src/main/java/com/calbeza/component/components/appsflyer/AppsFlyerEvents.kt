package com.calbeza.component.components.appsflyer

/**
 * An app event told to AppsFlyer, under the event name AppsFlyer records it by.
 */
enum class AppsFlyerEvents(val eventName: String)
