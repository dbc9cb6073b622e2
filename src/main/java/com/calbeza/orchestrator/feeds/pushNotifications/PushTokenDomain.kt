package com.calbeza.orchestrator.feeds.pushNotifications

/**
 * The push set-up the backend answers a push token registration with: the Braze API key, its
 * endpoint domain and the user's hash Braze knows the user by. Kept in preferences as JSON.
 */
data class PushTokenDomain(val apiKey: String?, val domain: String?, val userHash: String?)
