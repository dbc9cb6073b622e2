package authmessages

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessageImpl

/**
 * An auth alert's button was pressed; carries the bundle the alert was given for it. Creating the
 * event posts it on the event bus.
 */
class DialogButtonMessage private constructor(paramBundle: Bundle?) :
    UIEventMessageImpl<Bundle?>(null, paramBundle) {

    init {
        post()
    }

    companion object {
        operator fun invoke(paramBundle: Bundle?): DialogButtonMessage = DialogButtonMessage(paramBundle)
    }
}
