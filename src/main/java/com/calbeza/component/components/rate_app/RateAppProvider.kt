package com.calbeza.component.components.rate_app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.ResultReceiver
import com.calbeza.component.AppDepComponent
import com.calbeza.component.enums.Environment
import com.calbeza.component.enums.LogLevel
import com.calbeza.component.enums.Store
import com.calbeza.component.interfaces.Logger
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.GenericUIEvent
import com.calbeza.component.uiEvents.UIEventDispatcher
import com.calbeza.component.uiEvents.UIEventMessageType
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import org.greenrobot.eventbus.Subscribe
import webviewevents.WebViewResultSender

class RateAppProvider(applicationContext: Context) : BaseProvider(), RateAppController {

    private companion object {

        @Deprecated("ASKED_FOR_REVIEW_LOG_MESSAGE is for Unit and Instrumentation testing only! Do not use this value in production code!")
        const val ASKED_FOR_REVIEW_LOG_MESSAGE = "RateMyAppProvider: We asked Google to show the RateApp flow."

        @Deprecated("SHOULD_NOT_DISPLAY_LOG_MESSAGE is for Unit and Instrumentation testing only! Do not use this value in production code!")
        const val SHOULD_NOT_DISPLAY_LOG_MESSAGE =
            "RateMyAppProvider: ShouldDisplay evaluated false, we are not asking Google to show the RateApp flow."

        @Deprecated("FLOW_REQUEST_FAILED_LOG_MESSAGE is for Unit and Instrumentation testing only! Do not use this value in production code!")
        const val FLOW_REQUEST_FAILED_LOG_MESSAGE =
            "RateMyAppProvider: Failed to get a RateApp flow, so we did not asked Google to show the RateApp flow."

        @Deprecated("FILENAME is for Unit and Instrumentation testing only! Do not use this value in production code!")
        const val FILENAME: String = "RateMyAppPrefs"

        @Deprecated("BALANCE_KEY is for Unit and Instrumentation testing only! Do not use this value in production code!")
        const val BALANCE_KEY = "BALANCE"

        @Deprecated("LAST_REQUESTED_DATE_KEY is for Unit and Instrumentation testing only! Do not use this value in production code!")
        const val LAST_REQUESTED_DATE_KEY: String = "LAST_REQUESTED_DATE"

        @Deprecated("LAST_VERSION_STORED_KEY is for Unit and Instrumentation testing only! Do not use this value in production code!")
        const val LAST_VERSION_STORED_KEY: String = "LAST_VERSION_STORED"

        /**
         * 90 days × 86,400,000 ms per day = 7,776,000,000 ms.
         */
        @Deprecated("MINIMUM_REVIEW_INTERVAL is for Unit and Instrumentation testing only! Do not use this value in production code!")
        const val MINIMUM_REVIEW_INTERVAL: Long = 7_776_000_000//90 days

        /**
         * The review flow was launched: the version is marked only now, so a failed flow request
         * leaves the prompt available for this version, and the receiver gets 1.
         */
        @JvmStatic
        fun handleReviewRequestComplete(provider: RateAppProvider, resultReceiver: ResultReceiver?, task: Task<Void>) {
            provider.logger.log(LogLevel.DEBUG, ASKED_FOR_REVIEW_LOG_MESSAGE, null, null)
            provider.setDoNotShowAgain()
            resultReceiver?.send(1, Bundle())
        }
    }


