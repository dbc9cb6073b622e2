/*
 * injectLayout reads the dark choice from the presentation layer and picks the container layout;
 * the adapter later uses the same flag to pick the row layout. The toast list starts with the
 * argument bundle. Further bundles come from the event bus while the dialog is between onStart and
 * onStop, and events posted while it is stopped are not received. Each row turns its bundle into a
 * dialog model through DialogBuilder and shows the model's title and message.
 */
package com.calbeza.component.components.regulatory_toasts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.BasicRegulatoryToastBinding
import app.ui.binding.BasicRegulatoryToastDarkBinding
import app.ui.binding.RegulatoryToastDialogBinding
import app.ui.binding.RegulatoryToastDialogDarkBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.interfaces.EventConsumer
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.interfaces.PresentationHost
import org.greenrobot.eventbus.Subscribe

/**
 * The regulatory toasts: one line per toast (the title and message of the dialog model of its
 * bundle), the first from the arguments and each further one from an ADDITIONAL_REGULATORY_TOAST
 * event while the dialog is up. Dark over a game, light elsewhere. The closing label closes it.
 */
class RegulatoryToastDialog : BaseDialogFragment<ViewBinding>(), EventConsumer {

    companion object {
        @JvmField
        val TAG: String = RegulatoryToastDialog::class.java.canonicalName ?: ""
    }

    /**
     * This is the adapter's backing list and changes only on the main thread, in onViewCreated and
     * in runnables posted to the view.
     */
    private val toasts = ArrayList<Bundle>()
    /**
     * Set in injectLayout, before any row is created, so the rows match the container.
     */
    private var dark = false
    private val adapter = ToastAdapter()

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // With no PresentationHost activity or no presentation layer, the light layout is used.
        dark = (activity as? PresentationHost)?.getPresentationLayer()?.isRegulatoryToastDark ?: false
        return if (dark) RegulatoryToastDialogDarkBinding.inflate(inflater, container, false)
        else RegulatoryToastDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first means a rebuilt view holds the argument toast once, not twice.
        toasts.clear()
        arguments?.let { toasts.add(it) }
        val recyclerView: RecyclerView
        val closingLabel: TextView
        // The binding is whatever injectLayout returned; any type other than the two it creates
        // would fail the cast in the else branch.
        when (val b = binding) {
            is RegulatoryToastDialogDarkBinding -> { recyclerView = b.regulatoryToastRecyclerView; closingLabel = b.regulatoryToastClosingLabel }
            else -> (b as RegulatoryToastDialogBinding).let { recyclerView = it.regulatoryToastRecyclerView; closingLabel = it.regulatoryToastClosingLabel }
        }
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        closingLabel.setOnClickListener {
            // The dismissal is marked as a user action before dismiss runs.
            dialogControl.setDismissedViaUserAction()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so the dialog is never registered
        // twice; EventBus throws on a second registration.
        AppDepComponent.componentDep.eventBus.register(this)
    }

    override fun onStop() {
        AppDepComponent.componentDep.eventBus.unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onEventMessage(event: RegulatoryToastEvents) {
        // Other event types and events without a bundle are ignored.
        if (event.uiEventType != UIEventMessageType.ADDITIONAL_REGULATORY_TOAST) return
        val toast = event.data ?: return
        // The handler may run on the poster's thread, so the change goes to the view's thread.
        // With no view the toast is dropped. With one toast shown, the new one makes the size 2
        // and is inserted at index 1.
        view?.post {
            toasts.add(toast)
            adapter.notifyItemInserted(toasts.size - 1)
        }
    }

    private class ToastHolder(val binding: ViewBinding, val detail: TextView, val value: TextView) : RecyclerView.ViewHolder(binding.root)

    private inner class ToastAdapter : RecyclerView.Adapter<ToastHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToastHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (dark) BasicRegulatoryToastDarkBinding.inflate(inflater, parent, false).let { ToastHolder(it, it.regulatoryItemDetail, it.regulatoryItemDetailValue) }
            else BasicRegulatoryToastBinding.inflate(inflater, parent, false).let { ToastHolder(it, it.regulatoryItemDetail, it.regulatoryItemDetailValue) }
        }

        override fun onBindViewHolder(holder: ToastHolder, position: Int) {
            // A bundle without a dialog model leaves both texts null.
            val data = DialogBuilder.getDialogModelFromBundle(toasts[position])?.dialogData
            holder.detail.text = data?.getString(DialogBuilder.TITLE)
            holder.value.text = data?.getString(DialogBuilder.MESSAGE)
        }

        override fun getItemCount(): Int = toasts.size
    }
}
