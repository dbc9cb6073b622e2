package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.interfaces.CompletionReceiver
import com.calbeza.orchestrator.network.DownloadCallback
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The user's current limits (getuserlimits): session limits in minutes per day, week and month, the
 * maximum balance and the deposit limits per 24 hours, 7 and 30 days.
 */
@Parcelize
class UserLimits(
    @SerializedName("sessionLimitDaily") var sessionLimitDaily: Int? = null,
    @SerializedName("sessionLimitWeekly") var sessionLimitWeekly: Int? = null,
    @SerializedName("sessionLimitMonthly") var sessionLimitMonthly: Int? = null,
    @SerializedName("maximumBalance") var maximumBalance: Double? = null,
    @SerializedName("depositLimit24Hour") var depositLimit24Hour: Double? = null,
    @SerializedName("depositLimit7Day") var depositLimit7Day: Double? = null,
    @SerializedName("depositLimit30Day") var depositLimit30Day: Double? = null
) : BaseFeed(), Parcelable

/**
 * Asks for the user's limits; the answer goes back to the receiver the request carries: success
 * with the UserLimits under BaseFeed.DATA_OBJECT, or failure.
 */
object UserLimitsFeed {

    private const val RESULT_RECEIVER = "RESULT_RECEIVER"

    val REQUEST: ServiceMessageType = ServiceMessageType.SERVICE_EVENT_GET_USER_LIMITS_REQ

    fun sendRequestMessage(receiver: CompletionReceiver) {
        BundleFeedConverter.sendRequestMessage(REQUEST, Bundle().apply { putParcelable(RESULT_RECEIVER, receiver) })
    }

    fun performDownload(dataBundle: Bundle) {
        DownloadTask.executeDownloadRequestGamingServices(REQUEST, UserLimitsCallback(dataBundle.getParcelable(RESULT_RECEIVER)), dataBundle)
    }

    class UserLimitsCallback(private val receiver: CompletionReceiver?) : DownloadCallback<UserLimits, ErrorResponse>() {
        override fun onSuccess(data: UserLimits?) {
            receiver?.onComplete(true, data?.dataPayload)
        }

        override fun onFailure(error: ErrorResponse?) {
            receiver?.onComplete(false, error?.dataPayload)
        }
    }
}
