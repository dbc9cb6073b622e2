package com.calbeza.component.components.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.NavbarUpperBinding

/**
 * The games upper nav bar: logo, search icon, login/join or the account balance with the members
 * dropdown, and the nav bar session header (shown in this fragment's child manager, found by TAG).
 */
open class NavigationFragment : NavigationItemClickHandler<NavbarUpperBinding>() {

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): NavbarUpperBinding =
        NavbarUpperBinding.inflate(inflater, container, false)

    /**
     * This bar has no offers icon; the offers tab of the bottom bar follows the user's offers
     * setting itself.
     */
    override fun checkUserOffersVisibility() {
    }

    companion object {
        val TAG: String = NavigationFragment::class.java.canonicalName ?: ""
    }
}
