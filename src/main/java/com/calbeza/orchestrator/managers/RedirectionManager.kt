package com.calbeza.orchestrator.managers

import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventDispatcher
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.auth.AuthDep
import com.calbeza.orchestrator.auth.managers.SessionRequestHandler
import com.calbeza.orchestrator.feeds.RedirectionResponse
import com.calbeza.orchestrator.providers.BaseEventProvider
import com.calbeza.orchestrator.uiEvents.RedirectionUIEvent
import errors.AuthenticationError
import org.greenrobot.eventbus.Subscribe

/**
 * The domain-redirection module: a login's REDIRECTION_CHECK asks the redirection service; a
 * domain it redirects to becomes the performant domain, a user it does not know fails the check,
 * and the login's callback goes on (a failed request does not stop the login).
 */
class RedirectionManager : BaseEventProvider() {

    private var callback: SessionRequestHandler.LoginResultCallback? = null

    init {
        register()
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event: UIEvent = getUiEvent()
            when (event.uiEventType) {
                UIEventMessageType.REDIRECTION_CHECK -> {
                    callback = (event as? RedirectionUIEvent)?.callback
                    RedirectionResponse.sendRequestMessage(null)
                }
                UIEventMessageType.REDIRECTION_API -> {
                    val response = event.dataObject as? RedirectionResponse
                    if (response?.shouldRedirect == true) response.domain?.let { AppDep.dep.clientConstantsProvider.performantDomain = it }
                    finish(if (response?.authenticationRequired == true) AuthenticationError.loginNotAuthenticatedError() else null)
                }
                UIEventMessageType.REDIRECTION_API_FAILURE -> finish(null)
                else -> {}
            }
            handleIncomingEvents(event)
        }
    }

    private fun finish(error: AuthenticationError?) {
        val pending = callback ?: return
        callback = null
        pending.onComplete(AuthDep.getDep().user, error)
    }

    @Subscribe
    fun onEventMessage(event: RedirectionUIEvent) = addToUIEventQueue(event)

    @Subscribe
    fun onEventMessage(event: UIEventDispatcher<*>) {
        if (event.uiEventType == UIEventMessageType.REDIRECTION_API || event.uiEventType == UIEventMessageType.REDIRECTION_API_FAILURE) addToUIEventQueue(event)
    }

    override fun isShutdownRequired() = false
}
