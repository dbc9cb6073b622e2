/*
 * Requests a game launch from the gaming services and carries the answer, a launch URL and a
 * token, as a parcelable feed. sendRequestMessage builds a JSON body from the game token and
 * client constants, puts the caller's CompletionReceiver into the request bundle and posts it.
 * performDownload, sendSuccessEvent and sendFailureEvent all look that receiver up under
 * RESULT_RECEIVER_KEY, so the key ties a request to its reply. No hold-off check is made, so each
 * call posts a request.
 */
package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.interfaces.CompletionReceiver
import com.calbeza.component.interfaces.ResultReceiverWithSuccess
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.error.RequestErrorHandler
import com.calbeza.orchestrator.network.DownloadTask
import com.calbeza.orchestrator.providers.ClientConstantsProvider
import com.calbeza.orchestrator.services.DownloadStatusCallback
import com.calbeza.orchestrator.services.ServiceMessageType
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

public class GameLaunchFeed(

    @SerializedName("launch_url")
    var launchUrl: String? = null,

    @SerializedName("token")
    var token: String? = null
) : BaseFeed(), Parcelable {

    companion object {

        /**
         * Every client setting is read through the shared AppDep dependency holder on each call
         * rather than being stored here.
         */
        fun getClientConstantsProvider(): ClientConstantsProvider {
            return AppDep.dep.clientConstantsProvider
        }

        fun sendRequestMessage(gameToken: String, isDemo: Boolean, receiver: CompletionReceiver) {
            val bundle = Bundle()
            val posleProductId = getClientConstantsProvider().gameManagementProductId
            // Integer.parseInt throws NumberFormatException unless the configured product id is a
            // plain decimal integer, so "12" parses but "12a" fails; the operating system value
            // below is parsed the same way.
            val productId = Integer.parseInt(posleProductId)
            // Demo launches take the separate demo country code, all others the regular one.
            val country = if (isDemo) {
                getClientConstantsProvider().countryCodeForDemo
            } else {
                getClientConstantsProvider().countryCode
            }
            val languageCultureName = getClientConstantsProvider().languageCultureName
            val operatingSystem = getClientConstantsProvider().operatingSystem

            val body = GameLaunchRequestBody(
                gameToken,
                productId,
                isDemo,
                country,
                languageCultureName,
                Integer.parseInt(operatingSystem),
                getClientConstantsProvider().userAgent
            )

            // The request body is sent as a JSON string together with its content type.
            val jsonBody = Gson().toJson(body)
            bundle.putString("CONTENT_BODY", jsonBody)
            bundle.putString("CONTENT_TYPE", "application/json")

            // The receiver travels inside the request bundle so the download, success and failure
            // paths can find it under the same key.
            bundle.putParcelable(GameLaunchMessages.RESULT_RECEIVER_KEY, receiver)
            BundleFeedConverter.sendRequestMessage(GameLaunchMessages.REQUEST, bundle)
        }

        fun sendSuccessEvent(dataBundle: Bundle) {
            val receiver = dataBundle.getParcelable<CompletionReceiver>(GameLaunchMessages.RESULT_RECEIVER_KEY)
            // With no receiver in the bundle nothing happens; otherwise the whole data bundle is
            // returned with a true flag.
            receiver?.onComplete(true, dataBundle)
        }

        fun sendFailureEvent(dataBundle: Bundle) {
            // The shared error handler runs first, with no UI event type, and only then is the
            // receiver, if any, told of the failure.
            RequestErrorHandler.handleRequestError(dataBundle, null)
            val receiver = dataBundle.getParcelable<CompletionReceiver>(GameLaunchMessages.RESULT_RECEIVER_KEY)
            if (receiver != null) {
                receiver.onComplete(false, dataBundle)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GameLaunchFeed> {
            // Strings are read in the order writeToParcel writes them, launchUrl then token;
            // changing either side alone swaps the two fields.
            override fun createFromParcel(parcel: Parcel) = GameLaunchFeed(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<GameLaunchFeed?> = arrayOfNulls(size)
        }

        fun performDownload(downloadStatus: DownloadStatusCallback, bundle: Bundle) {
            // The same key is read here as ResultReceiverWithSuccess, while the event methods read
            // it as CompletionReceiver; a null result is still passed on to GameLaunchCallback.
            val receiver = bundle.getParcelable<ResultReceiverWithSuccess>(GameLaunchMessages.RESULT_RECEIVER_KEY)
            DownloadTask.executeDownloadRequestGamingServices(GameLaunchMessages.REQUEST, GameLaunchCallback(receiver, downloadStatus), bundle)
        }
    }

    object GameLaunchMessages {
        val REQUEST = ServiceMessageType.SERVICE_EVENT_POST_GAME_LAUNCH_URL_REQ
        val SUCCESS_ACK = ServiceMessageType.SERVICE_EVENT_POST_GAME_LAUNCH_URL_ACK
        val FAILURE_NAK = ServiceMessageType.SERVICE_EVENT_POST_GAME_LAUNCH_URL_NAK
        const val RESULT_RECEIVER_KEY = "RESULT_RECEIVER_KEY"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(launchUrl)
        out.writeString(token)
    }
}
