package uimessages

import com.calbeza.component.uiEvents.UIEventMessageImpl

/**
 * JavaScript for the web page on screen to run (for one, the outcome of a sign-in through the
 * system browser). Creating the event posts it on the component event bus.
 */
class JsEvaluator(val script: String) : UIEventMessageImpl<String>(null, script) {

    init {
        post()
    }

    companion object {
        val TAG: String = JsEvaluator::class.java.canonicalName!!
    }
}
