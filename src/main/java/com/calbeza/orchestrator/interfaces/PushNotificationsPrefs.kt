package com.calbeza.orchestrator.interfaces

/**
 * The stored push token and push registration data.
 */
interface PushNotificationsPrefs {
    fun retrieveToken(): String?
    fun saveToken(token: String?)
    fun retrievePushDataObject(): String?
    fun savePushData(pushData: String?)
}
