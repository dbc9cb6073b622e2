/*
 * Subscribes to the jackpot amounts topic, keeps the latest raw payload and forwards its parsed
 * form to a game pod provider and a slider provider. Each message stores the string, then
 * updateJackpots reparses it through the jackpots getter. A one-second timer drives onTimerTicked
 * on both providers.
 */
package com.calbeza.orchestrator.providers.jackpots

import com.calbeza.component.interfaces.OneSecondListener
import com.calbeza.component.interfaces.JackpotProviderInterface
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.providers.TopicSubscriptionProvider
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import models.JackpotItem
import models.JackpotsResponse

class JackpotProvider: TopicSubscriptionProvider(JACKPOTS_TOPIC), OneSecondListener, JackpotProviderInterface {

    /**
     * The payload must be stored first, because the jackpots getter parses jackpotData rather than
     * the data argument.
     */
    override var onDataReceived : (String, String) -> Unit = { topic, data ->
        jackpotData.value = data

        updateJackpots(jackpots)
    }

    /**
     * Subclassing TypeToken keeps the generic type at runtime, so Gson can build an
     * ArrayList<JackpotItem>.
     */
    class JackpotTypeToken : TypeToken<JackpotItem>()
    class JackpotListTypeToken : TypeToken<java.util.ArrayList<JackpotItem>>()

    private val jackpotsOfSliderProvider = com.calbeza.orchestrator.providers.jackpots.SliderJackpotsProvider()
    private val jackpotsOfGamePodProvider = com.calbeza.orchestrator.providers.jackpots.GamePodJackpotsProvider()

    // JackpotDataSource is a Java interface: its getters are overridden as functions.
    override fun getJackpotsOfSliderProvider() = jackpotsOfSliderProvider
    override fun getJackpotsOfGamePodProvider() = jackpotsOfGamePodProvider

    private val jackpotData = MutableStateFlow<String?>(null)

    /**
     * Runs after the property initializers above it, so both sub-providers and jackpotData exist
     * before messages or timer ticks can arrive.
     */
    init {
        register()

        AppDep.dep.activityLifeCycleSafeTimers.registerOneSecondListener(this)
    }

    override fun eventFired(): Boolean {
        jackpotsOfGamePodProvider.onTimerTicked()
        jackpotsOfSliderProvider.onTimerTicked()

        return false
    }

    override fun isShutdownRequired(): Boolean = true

    /**
     * Parses again on every read: a payload starting with "[" becomes a list, any other payload
     * becomes a one-element list, and no payload gives JackpotsResponse(null).
     */
    val jackpots: JackpotsResponse
        get() {
            val gson = GsonBuilder().create()
            val typeJackpotItem = JackpotTypeToken().type
            val typeListOfJackpotItem = JackpotListTypeToken().type
            val jackpots = if (jackpotData.value != null) {
                if (jackpotData.value!!.startsWith("[")) {
                    gson.fromJson<List<JackpotItem>>(jackpotData.value!!, typeListOfJackpotItem)
                } else {
                    listOf(gson.fromJson<JackpotItem>(jackpotData.value!!, typeJackpotItem))
                }
            } else {
                null
            }

            return JackpotsResponse(jackpots)
        }

    fun updateJackpots(response : JackpotsResponse?) {
        jackpotsOfGamePodProvider.updateJackpots(response)
        jackpotsOfSliderProvider.updateJackpots(response)
    }

    private companion object {
        const val JACKPOTS_TOPIC = "jackpotamounts_"
    }
}
