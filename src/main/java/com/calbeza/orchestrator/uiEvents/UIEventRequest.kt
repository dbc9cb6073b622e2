package com.calbeza.orchestrator.uiEvents

import android.app.PendingIntent
import android.os.Bundle
import android.os.ResultReceiver
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType

/**
 * A request for the activity to act for a provider (resolve the location settings, show a Play
 * services dialog), with the values it needs in the bundle: the request code, the receiver of the
 * result and the resolution's pending intent.
 */
class UIEventRequest private constructor(uiEventType: UIEventMessageType, bundle: Bundle) :
    UIEventMessageImpl<Bundle>(uiEventType, bundle) {

    fun getRequestCode(): Int = data?.getInt(REQUEST_CODE) ?: 0

    fun getResultReceiver(): ResultReceiver? = data?.getParcelable(RESULT_RECEIVER)

    fun getResolutionPendingIntent(): PendingIntent? = data?.getParcelable(RESOLUTION)

    companion object {
        val TAG: String = UIEventRequest::class.java.canonicalName!!

        private const val REQUEST_CODE = "requestCode"
        private const val RESULT_RECEIVER = "resultReceiver"
        private const val RESOLUTION = "locationSettingsResult"

        /**
         * Creates the request and posts it on the component event bus.
         */
        operator fun invoke(uiEventType: UIEventMessageType, bundle: Bundle): UIEventRequest =
            UIEventRequest(uiEventType, bundle).apply { post() }
    }
}
