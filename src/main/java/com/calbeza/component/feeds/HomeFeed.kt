/*
 * Holds a parsed home feed response and turns it into the sorted list of Category rows the home
 * page shows. getGameCategories combines feed data (promotions header, curated and jackpot
 * sliders, dual drop banners, incentive banner, recently played) with rows and data pulled from
 * providers on AppDepComponent.componentDep. Several rows are gated on feature flags or on their
 * game tokens resolving to dictionary entries. Parceling writes each nullable list as a presence
 * flag, then a size and the items, and HomeFeedCreator reads them back in exactly that order, so
 * both sides must change together.
 */
package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.AppDepComponent
import com.calbeza.component.adapter_framework.Category
import com.calbeza.component.adapter_framework.CategoryComparator
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.components.incentive_banner.IncentiveBanner
import com.calbeza.component.components.incentive_banner.IncentiveGameChecker
import com.calbeza.component.components.rooms.RoomsFeatureFlags
import com.calbeza.component.components.slider.SliderDisplayableItem
import com.calbeza.component.providers.HardcodedFeaturesProvider
import jackpot.JackpotCategory
import com.calbeza.component.components.because_you_played.GameTokenMapper
import com.calbeza.component.components.dualdrop_slider.DualDropCategory
import com.calbeza.component.components.dualdrop_slider.DualDropView
import java.util.Objects

/**
 * dualDropViewList defaults to an empty list rather than null, so a feed built with defaults
 * parcels it as flag 1 and size 0.
 */
