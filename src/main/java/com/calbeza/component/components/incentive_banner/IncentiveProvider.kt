package com.calbeza.component.components.incentive_banner

/**
 * What the home feed asks of the incentive provider: the player's incentive status (whether the
 * player has deposited, can play, when next) and the featured page row for a banner of the feed.
 */
interface IncentiveProvider {
    fun getIncentiveBannerStatusData(): IncentiveBannerState?

    fun getIncentiveDisplayableItem(incentiveBanner: IncentiveBanner): IncentiveDisplayableItem
}
