/*
 * Builds the footer a single time, in onViewCreated. It reads the footer provider's native footer
 * and help links and hands them to a FooterView over this fragment's binding. Nothing here listens
 * for later changes, so the footer keeps the values it had when the view was created.
 */
package com.calbeza.component.components.footer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.FooterContainerBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ViewIds
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UiEventReceiver

/**
 * The footer as a screen part, added to the home page's child container below its content.
 */
class FooterFragment : BaseBindingFragment<FooterContainerBinding>(), UiEventReceiver {

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): FooterContainerBinding =
        FooterContainerBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        // add rather than replace, so whatever already fills the container stays in place.
        return ft.add(ViewIds.homeScreenChildContainer, this, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val footerProvider = AppDepComponent.componentDep.footerProvider
        FooterView(binding).bind(footerProvider?.getNativeFooter(), footerProvider?.getHelpLinksDictionaryElements())
    }

    companion object {
        @JvmField
        val TAG: String = FooterFragment::class.java.canonicalName ?: ""
    }
}
