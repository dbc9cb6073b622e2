/*
 * Holds the country-allowed answer, a flag plus an optional domain, and drives its request cycle.
 * A request goes out only when no hold-off is registered under the REQUEST type's string. The
 * hold-off is added before sending and removed in both the success and failure handlers, so
 * between those points a repeated request is skipped. performDownload starts the network call with
 * a callback that wraps the given status callback. The feed can also be passed as a Parcelable: it
 * writes the flag and then the domain, and reads them back in the same order.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.HoldOffProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.calbeza.orchestrator.uiEvents.CountryAllowedEvent
import com.google.gson.annotations.SerializedName

/**
 * Feed for the country allowed api; its converted response is held by this class.
 *
 * @property isCountryAllowed false if the result is a failure
 */
class CountryAllowedFeed(
    @field:SerializedName("result") var isCountryAllowed: Boolean = false,
    @field:SerializedName("performant_domain") var performantDomain: String? = null
) : BaseFeed(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false, and createFromParcel turns any
        // nonzero value back into true. For example, true is written as 1, and readInt() != 0
        // gives true again. The reads in createFromParcel must follow this same field order.
        out.writeInt(if (isCountryAllowed) 1 else 0)
        out.writeString(performantDomain)
    }

    class CountryAllowedParcelCreator : Parcelable.Creator<CountryAllowedFeed> {
        override fun createFromParcel(parcel: Parcel): CountryAllowedFeed =
            CountryAllowedFeed(parcel.readInt() != 0, parcel.readString())

        override fun newArray(size: Int): Array<CountryAllowedFeed?> = arrayOfNulls(size)
    }

    /**
     * CountryAllowed message types
     */
    object CountryAllowedMessageTypes {
        val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_COUNTRY_ALLOWED_REQ
        val SUCCESS_ACK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_COUNTRY_ALLOWED_ACK
        val FAILURE_NAK: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_COUNTRY_ALLOWED_NAK
        val SUCCESS_EVENT: UIEventMessageType = UIEventMessageType.COUNTRY_ALLOWED_API
        val FAILURE_EVENT: UIEventMessageType = UIEventMessageType.COUNTRY_ALLOWED_API_FAILURE
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryAllowedFeed> = CountryAllowedParcelCreator()

        fun sendRequestMessage() {
            if (!HoldOffProvider.getInstance().isHeldOff(CountryAllowedMessageTypes.REQUEST.toString())) {
                // The hold-off is marked before sending, so a second call made while this request
                // is pending finds it held off and does nothing.
                HoldOffProvider.getInstance().addInTransitHoldOff(CountryAllowedMessageTypes.REQUEST.toString())
                BundleFeedConverter.sendRequestMessage(CountryAllowedMessageTypes.REQUEST)
            }
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            HoldOffProvider.getInstance().removeHoldOff(CountryAllowedMessageTypes.REQUEST.toString())
            // The domain the check names is kept for what is built on it (session cookies, market domains).
            dataBundle.fromBundle<CountryAllowedFeed>()?.performantDomain?.let { AppDep.dep.clientConstantsProvider.performantDomain = it }
            // The bundle is converted a second time for the event. When the domain is null, the
            // stored performantDomain is left as it was and the success event is still raised.
            CountryAllowedEvent(CountryAllowedMessageTypes.SUCCESS_EVENT, dataBundle.fromBundle<CountryAllowedFeed>())
        }

        fun sendFailureEvent() {
            HoldOffProvider.getInstance().removeHoldOff(CountryAllowedMessageTypes.REQUEST.toString())
            CountryAllowedEvent(CountryAllowedMessageTypes.FAILURE_EVENT)
        }

        fun performDownload(downloadStatus: DownloadStatusCallback) {
            DownloadTask.executeDownloadRequestGamingServices(CountryAllowedMessageTypes.REQUEST, CountryAllowedDownloadCallback(downloadStatus))
        }

        fun cancelAllCurrentRequests() {
            DownloadTask.cancelDownloadRequest(CountryAllowedMessageTypes.REQUEST)
        }
    }
}
