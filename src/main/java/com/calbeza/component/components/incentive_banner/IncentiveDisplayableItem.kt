package com.calbeza.component.components.incentive_banner

import com.calbeza.component.adapter_framework.Category

/**
 * The incentive (prize matcher) banner row of the featured page, as IncentivePrizeMatcherBanner
 * shows it: the logo, promo text, either the play button (isPlayable) or the time of the next play,
 * the looping background video and the terms line with its link.
 */
data class IncentiveDisplayableItem(
    val bannerType: String? = null,
    val isPlayable: Boolean = false,
    val promoText: String = "",
    val playAgainText: String? = null,
    val localPlayAgainTime: String? = null,
    val playBtnText: String = "",
    val logoImage: String? = null,
    val backgroundImage: String? = null,
    val gameToken: String? = null,
    val nextPlayTime: String? = null,
    val playUrl: String? = null,
    override val displayOrder: Int = 0,
    val videoBackground: String? = null,
    val bannerStyle: String? = null,
    val termsAndConditionsText: String? = null,
    val termsAndConditionsLinkUrl: String? = null,
    val termsAndConditionsLinkText: String? = null
) : Category
