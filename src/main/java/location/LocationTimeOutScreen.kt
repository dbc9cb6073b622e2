/*
 * The screen is added over the main container, with its class name as the tag. Its root takes
 * every tap, and every back press is reported as handled. So its own button is the way out: the
 * button removes the screen and creates the retry event.
 */
package location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.LocationTimeoutBinding
import com.calbeza.component.ViewIds
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.uiEvents.UiEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * Shown when the location check at start-up timed out. "Try again" closes it and has the splash
 * screen run its checks again (LOCATION_TIMEOUT_RETRY).
 */
class LocationTimeOutScreen : BaseBindingFragment<LocationTimeoutBinding>() {

    companion object {
        val TAG: String = LocationTimeOutScreen::class.java.canonicalName ?: ""
    }

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): LocationTimeoutBinding =
        LocationTimeoutBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.add(ViewIds.mainContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root takes the taps, so they do not reach the views under this overlay.
        binding.root.isClickable = true
        binding.buttonTryAgain.setOnClickListener {
            // The removal is skipped when the fragment is no longer added or is already being
            // removed, as after a second tap.
            if (isAdded && !isRemoving) {
                // commitAllowingStateLoss lets the removal go through even after the activity's
                // state has been saved.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            }
            // This is outside the check, so the retry event is created on every tap, whether or
            // not the screen was removed.
            UiEventMessage(UIEventMessageType.LOCATION_TIMEOUT_RETRY)
        }
    }

    /**
     * Always true, so a back press is reported as handled and never leaves this screen.
     */
    override fun onBackKeyPressed(): Boolean = true
}
