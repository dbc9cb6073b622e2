package versionupdate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.VersionUpdateBinding
import com.calbeza.component.ViewIds
import com.calbeza.component.feeds.AuxiliaryData
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.uiEvents.HoldingPageUIEvents
import org.greenrobot.eventbus.Subscribe

/**
 * The forced version update the backend can order: the message of the last HoldingPageUIEvents
 * and an "update now" button that opens the address the backend gave for this app's package. The
 * page cannot be left: the presentation layer empties the back stack before showing it and back
 * does nothing.
 */
class VersionUpdateFragment : BaseBindingFragment<VersionUpdateBinding>() {

    companion object {
        val TAG: String = VersionUpdateFragment::class.java.canonicalName ?: ""
    }

    private var apps: List<AuxiliaryData> = emptyList()

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): VersionUpdateBinding =
        VersionUpdateBinding.inflate(inflater, container, false)

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.add(ViewIds.mainContainer, this, TAG)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.isClickable = true
        binding.progressBar.visibility = View.GONE
        binding.buttonUpdateNow.setOnClickListener { openUpdate() }
    }

    /**
     * The event is posted sticky and taken as sticky, so the last one reaches this page when it
     * registers.
     */
    @Subscribe(sticky = true)
    fun onEventMessage(event: HoldingPageUIEvents) = addToUIEventQueue(event)

    override fun uiReadyToBeUpdated(uiEvent: UIEvent) {
        if (uiEvent is HoldingPageUIEvents && uiEvent.uiEventType == UIEventMessageType.VERSION_UPDATE_SHOW_VERSION_UPDATE_PAGE) {
            apps = (uiEvent.dataObject as? List<*>)?.filterIsInstance<AuxiliaryData>() ?: emptyList()
            binding.textViewNewVersion.text = uiEvent.message
        }
    }

    /**
     * The entry for this app's package, or the first entry when none names it; nothing happens
     * without an address.
     */
    private fun openUpdate() {
        val app = apps.firstOrNull { it.packageName == requireContext().packageName } ?: apps.firstOrNull()
        app?.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun onBackKeyPressed(): Boolean = true
}
