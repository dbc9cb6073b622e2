package authmessages

import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * For the loading dialog (such as AUTH_LOADING_DIALOG_DISMISS_REQUEST), with an optional message.
 * Creating the event posts it on the event bus.
 */
class LoadingDialogMessage private constructor(uiEventType: UIEventMessageType?, message: String?) :
    UIEventMessageImpl<String?>(uiEventType, message) {

    init {
        post()
    }

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?, message: String?): LoadingDialogMessage = LoadingDialogMessage(uiEventType, message)
    }
}
