/*
 * Shows notification pages in a BaseWebViewFragment over a transparent background and swallows the
 * back key. Both the NotificationModel and the URL to load come from the fragment arguments, so
 * replacing the arguments clears the web history and loads the newly resolved URL. Closing is
 * allowed only after the orchestrator pipeline has completed. Closing then re-enables reality
 * checks, reports the page as presented, passes the model's dismissal flag to the authentication
 * layer when a model exists, and closes the fragment.
 */
package com.calbeza.component.components.webviews.members

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewmodel.CreationExtras
import com.calbeza.component.ViewIds
import com.calbeza.component.interfaces.DialogModel
import com.calbeza.component.uiEvents.DialogModelEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import logcat.LogcatUtils
import notifications.NotificationModel
import urls.WebUrlResolver

internal class NotificationsFragment : BaseWebViewFragment() {

    companion object {
        /**
         * Falls back to an empty tag when the class has no canonical name.
         */
        val fragmentTag: String = NotificationsFragment::class.java.canonicalName ?: ""

        @JvmStatic
        fun showNotificationsPage(uiEventMessageType: UIEventMessageType, model: DialogModel) {
            DialogModelEvent(uiEventMessageType, model)
        }
    }

    /**
     * Parsed from the arguments on every access, so it reflects updated arguments and is null when
     * they carry no model.
     */
    private val notificationModel: NotificationModel?
        get() = NotificationModel.getModel(arguments)

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val argumentsBundle: Bundle?
        get() = arguments

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Both the container parent and the WebView are cleared, since either one left opaque
        // would hide what lies behind the page.
        view?.findViewById<View>(ViewIds.webviewContainerParent)?.setBackgroundColor(Color.TRANSPARENT)
        webViewInstance?.setBackgroundColor(Color.TRANSPARENT)
        return view
    }

    /**
     * Returns true when the close was handled here. Returns false while the pipeline is still
     * running, which leaves the close request unhandled.
     */
    override fun handleMembersClose(): Boolean {
        LogcatUtils.logcatStackTrace(true)
        return if (orchestratorInterface.hasPipelineCompleted) {
            authenticationInterface.suppressRealityChecks(false)
            sendOnPresented()

            // Without a model, the notification-complete callback is skipped, but the fragment
            // still closes.
            notificationModel?.apply {
                authenticationInterface.onNotificationWebViewComplete(sendNotificationDismissed)
            }

            close()
            true
        } else {
            false
        }
    }

    override fun handleArgumentsUpdated(args: Bundle?) {
        super.handleArgumentsUpdated(args)

        // History is cleared before loading, so the new page does not share a back stack with the
        // previous one. If no URL resolves, nothing is loaded.
        webViewInstance?.clearHistory()
        WebUrlResolver.getUrlToLoad(argumentsBundle)?.apply {
            webViewInstance?.loadUrl(this)
        }
    }

    override fun onBackKeyPressed(): Boolean {
        // Consume the back key press.
        return true
    }
}
