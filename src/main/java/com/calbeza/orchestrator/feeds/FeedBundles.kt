package com.calbeza.orchestrator.feeds

import android.os.Bundle
import android.os.Parcelable
import com.calbeza.component.feeds.BundleFeedConverter

/**
 * The feed of type T in a reply Bundle of the service bus (under BaseFeed.DATA_OBJECT), or null
 * when the Bundle holds none or one of another type.
 */
inline fun <reified T : Parcelable> Bundle.fromBundle(): T? = BundleFeedConverter.fromBundle(this) as? T
