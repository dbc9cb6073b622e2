package errors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.FailToLoadBinding
import com.calbeza.component.ViewIds
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.fragments.ErrorFragments
import com.calbeza.component.uiEvents.ParamUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * The fail-to-load screen: shown in the container its arguments name (a screen's
 * childErrorContainer) or over the main container, under ErrorScreenFragment.TAG so the
 * presentation layer can find and clear it. "Try again" removes it and asks for what failed again
 * (CONNECTIVITY_FAIL_RETRY).
 */
open class ErrorChildScreen : BaseBindingFragment<FailToLoadBinding>() {

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): FailToLoadBinding =
        FailToLoadBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.replace(ErrorFragments.getContainer(arguments, ViewIds.mainContainer), this, ErrorScreenFragment.TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.isClickable = true
        binding.buttonTryAgain.setOnClickListener { tryAgain() }
    }

    private fun tryAgain() {
        if (isAdded && !isRemoving) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
        ParamUIEvent(UIEventMessageType.CONNECTIVITY_FAIL_RETRY)
    }
}
