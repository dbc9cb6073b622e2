package com.calbeza.component.uiEvents

/**
 * An event of the given type for the screen that creates it (a closing menu, an error state to
 * show). Creating the event does not post it: it is handed to a queue directly.
 */
class MenuCloseEvent private constructor(uiEventType: UIEventMessageType?) : UIEventMessageImpl<Any?>(uiEventType, null) {

    companion object {
        operator fun invoke(uiEventType: UIEventMessageType?): MenuCloseEvent = MenuCloseEvent(uiEventType)
    }
}
