/*
 * A delegate claims list rows whose item is a HeaderPromotionsDictionary and builds for each a row
 * holding a horizontal RecyclerView. On bind, that inner list gets a new PodsAdapter over the
 * row's promotionsPagePodList, and PodsAdapter inflates and fills one pod view per pod. The pod's
 * two call-to-action views send taps to the orchestrator's ctaProvider, and only when it is a
 * CallToActionListener.
 */
package com.calbeza.component.components.promo_header

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromoHeaderRowContainerBinding
import app.ui.binding.PromopodBinding
import calltoaction.CallToActionListener
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.AdapterDelegate
import com.calbeza.component.adapter_framework.AdapterInterface
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.adapter_framework.OnItemClickListener
import com.calbeza.component.components.call_to_action.CallToAction
import com.calbeza.component.feeds.HeaderPromotionsDictionary

/**
 * The promotions header of the featured page (the home feed's HeaderPromotionsDictionary): its pods side by side, each
 * with its image, title and legal text, its secondary call to action on the T&C line and its call to action on the
 * action button; a tap runs the call to action through the app's call-to-action handler.
 */
class PromoHeaderDelegate : AdapterDelegate<List<AdapterItem>>() {

    /**
     * onBindViewHolder casts the item to HeaderPromotionsDictionary, so it relies on this check
     * having matched.
     */
    override fun isForViewType(items: List<AdapterItem>, position: Int): Boolean = items[position] is HeaderPromotionsDictionary

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = PromoHeaderRowContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The layout manager is set once per row view: horizontal and not reversed, so the pods
        // run left to right.
        binding.recyclerViewPromoHeader.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        return RowViewHolder(binding)
    }

    override fun onBindViewHolder(
        items: List<AdapterItem>,
        onItemClickListener: OnItemClickListener<AdapterItem>?,
        state: Bundle?,
        adapterInterface: AdapterInterface?,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val pods = (items[position] as HeaderPromotionsDictionary).promotionsPagePodList
        (holder as RowViewHolder).binding.recyclerViewPromoHeader.adapter = PodsAdapter(pods)
    }

    private class RowViewHolder(val binding: PromoHeaderRowContainerBinding) : RecyclerView.ViewHolder(binding.root)

    private class PodViewHolder(val binding: PromopodBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter keeps the list it was given, and its item count is that list's size.
     */
    private class PodsAdapter(private val pods: List<PromotionsPagePod>) : RecyclerView.Adapter<PodViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodViewHolder =
            PodViewHolder(PromopodBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: PodViewHolder, position: Int) {
            val pod = pods[position]
            holder.binding.apply {
                // Orientation is read on every bind. In landscape a null landscape URL falls back
                // to the portrait URL; in portrait only the portrait URL is used.
                val landscape = root.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                AppDepComponent.componentDep.imageProviderInterface.loadImage(
                    if (landscape) pod.landscapeImageUrl ?: pod.portraitImageUrl else pod.portraitImageUrl, imageViewPromoPod, null
                )
                txtViewTitle.text = pod.title
                // Each terms line goes on its own line, so ["A", "B"] shows as two lines; a null
                // list sets null text.
                txtViewLegalText.text = pod.termsAndConditions?.joinToString("\n")
                showCallToAction(txtViewTC, pod.secondaryCallToAction)
                showCallToAction(txtViewActionButton, pod.callToActionDictionary)
            }
        }

        override fun getItemCount(): Int = pods.size

        /**
         * The view carries the call to action's text and runs it when tapped; it is gone when there is none.
         */
        private fun showCallToAction(view: TextView, callToAction: CallToAction?) {
            // A null call to action hides the view and leaves its text null.
            view.visibility = if (callToAction == null) View.GONE else View.VISIBLE
            view.text = callToAction?.text
            // The listener holds the call to action of this bind, and each bind replaces it, so a
            // recycled view never runs an earlier pod's action.
            view.setOnClickListener {
                (AppDepComponent.componentDep.orchestratorInterface.ctaProvider as? CallToActionListener)?.handle(callToAction)
            }
        }
    }
}
