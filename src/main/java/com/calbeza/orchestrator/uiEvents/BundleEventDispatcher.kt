package com.calbeza.orchestrator.uiEvents

import android.os.Bundle
import android.os.ResultReceiver
import com.calbeza.component.uiEvents.UIEventMessageImpl

/**
 * Asks the screen host whether one of the given screens (fragment tags) is showing. The Bundle
 * holds the tags and the ResultReceiver that gets the answer: RESULT_NOT_SHOWING when none of them
 * is, any other code when one is. Creating the event posts it on the component event bus.
 */
class BundleEventDispatcher private constructor(bundle: Bundle) : UIEventMessageImpl<Bundle>(null, bundle) {

    init {
        post()
    }

    companion object {
        const val RESULT_RECEIVER_KEY = "RESULT_RECEIVER_KEY"
        const val FRAGMENT_TAGS_KEY = "FRAGMENT_TAGS_KEY"
        const val RESULT_NOT_SHOWING = 1001

        operator fun invoke(bundle: Bundle): BundleEventDispatcher = BundleEventDispatcher(bundle)

        fun getBundle(receiver: ResultReceiver, fragmentTags: ArrayList<String>): Bundle = Bundle().apply {
            putParcelable(RESULT_RECEIVER_KEY, receiver)
            putStringArrayList(FRAGMENT_TAGS_KEY, fragmentTags)
        }
    }
}
