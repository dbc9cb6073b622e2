package com.calbeza.orchestrator.managers

import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.interfaces.GamePlayContract
import com.calbeza.component.interfaces.GamePlayStatusListener
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.providers.BaseEventProvider
import org.greenrobot.eventbus.Subscribe
import webviewevents.WebViewEvent
import webviewevents.WebViewResultSender

/**
 * Presents games: a game is played by a logged-in user, so a login comes first when needed, then a
 * new launcher from the factory launches it. One launch runs at a time. It follows the game screen
 * (shown, closed, finished) to tell the state of the game play.
 */
class GamePlayManager(private val gameLaunchManagerFactory: GamePlayContract.GameLaunchManagerFactory) : BaseEventProvider() {

    /**
     * The token of the game launched last.
     */
    private var gameToken: String? = null

    private var isGamePlayActive = false

    init {
        register()
    }

    /**
     * directLaunch (a game opened straight from a link rather than from its info page) launches the
     * same way.
     */
    fun presentGame(gameDictionary: GameDictionary?, directLaunch: Boolean) {
        if (gameDictionary == null || AppDep.dep.gameLaunchPipelineStatusProvider?.isPipelineRunning() == true) return
        AppDep.dep.authenticationProvider.authenticateIfNeeded({
            gameToken = gameDictionary.gameToken
            gameLaunchManagerFactory.createGameLaunchManager().launchGame(gameDictionary, false)
        }, true)
    }

    /**
     * Demo play (the info page's demo button) needs no login.
     */
    fun presentDemoGame(gameDictionary: GameDictionary) {
        if (AppDep.dep.gameLaunchPipelineStatusProvider?.isPipelineRunning() == true) return
        gameToken = gameDictionary.gameToken
        gameLaunchManagerFactory.createGameLaunchManager().launchGame(gameDictionary, true)
    }

    fun checkGamePlayStatus(listener: GamePlayStatusListener) {
        listener.onReceiveGamePlayStatus(null, gameToken, isGamePlayActive, null)
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            val uiEvent = getUiEvent()
            when (uiEvent.uiEventType) {
                UIEventMessageType.OPEN_GAME_PLAY_WEBVIEW_FRAGMENT -> isGamePlayActive = true
                UIEventMessageType.CLOSE_GAME_PLAY_WEBVIEW_FRAGMENT,
                UIEventMessageType.GAMEPLAY_IS_FINISHED -> isGamePlayActive = false
                else -> {}
            }
            super.handleIncomingEvents(uiEvent)
        }
    }

    @Subscribe
    fun onEventMessage(event: WebViewEvent<*>) = addToUIEventQueue(event)

    @Subscribe
    fun onEventMessage(event: WebViewResultSender<*>) = addToUIEventQueue(event)

    override fun isShutdownRequired(): Boolean = true
}
