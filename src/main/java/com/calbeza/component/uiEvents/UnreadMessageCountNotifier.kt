package com.calbeza.component.uiEvents

/**
 * The count of the unread messages of the user (UNREAD_MESSAGES_API). Creating the event posts it
 * on the component event bus.
 */
class UnreadMessageCountNotifier private constructor(uiEventType: UIEventMessageType?, unreadMessageCount: Int?) : UIEventMessageImpl<Any?>(uiEventType, unreadMessageCount) {

    init {
        post()
    }

    companion object {
        val TAG: String = UnreadMessageCountNotifier::class.java.canonicalName!!

        operator fun invoke(uiEventType: UIEventMessageType?, unreadMessageCount: Int?): UnreadMessageCountNotifier =
            UnreadMessageCountNotifier(uiEventType, unreadMessageCount)
    }
}
