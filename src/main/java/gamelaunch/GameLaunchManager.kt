package gamelaunch

import android.os.Bundle
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.feeds.BundleFeedConverter
import com.calbeza.component.interfaces.CompletionReceiver
import com.calbeza.component.uiEvents.ParamUIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.feeds.GameLaunchFeed
import com.calbeza.orchestrator.uiEvents.PipelineStatusEvent
import urls.WebUrlResolver

/**
 * Launches one game: asks the game-launch service for the game's launch URL and, once it has it,
 * has the game play screen shown with the URL, the game and its token. The launch pipeline's start
 * and its outcome are reported on the bus (LaunchPipelineStatusHandler follows them).
 */
class GameLaunchManager {

    fun launchGame(gameDictionary: GameDictionary, isDemo: Boolean) {
        val gameToken = gameDictionary.gameToken ?: return
        PipelineStatusEvent(UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_STARTED)
        GameLaunchFeed.sendRequestMessage(gameToken, isDemo, LaunchReceiver(gameDictionary, gameToken))
    }

    /**
     * The service's answer: on success the game screen's parameters go out with
     * GAMEPLAY_PRESENT_SCREEN; either way the launch pipeline completes with the outcome.
     */
    private class LaunchReceiver(private val gameDictionary: GameDictionary, private val gameToken: String) : CompletionReceiver() {

        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            val success = SuccessResult.getByValue(resultCode) == SuccessResult.TRUE
            val launchUrl = (BundleFeedConverter.fromBundle(resultData) as? GameLaunchFeed)?.launchUrl
            if (success && launchUrl != null) {
                val gamePlayParams = Bundle().apply {
                    putString(WebUrlResolver.URL_KEY, launchUrl)
                    putString(GAME_TOKEN_KEY, gameToken)
                    putParcelable(GAME_DICTIONARY_KEY, gameDictionary)
                }
                ParamUIEvent(UIEventMessageType.GAMEPLAY_PRESENT_SCREEN, gamePlayParams)
            }
            PipelineStatusEvent(UIEventMessageType.GAME_LAUNCH_PIPELINE_STATUS_COMPLETION, success && launchUrl != null)
        }
    }

    companion object {
        const val GAME_TOKEN_KEY = "GameToken"
        const val GAME_DICTIONARY_KEY = "GAME_DICTIONARY_KEY"
    }
}
