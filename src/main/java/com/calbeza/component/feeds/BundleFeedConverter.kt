package com.calbeza.component.feeds

import android.os.Bundle
import android.os.Parcelable
import com.calbeza.orchestrator.services.ServiceMessageType

/**
 * Sends the requests of the feeds on the service bus, and takes the feed back out of the Bundle a
 * download answers with (under BaseFeed.DATA_OBJECT).
 */
object BundleFeedConverter {

    @JvmStatic
    @JvmOverloads
    fun sendRequestMessage(messageType: ServiceMessageType, bundle: Bundle? = null) {
        ServiceMessageType.send(messageType, bundle)
    }

    @JvmStatic
    fun fromBundle(bundle: Bundle?): Parcelable? = bundle?.getParcelable(BaseFeed.DATA_OBJECT)
}
