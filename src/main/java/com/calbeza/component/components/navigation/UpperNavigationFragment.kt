package com.calbeza.component.components.navigation

import androidx.fragment.app.FragmentTransaction
import com.calbeza.component.R

/**
 * The upper nav bar of the games home page, added to navBarUpperContainer under NavigationFragment's
 * TAG, where the presentation layer looks for the nav bar session header's manager.
 */
class UpperNavigationFragment : NavigationFragment() {

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        return ft.add(R.id.navBarUpperContainer, this, NavigationFragment.TAG)
    }
}
