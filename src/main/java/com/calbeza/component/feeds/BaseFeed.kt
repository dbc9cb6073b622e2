package com.calbeza.component.feeds

import android.os.Bundle
import android.os.Parcelable

/**
 * The base of the feeds (the data objects the service requests download and the events carry).
 * lastFetchedTime is when the content was fetched (null: not known), which decides when it is asked
 * for again. dataPayload is the feed put in a Bundle, as the service bus carries it.
 */
open class BaseFeed {

    var lastFetchedTime: Long? = null

    val dataPayload: Bundle
        get() = Bundle().apply { putParcelable(DATA_OBJECT, this@BaseFeed as? Parcelable) }

    companion object {
        /**
         * The key of the feed in the Bundles of the service bus.
         */
        const val DATA_OBJECT = "DataObject"
    }
}
