package holding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.HoldingPageFragmentBinding
import com.calbeza.component.ViewIds
import com.calbeza.component.fragments.BaseBindingFragment

/**
 * The holding page the backend can order (maintenance): the message it sent ("details" in the
 * arguments) over the whole screen, until HIDE_HOLDING_PAGE removes the page by its tag. It keeps
 * taps and the back key from the screens beneath it.
 */
class HoldingPageFragment : BaseBindingFragment<HoldingPageFragmentBinding>() {

    companion object {
        val TAG: String = HoldingPageFragment::class.java.canonicalName ?: ""

        private const val DETAILS_KEY = "details"
    }

    init {
        // The page takes no events (it is removed by its tag), so it does not join the event bus.
        registerForEvents = false
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): HoldingPageFragmentBinding =
        HoldingPageFragmentBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.add(ViewIds.mainContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewUnavailable.text = arguments?.getString(DETAILS_KEY)
        binding.root.isClickable = true
    }

    override fun onBackKeyPressed(): Boolean = true
}
