package links

import android.view.View
import com.calbeza.component.components.members_menu.MembersMenuItemFactory
import com.calbeza.component.components.members_menu.MembersMenuLogout
import com.calbeza.component.components.members_menu.MembersMenuRedirectEvent
import com.calbeza.component.enums.LinkType

/**
 * Opens a link of the members menu or a header: the log out item logs out, any other link opens
 * as a members page. viewId is the view that was tapped (View.NO_ID when unknown).
 */
fun handleLink(url: String?, type: LinkType?, viewId: Int = View.NO_ID) {
    if (url.isNullOrEmpty()) {
        return
    }
    if (url == MembersMenuItemFactory.LOGOUT_URL) {
        MembersMenuLogout().logout()
    } else {
        MembersMenuRedirectEvent(url, false)
    }
}
