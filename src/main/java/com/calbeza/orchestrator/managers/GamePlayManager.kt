package com.calbeza.orchestrator.managers

import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.components.webviews.base.WebViewResult
import com.calbeza.component.interfaces.GamePlayContract
import com.calbeza.component.interfaces.GamePlayStatusListener
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.providers.BaseEventProvider
import com.calbeza.orchestrator.uiEvents.GameTokenEvent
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
            // A played game goes to the recently played games.
            GameTokenEvent(gameDictionary.gameToken)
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
                UIEventMessageType.CLOSE_GAME_PLAY_WEBVIEW_FRAGMENT -> isGamePlayActive = false
                // The game screen's own close results (Back in the game, the session expired, an auth
                // alert over it) close the game.
                UIEventMessageType.GAMEPLAY_IS_FINISHED -> {
                    isGamePlayActive = false
                    when ((uiEvent as? WebViewResultSender<*>)?.getWebViewResult()) {
                        WebViewResult.GAMECLOSE_DUE_TO_GAMEPLAYWEBVIEW_FRAGMENT_BACK_PRESSED, WebViewResult.GAMECLOSE_DUE_TO_SESSION_EXPIRED,
                        WebViewResult.TMP_GAMECLOSE_DUE_TO_AUTH_ALERT -> WebViewEvent(UIEventMessageType.CLOSE_GAME_PLAY_WEBVIEW_FRAGMENT)
                        else -> {}
                    }
                }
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
