/*
 * Receives Firebase messaging callbacks and hands each message and each token refresh to the app's
 * push notifications provider, skipping both when that provider is null.
 */
package com.calbeza.orchestrator.pushNotifications

import com.calbeza.orchestrator.AppDep
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        AppDep.dep.pushNotificationsProvider?.handleOnMessageReceived(this, remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        AppDep.dep.pushNotificationsProvider?.handleOnNewTokenReceived()
    }
}
