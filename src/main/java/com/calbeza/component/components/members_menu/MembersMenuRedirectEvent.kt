package com.calbeza.component.components.members_menu

import com.calbeza.component.uiEvents.UIEventMessageImpl

/**
 * A members-site URL met inside another web view (in-app browser, offers page) that is to open as
 * a members page instead; closeCurrent tells whether the page it came from closes. Creating the
 * event posts it on the component event bus.
 */
class MembersMenuRedirectEvent(val url: String?, val closeCurrent: Boolean) : UIEventMessageImpl<String?>(null, url) {

    init {
        post()
    }

    companion object {
        val TAG: String = MembersMenuRedirectEvent::class.java.canonicalName!!
    }
}
