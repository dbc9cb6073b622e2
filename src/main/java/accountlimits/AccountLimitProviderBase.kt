package accountlimits

import com.calbeza.component.BaseComponent

/**
 * The account-limit module of the markets with AccountLimits: marks the limit-breach notifications
 * of the given ids as seen or as complete on the backend, as its market's provider sends them.
 */
abstract class AccountLimitProviderBase : BaseComponent() {

    abstract fun sendAccountLimitComplete(ubiids: IntArray)

    abstract fun sendAccountLimitSeen(ubiids: IntArray)

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