    /**
     * This private file holds the pre-game balance, the last request time and the version code the
     * flow was last shown for.
     */
    private val prefs: SharedPreferences = applicationContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)

    private val manager: ReviewManager = run {
        val context: Context = applicationContext.applicationContext ?: applicationContext
        ReviewManagerFactory.create(context)
    }

    init {
        register()
    }

    /**
     * Requests a review flow from Google Play and, when one is obtained, launches it on the given activity.
     * The result receiver gets 1 once the flow was launched and -1 if no flow could be obtained.
     */
    override fun showRateMyAppDialog(activity: Activity, resultReceiver: ResultReceiver?) {
        // Request the review flow from the review service
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                // Completes once Google Play has handled the review flow
                manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { launch ->
                    handleReviewRequestComplete(this, resultReceiver, launch)
                }
            } else {
                logger.log(LogLevel.DEBUG, FLOW_REQUEST_FAILED_LOG_MESSAGE, null, null)
                resultReceiver?.send(-1, Bundle())
            }
        }
    }

    /**
     * The balance is stored as the raw bits of the Double in a Long, which round-trips exactly.
     * With nothing stored, 0L decodes to 0.0.
     */
    private fun getBeforeGameBalance(): Double = Double.fromBits(prefs.getLong(BALANCE_KEY, 0L))

    override fun gamePlayStarting(portefeuilleBalance: Double?) {
        // A null balance is stored as 0.0.
        prefs.edit().putLong(BALANCE_KEY, (portefeuilleBalance ?: 0.0).toBits()).apply()
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val event = getUiEvent()

            when(event.uiEventType) {
                UIEventMessageType.GAMEPLAY_IS_FINISHED -> {
                    AppDepComponent.componentDep.orchestratorInterface.userProfileProviderInterface?.totalBalance?.let {
                        // isTimeToDisplayDialog also records the request time when it returns
                        // true, so this check has a side effect.
                        if(isTimeToDisplayDialog(it.toDouble())) {
                            UIEventDispatcher(UIEventMessageType.RATE_MY_APP_SHOW)
                        }
                    }

                }
                else -> {}
            }

            // Every event, handled here or not, is still passed on to the base provider.
            super.handleIncomingEvents(event)
        }
    }
    override fun isShutdownRequired(): Boolean {
        return true
    }

    /**
     * This method determines if we should prompt Google to showing a flow. Internally it proxies a call to a private method called
     * 'shouldDisplayAlert' that takes 2 parameters those being the current balance and last requested date (in milliseconds) if there is one
     */
    override fun isTimeToDisplayDialog(currentBalance: Double?): Boolean {
        var toDisplay = false

        if (shouldDisplayAlert(currentBalance, lastRequestedDate)) {
            // The time is recorded when the decision is made, before any flow is requested. The
            // interval therefore restarts even if Google Play ends up showing nothing.
            setLastRequestedDate(System.currentTimeMillis())
            toDisplay = true
        } else {
            logger.log(LogLevel.DEBUG, SHOULD_NOT_DISPLAY_LOG_MESSAGE, null, null)
        }

        return toDisplay
    }

    @Subscribe
    fun onEventMessage(message: GenericUIEvent<*>) {
        addToUIEventQueue(message)
    }

    /**
     * The game screen's GAMEPLAY_IS_FINISHED (a game closed) comes as a WebViewResultSender.
     */
    @Subscribe
    fun onEventMessage(message: WebViewResultSender<*>) {
        addToUIEventQueue(message)
    }

    @SuppressLint("ApplySharedPref")
    override fun reset() {
        // commit writes synchronously, so the cleared state is on disk before reset returns.
        prefs.edit().clear().commit()
    }

    /**
     * This is true only when a version was stored and it equals the current version code. Any
     * other version code allows the prompt again.
     */
    private val doNotShowAgain: Boolean
        get() = prefs.contains(LAST_VERSION_STORED_KEY) &&
            AppDepComponent.componentDep.dynamicConstantsInterface.appVersionCode ==
            prefs.getInt(LAST_VERSION_STORED_KEY, -1)

    private val environment: String
        get() = AppDepComponent.componentDep.dynamicConstantsInterface.environment

    private val lastRequestedDate: Long?
        get() {
            // The contains check separates "never requested" (null) from a stored value of 0.
            return if (prefs.contains(LAST_REQUESTED_DATE_KEY)) {
                prefs.getLong(LAST_REQUESTED_DATE_KEY, 0)
            } else {
                null
            }
        }

    private val store: String
        get() = AppDepComponent.componentDep.dynamicConstantsInterface.getStore()

    private val logger: Logger
        get() = AppDepComponent.componentDep.orchestratorInterface.logger

    /**
     * Checks the feature flag provider to see if 'RateMyApp' is enabled
     */
    private fun isFeatureEnabled(): Boolean {
        return AppDepComponent.componentDep.hardcodedFeaturesProvider?.isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.RateMyApp) ?: false
    }

    /**
     * Checks whether this is the Google Play store build
     */
    private fun isPlayStore(): Boolean {
        return store.equals(Store.GooglePlay.flavor(), ignoreCase = true)
    }

    /**
     * We want this to run 3 months apart (90 days) unless we are not in live in which case we just run it every minute (60,000 ms)
     */
    private fun minimumReviewInterval(): Long {
        return if (environment.equals(Environment.Live.toString(), ignoreCase = true)) {
            MINIMUM_REVIEW_INTERVAL
        } else {
            60000
        }
    }

    private fun setDoNotShowAgain() {
        val versionCode = AppDepComponent.componentDep.dynamicConstantsInterface.appVersionCode
        prefs.edit().putInt(LAST_VERSION_STORED_KEY, versionCode).apply()
    }

    private fun shouldDisplayAlert(currentBalance: Double?, lastRequestedDate: Long?): Boolean {
        val lastRequestInterval = calculateLastRequestInterval(lastRequestedDate)
        val beforeBalance: Double = getBeforeGameBalance()
        // The comparison is strictly greater. An unchanged balance, or a null balance against a
        // stored 0.0, does not count.
        val biggerBalance = (currentBalance ?: 0.0) > beforeBalance

        // Only when not already shown for this version, the balance is bigger than before the game and, if it was requested before, the minimum interval has passed.
        return !doNotShowAgain && isFeatureEnabled() && isPlayStore() &&
                biggerBalance && (lastRequestedDate == null || lastRequestInterval >= minimumReviewInterval())
    }

    /**
     * Returns 0 when there was no earlier request, but shouldDisplayAlert tests for null first in
     * that case. If the clock was set back, the result is negative and fails the interval check.
     */
    private fun calculateLastRequestInterval(lastUpdatedDate: Long?): Long {
        return if (lastUpdatedDate != null) {
            val currentTime = System.currentTimeMillis()
            currentTime - lastUpdatedDate
        } else {
            0
        }
    }

    private fun setLastRequestedDate(mostRecentUpdate: Long) {
        prefs.edit().putLong(LAST_REQUESTED_DATE_KEY, mostRecentUpdate).apply()
    }
}
