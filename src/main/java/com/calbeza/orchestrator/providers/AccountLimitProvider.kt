/*
 * Forwards the base provider's account-limit completion and seen notifications to their feeds,
 * spreading each id array into the feeds' vararg request calls.
 */
package com.calbeza.orchestrator.providers

import accountlimits.AccountLimitProviderBase
import com.calbeza.orchestrator.feeds.AccountLimitFeed
import com.calbeza.orchestrator.feeds.AccountSeenFeed

class AccountLimitProvider : AccountLimitProviderBase() {

    override fun isShutdownRequired(): Boolean = true

    override fun sendAccountLimitComplete(ubiids: IntArray) {
        AccountLimitFeed.sendRequestMessage(*ubiids)
    }

    override fun sendAccountLimitSeen(ubiids: IntArray) {
        AccountSeenFeed.sendRequestMessage(*ubiids)
    }
}
