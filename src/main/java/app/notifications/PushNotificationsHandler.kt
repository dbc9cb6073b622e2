package app.notifications

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.calbeza.component.interfaces.ComponentModule
import com.google.firebase.messaging.RemoteMessage

/**
 * The push notifications module as the app uses it: the messaging service hands it messages and
 * new tokens, the main activity its notification-permission launcher.
 */
interface PushNotificationsHandler : ComponentModule {
    fun handleOnMessageReceived(context: Context, remoteMessage: RemoteMessage): Boolean
    fun handleOnNewTokenReceived()
    fun isPushNotificationsFeatureAvailable(): Boolean
    fun registerForNotificationsPermissionResult(activity: AppCompatActivity)
    fun requestNotificationsPermission()
}
