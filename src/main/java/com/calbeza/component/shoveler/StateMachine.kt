package com.calbeza.component.shoveler

/**
 * The life of the shoveler connection. A check with no state (or TRY_TO_SUBSCRIBE_TO_WAITING_PLUGINS)
 * moves on from where the connection is: subscribe the waiting plugins while connected, otherwise
 * connect while the app is in the foreground. The socket's callbacks check from its own thread, the
 * app from the main thread: one check runs at a time.
 */
open class StateMachine {

    enum class States {
        CONNECTING,
        CONNECTED,
        CONNECTION_FAILURE,
        CLOSED,
        SYSTEM_ACTIVE,
        APP_FOREGROUNDED,
        APP_BACKGROUNDED,
        TRY_TO_SUBSCRIBE_TO_WAITING_PLUGINS
    }

    @Volatile
    var state: States = States.CLOSED
        private set

    private var appInForeground = true

    @Synchronized
    open fun handleStateCheck(newState: States? = null) {
        when (newState) {
            States.CONNECTING -> state = States.CONNECTING
            States.CONNECTED -> {
                state = States.CONNECTED
                nextStep()
            }
            States.SYSTEM_ACTIVE -> state = States.SYSTEM_ACTIVE
            States.CONNECTION_FAILURE -> onConnectionFailure()
            States.CLOSED -> {
                onClose()
                nextStep()
            }
            States.APP_FOREGROUNDED -> {
                appInForeground = true
                nextStep()
            }
            States.APP_BACKGROUNDED -> {
                appInForeground = false
                onAppBackgrounded()
            }
            States.TRY_TO_SUBSCRIBE_TO_WAITING_PLUGINS, null -> nextStep()
        }
    }

    private fun nextStep() {
        when (state) {
            States.CONNECTED, States.SYSTEM_ACTIVE -> onSubscribeAttemptAwaitingPlugins()
            else -> if (appInForeground) onConnecting()
        }
    }

    fun waitingToConnect(): Boolean = state == States.CONNECTING

    open fun onConnecting() {
        state = States.CONNECTING
    }

    open fun onConnectionFailure() {
        state = States.CONNECTION_FAILURE
    }

    open fun onClose() {
        state = States.CLOSED
    }

    open fun onAppBackgrounded() {
        state = States.CLOSED
    }

    open fun onSubscribeAttemptAwaitingPlugins() {
    }
}
