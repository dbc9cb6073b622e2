package app

import app.DispatchCommand.CommandType.ADD_BRAZE_EVENT
import app.DispatchCommand.CommandType.ADD_PENDING_BRAZE_EVENT
import app.DispatchCommand.CommandType.ADD_REQUEST
import app.DispatchCommand.CommandType.FLUSH_PENDING_BRAZE_EVENTS
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.coroutine.BrazeCoroutineScope
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.Priority.V
import com.braze.support.BrazeLogger.brazelog
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Responsibilities of the [AutomaticDispatchDecorator]
 *
 * 1. Forwarding [BrazeEvent]s, pending event flushes and [BrazeRequest]s to the [DispatchManager].
 * 2. Processing outgoing requests through the [RequestExecutor]
 * 3. Handing requests to the [OfflineDispatcher] when they can not go to the server (offline)
 *
 * Use [startDispatchJob] to take requests from the [DispatchManager] and process them.
 */
internal class AutomaticDispatchDecorator(
    private val appConfigurationProvider: BrazeConfigurationProvider,
    internalIEventMessenger: InternalEventMessenger,
    private val requestExecutor: RequestExecutor,
    private val dispatchManager: DispatchManager,
    private val offlineMode: Boolean
) : IEventPublisher {

    /**
     * Handles dispatching data when we can not go to the server.
     */
    private val offlineDispatcher = OfflineDispatcher(
        internalIEventMessenger,
        offlineMode
    )

    /**
     * Guards dispatchJob and dispatchJobActive so that concurrent calls to startDispatchJob launch
     * at most one dispatch loop.
     */
    private val lock = ReentrantLock()

    /**
     * The job that waits for requests and dispatches them, see [kickoffDispatchJob].
     */
    @Volatile
    private var dispatchJob: Job? = null

    /**
     * Read and set only under lock in startDispatchJob; once true, later calls there return
     * without launching another job.
     */
    @Volatile
    private var dispatchJobActive = false

    init {
        // Subscribe to [DispatchCommand] events
        internalIEventMessenger.subscribeToType(DispatchCommand::class.java) {
            handleCommand(internalIEventMessenger, it)
        }
    }

    companion object {
        private val TAG = BrazeLogger.getBrazeLogTag(AutomaticDispatchDecorator::class.java)
    }

    /**
     * Create a new [ConfigRequest].
     */
    private fun createConfigRequest() = ConfigRequest(appConfigurationProvider.baseUrlForRequests)

    private fun enqueueRequest(request: BrazeRequest) {
        // Offline requests, or every request when offlineMode is set, are queued on the offline
        // dispatcher instead of being submitted to the executor.
        if (request.isOfflineRequest || offlineMode) {
            offlineDispatcher.enqueue(request)
        } else {
            requestExecutor.submit(request)
        }
    }

    /**
     * Dispatches the given [request] if the Braze SDK is operating in online mode. Otherwise, invokes the
     * offline dispatcher.
     */
    private fun executeRequest(request: BrazeRequest) {
        // Same routing as enqueueRequest, but the request is dispatched or executed right away
        // rather than queued or submitted.
        if (request.isOfflineRequest || offlineMode) {
            offlineDispatcher.dispatch(request)
        } else {
            requestExecutor.execute(request)
        }
    }

    fun addPendingBrazeEvent(event: BrazeEvent) {
        dispatchManager.addPendingBrazeEvent(event)
    }

    override fun addBrazeEvent(event: BrazeEvent) {
        dispatchManager.addBrazeEvent(event)
    }

    fun flushPendingEvents(sessionId: SessionId) {
        dispatchManager.flushPendingEvents(sessionId)
    }

    fun dispatchRequest(internalEventPublisher: InternalEventMessenger, request: BrazeRequest) {
        dispatchManager.addRequest(internalEventPublisher, request)
    }

    /**
     * Multiplexing entry point for [DispatchCommand] messages.
     */
    private fun handleCommand(internalEventMessenger: InternalEventMessenger, command: DispatchCommand) {
        // The destructuring order must match the component order of DispatchCommand, or fields
        // would be read into the wrong names.
        val (commandType, brazeEvent, sessionId, brazeRequest) = command
        when (commandType) {
            ADD_PENDING_BRAZE_EVENT -> {
                // A command whose payload for its type is null is dropped without logging.
                brazeEvent?.let {
                    addPendingBrazeEvent(it)
                }
            }
            ADD_BRAZE_EVENT -> {
                brazeEvent?.let {
                    addBrazeEvent(it)
                }
            }
            FLUSH_PENDING_BRAZE_EVENTS -> {
                sessionId?.let {
                    flushPendingEvents(it)
                }
            }
            ADD_REQUEST -> {
                brazeRequest?.let {
                    dispatchRequest(internalEventMessenger, it)
                }
            }
        }
    }

    private fun kickoffDispatchJob() =
        BrazeCoroutineScope.launch {
            // Each iteration catches its own exception, so one failing request does not end the
            // loop. A cancellation while suspended in awaitNextRequest is caught and logged too,
            // and then isActive ends the loop.
            while (isActive) {
                try {
                    val nextRequest = dispatchManager.awaitNextRequest()
                    enqueueRequest(nextRequest)
                } catch (e: Exception) {
                    brazelog(TAG, V, e) {
                        "Error occurred while dispatching request: $e"
                    }
                }
            }
        }

    /**
     * Starts request queue to flush event queue and server configuration.
     */
    fun start(eventMessenger: InternalEventMessenger) {
        // Any running dispatch job is cancelled before requests are queued.
        lock.withLock {
            dispatchJob?.cancel()
            dispatchJob = null
        }

        // Add a config request if none is queued yet.
        if (!dispatchManager.hasConfigRequest()) {
            dispatchManager.addRequest(eventMessenger, createConfigRequest())
        }

        // Dispatch any missed scheduled request
        dispatchManager.pollPendingRequest()?.let {
            // Runs on the calling thread, not in the dispatch job.
            executeRequest(it)
        }

        // Dispatch any missed Events that may have not been flushed.
        eventMessenger.flush()
    }

    /**
     * Starts the dispatch job.
     * The job keeps waiting for the next request from the dispatch manager and then enqueues it.
     */
    fun startDispatchJob() {
        lock.withLock {
            if (dispatchJobActive) {
                brazelog(TAG) { "Dispatch job is already active." }
                return
            }

            // The job and the flag are set inside the same lock, so another caller never sees one
            // without the other.
            dispatchJob = kickoffDispatchJob()
            dispatchJobActive = true
        }
    }
}