open class HomeFeed(
    var headerPromotionsDictionary: HeaderPromotionsDictionary? = null,
    var curatedCategoriesSlidersList: List<CuratedCategoriesSliders>? = null,
    var jackpotSliderList: List<JackpotSlider>? = null,
    var dualDropViewList: List<DualDropView>? = ArrayList(),
    var incentiveBanner: List<IncentiveBanner>? = null,
    var recentlyPlayed: CuratedCategoriesSliders? = null
) : BaseFeed(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeFeed> = HomeFeedCreator()
    }

    /**
     * Fetched from the games dictionary provider on every access rather than stored; an empty map
     * when the provider is missing or returns null.
     */
    val gameDictionariesList: Map<Int, GameDictionary>
        get() = AppDepComponent.componentDep.gamesDictionaryProvider?.getGamesDictionaries() ?: emptyMap()

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Comparing javaClass means an instance of a subclass of this open class never equals a
        // plain HomeFeed.
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val that = other as HomeFeed
        // recentlyPlayed is left out here and in hashCode, so feeds differing only in it compare
        // equal.
        return  headerPromotionsDictionary == that.headerPromotionsDictionary &&
                curatedCategoriesSlidersList == that.curatedCategoriesSlidersList &&
                jackpotSliderList == that.jackpotSliderList &&
                dualDropViewList == that.dualDropViewList &&
                incentiveBanner == that.incentiveBanner
    }

    /**
     * Hashes the same five fields that equals compares, so equal feeds get equal hash codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            headerPromotionsDictionary,
            curatedCategoriesSlidersList,
            jackpotSliderList,
            dualDropViewList,
            incentiveBanner
        )
    }

    /**
     * Builds a new list on every call, appending rows block by block; the final order comes from
     * the stable CategoryComparator sort at the end, so add order only matters between rows the
     * comparator ranks equal.
     */
    fun getGameCategories(): List<Category> {
        val categoryTypes = mutableListOf<Category>()

        // Promotions header: its pods' calls to action carry their promotion's name, for analytics.
        headerPromotionsDictionary?.let {
            // Runs on every call, before the header is added.
            updatePromotionCallToActions()
            categoryTypes.add(it)
        }

        // Pragmatic Bingo rooms row: taken from the rooms provider, not from the feed response.
        if (isPragmaticBingoFeatureEnabled()) {
            // Nothing is added when roomsProvider or its roomsData is null.
            AppDepComponent.componentDep.roomsProvider?.roomsData?.let { categoryTypes.add(it) }
        }

        curatedCategoriesSlidersList?.forEach { curatedCategoriesSliders ->
            if(curatedCategoriesSliders.recentlyPlayedGameIndex != null) {
                // A slider with recentlyPlayedGameIndex set is replaced by a row built from the
                // content provider's because-you-played data; nothing is added if that data, the
                // mapping result or its second part is null.
                AppDepComponent.componentDep.contentProviderInterface.becauseYouPlayedData?.let {
                    // The mapped pair's first part is appended to the description after a space,
                    // e.g. "Because you played" and "Game A" give "Because you played Game A";
                    // unlike the branch below, this row passes no doubleSlider value and skips the
                    // dictionary check.
                    GameTokenMapper.mapGameTokens(it, curatedCategoriesSliders.recentlyPlayedGameIndex?.toInt() ?: 0)?.let {
                            mappedSlidersData ->
                        mappedSlidersData.second?.let {
                            val mappedSliderCategoryType =
                                SliderDisplayableItem(
                                    curatedCategoriesSliders.tileSize, curatedCategoriesSliders.description + " " + mappedSlidersData.first, it,
                                    curatedCategoriesSliders.displayOrder
                                )
                            categoryTypes.add(mappedSliderCategoryType)
                        }
                    }
                }
            } else {
                // Plain curated sliders are added only when their tokens resolve to at least one
                // game dictionary entry, so sliders with no known games are dropped.
                if(hasDisplayableDictionaryData(curatedCategoriesSliders.gameTokensList)) {
                    val sliderCategoryType = SliderDisplayableItem(
                        curatedCategoriesSliders.tileSize,
                        curatedCategoriesSliders.description,
                        curatedCategoriesSliders.gameTokensList,
                        curatedCategoriesSliders.displayOrder,
                        curatedCategoriesSliders.doubleSlider
                    )
                    categoryTypes.add(sliderCategoryType)
                }
            }
        }

        // Every jackpot slider is added without a dictionary check; null images and jackpot
        // amounts become empty strings.
        jackpotSliderList?.forEach { jackpotSlider ->
            val sliderCategoryType = JackpotCategory(
                jackpotSlider.gameTokensList.toList(),
                jackpotSlider.displayOrder,
                jackpotSlider.backgroundImage ?: "",
                jackpotSlider.logoImage ?: "",
                jackpotSlider.largeJackpot ?: "",
                jackpotSlider.mediumJackpot ?: "",
                jackpotSlider.smallJackpot ?: "")
            categoryTypes.add(sliderCategoryType)
        }

        // Dual Drop banners: gated by the HardcodedFeaturesProvider.ProductFeature.DualDropBanner flag.
        if (isDualDropFeatureEnabled()) {
            dualDropViewList?.forEach { dualDropView ->
                val dualDropCategoryType = DualDropCategory(dualDropView)
                categoryTypes.add(dualDropCategoryType)
            }
        }

        // Incentive banner: only the first entry of the list is used.
        if (IncentiveGameChecker.isIncentiveEnabled()) {
            incentiveBanner?.let { incentiveBannerList ->
                if (incentiveBannerList.isNotEmpty()) {
                    val incentive = incentiveBannerList[0]
                    val incentiveProvider = AppDepComponent.componentDep.incentiveProvider
                    // With no incentive provider the banner is dropped even when the list has
                    // entries.
                    if (incentiveProvider != null) {
                        // Shown only when the status data is present and reports a deposit.
                        val statusData = incentiveProvider.getIncentiveBannerStatusData()
                        if (statusData?.hasDeposited == true) {
                            categoryTypes.add(
                                incentiveProvider.getIncentiveDisplayableItem(incentive)
                            )
                        }
                    }
                }
            }
        }

        // Prize Drop banner: gated by the InDevelopmentFeature.TeltaRaGoService flag. Like the
        // Pragmatic Bingo row it comes from a provider, not from the feed response.
        if (isTeltaRaFeatureEnabled()) {
            AppDepComponent.componentDep.teltaRaProvider?.let {
                // teltaRaRequest() is invoked on every build, just before
                // prizeDropsBannerDisplayableItem is read and added.
                it.teltaRaRequest()
                categoryTypes.add(it.prizeDropsBannerDisplayableItem)
            }
        }

        // Recently Played: uses the game tokens of the content provider's recently played slider.
        val recentlyPlayedData = AppDepComponent.componentDep.contentProviderInterface.getRecentlyPlayedCategorySlider()
        val recentlyPlayedGameTokens = recentlyPlayedData?.gameTokensList
        recentlyPlayed?.let { item ->
            // Guard with game data so a slider whose games all fail to resolve does not end
            // up as an empty 'recently played' tile.
            if (hasDisplayableDictionaryData(recentlyPlayedGameTokens)) {
                // The feed's recentlyPlayed only supplies tile size, description and display
                // order; the game tokens come from the content provider's slider, and no row is
                // added when recentlyPlayed is null.
                val sliderCategoryType = SliderDisplayableItem(
                    item.tileSize,
                    item.description,
                    recentlyPlayedGameTokens,
                    item.displayOrder
                )
                categoryTypes.add(sliderCategoryType)
            }
        }

        categoryTypes.sortWith(CategoryComparator())
        return categoryTypes
    }

    private fun isPragmaticBingoFeatureEnabled(): Boolean =
        RoomsFeatureFlags.isBingoAppEnabled()

    // Dual Drop release flag: treated as disabled when no HardcodedFeaturesProvider is available.
    private fun isDualDropFeatureEnabled(): Boolean {
        val provider = AppDepComponent.componentDep.hardcodedFeaturesProvider ?: return false
        return provider.isFeatureEnabled(
            HardcodedFeaturesProvider.ProductFeature.DualDropBanner
        )
    }

    // Prize Drop release flag: treated as disabled when no HardcodedFeaturesProvider is available.
    private fun isTeltaRaFeatureEnabled(): Boolean {
        val provider = AppDepComponent.componentDep.hardcodedFeaturesProvider ?: return false
        return provider.isFeatureEnabled(
            HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService
        )
    }

    /**
     * A no-op when headerPromotionsDictionary is null; getGameCategories calls it before adding
     * the header.
     */
    fun updatePromotionCallToActions() {
        headerPromotionsDictionary?.promotionsPagePodList?.forEach { promotionPod ->
            promotionPod.updateCallToActionsWithPromotionName()
        }
    }

    /**
     * True only when the provider exists and returns a non-empty list; a missing provider or a
     * null result counts as false.
     */
    private fun hasDisplayableDictionaryData(gameTokens: List<String>?): Boolean =
        AppDepComponent.componentDep.gamesDictionaryProvider?.getGameDictionaryListFromGameTokens(gameTokens)
            ?.isNotEmpty() == true

    /**
     * Layout: a header flag plus the header, then for each of the four lists either 1, size and
     * items or a lone 0, then recentlyPlayed. E.g. a null header, null curated list and jackpot
     * list [a, b] start the parcel with 0, 0, 1, 2, a, b.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The elvis branch runs only for null, because the let block returns Unit, never null.
        headerPromotionsDictionary?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run {
            out.writeInt(0)
        }

        curatedCategoriesSlidersList?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            // Curated sliders go through writeParcelable, which also records their class, while
            // the other lists call writeToParcel directly; the creator mirrors this with
            // readParcelable versus each type's CREATOR.
            list.forEach { out.writeParcelable(it, flags) }
        } ?: run {
            out.writeInt(0)
        }

        jackpotSliderList?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        } ?: run {
            out.writeInt(0)
        }

        dualDropViewList?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        } ?: run {
            out.writeInt(0)
        }

        incentiveBanner?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        } ?: run {
            out.writeInt(0)
        }

        // writeParcelable handles null itself, so recentlyPlayed needs no separate presence flag.
        out.writeParcelable(recentlyPlayed, flags)
    }

    class HomeFeedCreator : Parcelable.Creator<HomeFeed> {
        /**
         * Reads values in the exact order writeToParcel wrote them and passes them positionally to
         * the constructor; a flag of 0 yields null for that field.
         */
        override fun createFromParcel(`in`: Parcel): HomeFeed {
            return HomeFeed(
                if (`in`.readInt() == 0) {
                    null
                } else {
                    HeaderPromotionsDictionary.CREATOR.createFromParcel(`in`)
                },
                if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.let { parcel ->
                        val size = parcel.readInt()
                        ArrayList<CuratedCategoriesSliders>(size).apply {
                            repeat(size) {
                                // The class loader resolves the class name that writeParcelable
                                // stored with each slider.
                                add(parcel.readParcelable(HomeFeed::class.java.classLoader))
                            }
                        }
                    }
                },
                if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt().let { size ->
                        ArrayList<JackpotSlider>(size).apply {
                            repeat(size) { add(JackpotSlider.CREATOR.createFromParcel(`in`)) }
                        }
                    }
                },
                if (`in`.readInt() == 0) {
                    null
                } else {
                    `in`.readInt().let { size ->
                        ArrayList<DualDropView>(size).apply {
                            repeat(size) {
                                add(DualDropView.CREATOR.createFromParcel(`in`))
                            }
                        }
                    }
                },
                if (`in`.readInt() != 0) {
                    `in`.readInt().let { size ->
                        ArrayList<IncentiveBanner>(size).apply {
                            repeat(size) { add(IncentiveBanner.CREATOR.createFromParcel(`in`)) }
                        }
                    }
                } else {
                    null
                },
                `in`.readParcelable(HomeFeed::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<HomeFeed?> {
            return arrayOfNulls(size)
        }
    }
}
