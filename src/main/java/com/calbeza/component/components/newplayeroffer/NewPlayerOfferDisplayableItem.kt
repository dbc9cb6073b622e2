package com.calbeza.component.components.newplayeroffer

/**
 * The new-player offer banner: its images and texts, the free spins won and left, the dates of
 * the next go and the claim deadline, and the flags of where the banner is (login asked, items
 * clickable, item selected, win shown, animation finished).
 */
data class NewPlayerOfferDisplayableItem(
    val nextToGoProjectedRefreshDate: Long? = null,
    val backgroundImage: String? = null,
    val logoImage: String? = null,
    val headerText: String? = null,
    val winHeader: String? = null,
    val winHeaderNoGoLeft: String? = null,
    val freeSpinsClaim: String? = null,
    val remainingText: String? = null,
    val revealText: String? = null,
    val claimLogo: String? = null,
    val expiredLogo: String? = null,
    val pickLogo: String? = null,
    val buttonImageFirst: String? = null,
    val buttonImageSecond: String? = null,
    val buttonImageThird: String? = null,
    val nextToGoText: String? = null,
    val loginText: String? = null,
    val termsAndConditionsLinkText: String? = null,
    val termsAndConditionsLinkUrl: String? = null,
    val termsAndConditionsText: String? = null,
    var loginBtnVisible: Boolean = false,
    var winVisibility: Boolean = false,
    var itemsClickable: Boolean = true,
    var animationFinished: Boolean = false,
    var itemSelected: Boolean = false,
    val maxDeposit: String? = null,
    val freeSpinsRemaining: String? = null,
    val nextToGoValue: String? = null,
    val claimByValue: String? = null
)
