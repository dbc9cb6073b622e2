/*
 * Shows a slider row for a jackpot category. bind loads the background and logo and fills the
 * level labels. It then gathers a jackpot code, provider region id and regulated zone id from each
 * GameDictionary in the category. The jackpot provider from the app dependency component uses that
 * list to decide whether the row is shown and to supply the value text for the MIGHTY, MAJOR and
 * MINI levels. onAttached and onDetached add and remove this holder as a listener, so provider
 * updates refresh the values in between.
 */
package com.calbeza.component.components.jackpot_slider

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.JackpotSliderViewHolderBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ComponentResources
import com.calbeza.component.adapter_framework.ActiveCategoriesAdapter
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.components.slider.SliderDisplayableItem
import com.calbeza.component.components.slider.SliderViewHolder
import com.calbeza.component.interfaces.ImageProviderInterface
import com.calbeza.component.utilities.ImageCallbackHelper
import com.calbeza.component.utilities.ImageType
import jackpot.JackpotCategory

/**
 * Displays jackpot slider
 * @param jackpotSliderViewholderBinding binding of the jackpot slider view
 */
class JackpotSliderViewHolder(private val jackpotSliderViewholderBinding: JackpotSliderViewHolderBinding) :
    SliderViewHolder(jackpotSliderViewholderBinding.root),
    JackpotsOfSliderInterface.OnJackpotsChangedListener {

    /**
     * Jackpot code, provider region id and regulated zone id
     * of each game dictionary in the slider
     */
    private var jackpotData: MutableList<Triple<String, Int, Int>> = mutableListOf()

    /**
     * Looked up through the dependency component on every call; when no jackpot provider is set
     * this is null, and every caller then skips its work.
     */
    private fun getJackpotProvider(): JackpotsOfSliderInterface? {
        return AppDepComponent.componentDep.jackpotProvider?.getJackpotsOfSliderProvider()
    }


    private fun isJackpotEnabled(): Boolean {
        // Passes a copy of jackpotData; with no provider the result is false, which keeps the row
        // hidden and its values untouched.
        return getJackpotProvider()?.isJackpotSliderEnabled(jackpotData.toList()) ?: false
    }

    private fun loadImage(url: String?, mImageView: ImageView?, callback: ImageProviderInterface.ImageCallback) {
        if (mImageView != null) {
            // The image path is appended to the client's CDN base URL and loaded with the pod
            // border resource and the given callback; nothing is loaded when the view is null.
            AppDepComponent.componentDep.imageProviderInterface.loadImage(
                AppDepComponent.componentDep.clientConstantsInterface.cdnUrl + url,
                mImageView,
                ComponentResources.pod_border,
                callback
            )
        }
    }

    /**
     * Update jackpot logic
     */
    private fun updateJackpots() {
        // jackpotData is filled only in bind, so before the first bind this check runs against an
        // empty list.
        if (isJackpotEnabled()) { // Only do this if the jackpot slider is in use
            getJackpotProvider()?.let { provider ->
                jackpotSliderViewholderBinding.jackpotSliderJackpotJackpotColumn?.apply {
                    // Each level lookup gets its own copy of jackpotData; a null result leaves
                    // whatever text the view already shows.
                    provider.getJackpotResult(
                        JackpotsOfSliderInterface.JackpotLevel.MIGHTY,
                        jackpotData.toList()
                    )?.let { jackpotMightyValue ->
                        jackpotTopHalfColumn.textViewJackpotLargeValue.text = jackpotMightyValue
                    }

                    // MAJOR fills the medium column and MINI fills the small column.
                    jackpotBottomHalfColumn.apply {
                        provider.getJackpotResult(
                            JackpotsOfSliderInterface.JackpotLevel.MAJOR,
                            jackpotData.toList()
                        )?.let { jackpotMajorValue ->
                            jackpotMediumCol.textViewJackpotMediumValue.text = jackpotMajorValue
                        }

                        provider.getJackpotResult(
                            JackpotsOfSliderInterface.JackpotLevel.MINI,
                            jackpotData.toList()
                        )?.let { jackpotMiniValue ->
                            jackpotSmallCol.textViewJackpotSmallValue.text = jackpotMiniValue
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the item when the jackpot slider is enabled,
     * otherwise hides it and collapses it to a height and width of zero
     */
    private fun updateVisibility() {
        // Layout
        itemView.apply {
            // When disabled, the item is GONE and its params are set to zero height and width;
            // when enabled, it wraps content in height and fills the parent in width.
            visibility = if (isJackpotEnabled()) View.VISIBLE else View.GONE
            (layoutParams as RecyclerView.LayoutParams).apply {
                height = if (isJackpotEnabled()) LinearLayout.LayoutParams.WRAP_CONTENT else 0
                width = if (isJackpotEnabled()) LinearLayout.LayoutParams.MATCH_PARENT else 0
                // Reassigning the params makes the view apply the changed size.
                itemView.layoutParams = this
            }
        }
    }

    companion object {
        /**
         * Used as the tag passed to the image callbacks; it is empty if the class has no canonical
         * name.
         */
        val TAG: String = JackpotSliderViewHolder::class.java.canonicalName ?: ""
    }

    /**
     * Constructs slider for jackpots
     */
    override fun bind(sliderDisplayableItem: SliderDisplayableItem, sliderRecyclerAdapter: ActiveCategoriesAdapter)
    {
        // The base bind runs first, and then the inner list is centred horizontally; its params
        // must be LinearLayout.LayoutParams or the cast throws.
        super.bind(sliderDisplayableItem, sliderRecyclerAdapter)
        (recyclerView.layoutParams as LinearLayout.LayoutParams).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        (sliderDisplayableItem as JackpotCategory).apply {
            jackpotSliderViewholderBinding.apply {
                // Jackpot Slider Background
                loadImage(
                    backgroundImage,
                    imageViewJackpotSliderBackground,
                    ImageCallbackHelper.imageCallback(TAG, ImageType.BACKGROUND_IMAGE_TYPE)
                )

                // The column binding is nullable; when it is null the level labels are not set,
                // but the background and jackpot data are still handled.
                jackpotSliderJackpotJackpotColumn?.apply {
                    // Top Half Column
                    jackpotTopHalfColumn.apply {
                        // Label
                        textViewJackpotLarge.text = largeJackpot


                        // Logo
                        loadImage(
                            logoImage,
                            imageViewLogo,
                            ImageCallbackHelper.imageCallback(TAG, ImageType.LOGO_IMAGE_TYPE)
                        )
                    }

                    // Bottom Half Column
                    jackpotBottomHalfColumn.apply {
                        jackpotMediumCol.textViewJackpotMedium.text =
                            mediumJackpot

                        jackpotSmallCol.textViewJackpotSmall.text = smallJackpot
                    }
                }

                // Cleared before refilling so that a recycled holder does not keep entries from
                // the category it showed before.
                jackpotData.clear()
                // Only add game dictionaries
                gameDictionariesForCategory.forEach {
                    // Entries that are not GameDictionary are skipped, and missing fields fall
                    // back to "" or 0; for example, two game dictionaries plus one other item give
                    // two triples.
                    if (it is GameDictionary) {
                        jackpotData.add(
                            Triple(
                                (it.jackpotCode ?: ""),
                                (it.providerRegionId ?: 0),
                                (it.regulatedZoneId ?: 0)
                            )
                        )
                    }
                }

                // Update visibility after jackpot data is populated
                updateVisibility()

                // Runs after the list is rebuilt and visibility is set, so the values come from
                // the current category and are only written when the slider is enabled.
                updateJackpots()
            }
        }
    }

    /**
     * Hides the slider title
     */
    override fun initTextViewSliderTitle(text: String) {
        // The text passed in is ignored, so this slider never shows a title.
        textViewSliderTitle.visibility = View.GONE
    }

    /**
     * Pairs with onDetached, which removes the same listener; between the two calls, provider
     * updates reach onJackpotsUpdated.
     */
    internal fun onAttached() {
        // Update Interface for Jackpots Slider
        getJackpotProvider()?.addOnJackpotsChangedListener(this)
    }

    internal fun onDetached() {
        // Clean up Interface for Jackpots Slider
        getJackpotProvider()?.removeJackpotsChangedListener(this)
    }

    /**
     * Re-reads all three level values for the data from the last bind; it does nothing while the
     * slider is disabled.
     */
    override fun onJackpotsUpdated() {
        updateJackpots()
    }
}
