/*
 * Gives a single-thread coroutine scope for background work. Uncaught failures from coroutines in
 * it are logged and then passed to whatever publisher was last set with setJob.
 */
package app

import com.braze.support.BrazeLogger.Priority.E
import com.braze.support.BrazeLogger.brazelog
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Coroutine scope running on a single thread that logs uncaught exceptions and publishes them through [job].
 */
internal object DispatchCoroutineScope : CoroutineScope {
    /**
     * With null, failures are only logged.
     */
    private var job: EventPublisher? = null

    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            // Exceptions thrown by logging or publishing are swallowed so that error handling
            // never fails itself.
            try {
                this@DispatchCoroutineScope.brazelog(E, throwable) { "Coroutine failed with exception: $throwable" }
                job?.publish(throwable, Throwable::class.java)
            } catch (e: Exception) {
                // Do nothing
            }
        }
    }

    /**
     * With one thread, the code of this scope's coroutines never runs in parallel.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings.
     */
    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    fun setJob(job: EventPublisher?) {
        this.job = job
    }

    fun getJob(): EventPublisher? = job

}
