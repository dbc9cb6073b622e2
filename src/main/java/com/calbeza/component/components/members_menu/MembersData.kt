package com.calbeza.component.components.members_menu

import android.os.Bundle
import androidx.core.os.bundleOf
import com.calbeza.component.AppDepComponent
import urls.WebUrlResolver

/**
 * The members-site pages the app opens in its members web view.
 */
object MembersData {

    enum class MembersScreenType(val path: String) {
        ACCOUNT_HISTORY("account-history"),
        PREFERENCES("preferences"),
        DEPOSIT("deposit"),
        JOIN("join"),
        LOST_LOGIN("lost-login"),
        NOTIFICATIONS("notifications");

        /**
         * The arguments of the members web view for this page: its URL under the members site of
         * the web product.
         */
        val parameterBundle: Bundle
            get() = getMembersPageBundle(path)
    }

    /**
     * The arguments of the members web view for a members-site page (path or full URL).
     */
    @JvmStatic
    fun getMembersPageBundle(path: String): Bundle = bundleOf(WebUrlResolver.URL_KEY to getMembersUrl(path))

    /**
     * The URL of a members-site page; a path that is already a full URL is kept as it is.
     */
    @JvmStatic
    fun getMembersUrl(path: String): String {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path
        }
        val base = AppDepComponent.componentDep.clientConstantsInterface?.baseWebProductURL.orEmpty().trimEnd('/')
        return "$base/members/${path.trimStart('/')}"
    }
}
