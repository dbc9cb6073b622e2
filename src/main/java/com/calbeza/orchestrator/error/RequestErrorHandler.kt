package com.calbeza.orchestrator.error

import android.os.Bundle
import android.os.Parcelable
import com.calbeza.component.feeds.ErrorResponse
import com.calbeza.component.feeds.FeedError
import com.calbeza.component.uiEvents.UIEventMessageImpl
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.logging.LogLevel
import com.calbeza.orchestrator.AppDep

/**
 * What a failed request leaves behind: a log entry, and, when the feed names one, its failure
 * event with the error the backend sent (or null) as payload.
 */
class RequestErrorHandler {

    companion object {

        @JvmStatic
        fun handleRequestError(bundle: Bundle?, failureEvent: UIEventMessageType?) {
            val error = bundle?.getParcelable<Parcelable>(DATA_OBJECT) as? ErrorResponse
            AppDep.dep.logger.log(LogLevel.WARN, "Request failed ${failureEvent ?: ""} ${error?.errorCode ?: ""}", null)
            failureEvent?.let { UIEventMessageImpl(it, error).post() }
        }

        @JvmStatic
        fun handleError(feedError: FeedError) {
            AppDep.dep.logger.log(LogLevel.WARN, "Error $feedError", null)
        }

        private const val DATA_OBJECT = "DataObject"
    }
}
