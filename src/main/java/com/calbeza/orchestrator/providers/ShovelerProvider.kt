package com.calbeza.orchestrator.providers

import app.synevex.PushMessageHandlers
import com.calbeza.component.components.websocket.WebSocketServiceType
import com.calbeza.component.components.websocket.push_message.PushMessageTopic
import com.calbeza.component.interfaces.ShovelerPlugin
import com.calbeza.orchestrator.providers.BaseEventProvider as BaseProvider
import com.calbeza.component.shoveler.Command
import com.calbeza.component.shoveler.CommandResponse
import com.calbeza.component.shoveler.CommandType
import com.calbeza.component.shoveler.KillMessage
import com.calbeza.component.shoveler.PluginManager
import com.calbeza.component.shoveler.StateMachine
import com.calbeza.component.shoveler.SubscribeMessage
import com.calbeza.component.shoveler.UnsubscribeMessage
import com.calbeza.component.uiEvents.SimpleUIEvent
import com.calbeza.component.uiEvents.UIEventMessage
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.interfaces.WebSocketConnection
import com.calbeza.orchestrator.interfaces.WebSocketServiceListener
import com.calbeza.orchestrator.managers.ServiceWebSocket
import events.AppEvent
import logging.logcatInfo
import okhttp3.Response
import org.greenrobot.eventbus.Subscribe

/**
 * Provider for interacting with the WebSocket for shoveler data
 *
 */

class ShovelerProvider : BaseProvider() {

    private var shovelerConnection: WebSocketConnection? = null
    private val stateMachine = ProviderStateMachine()
    /**
     * The push messages (topic Gaming) are always asked for, with the other topics, once connected.
     */
    private var pluginManager : PluginManager = PluginManager().apply {
        subscribe(ShovelerPlugin(PushMessageTopic.Gaming.topic, PushMessageHandlers))
    }



    init {
        register() //Register this provider to be notified of UI events
    }


    @Subscribe
    fun onEventMessage(message: UIEventMessage<*>){
        addToUIEventQueue(message)
    }

    /**
     *  Subscribe to a shoveler response plugin.
     */
    fun subscribe(plugin: ShovelerPlugin){
        pluginManager.subscribe(plugin)
        // Asks the state machine to subscribe any plugins still waiting, including the one just
        // added.
        stateMachine.handleStateCheck(StateMachine.States.TRY_TO_SUBSCRIBE_TO_WAITING_PLUGINS)
    }

    /**
     *  Remove a subscription of a shoveler response plugin.
     *  The topic is only unsubscribed on the WebSocket while connected.
     */
    fun unsubscribe(plugin: ShovelerPlugin){

        pluginManager.unsubscribe(plugin)

        when(stateMachine.state){
            // The plugin is dropped locally first, so a later resubscribe pass skips it; the
            // WebSocket is told only in these two states.
            StateMachine.States.CONNECTED, StateMachine.States.SYSTEM_ACTIVE -> unsubscribe(plugin.getTopic())
            else -> {}
        }
    }

    /**
     *  Format a Shoveler Subscribe String to send to the WebSocket
     */
    private fun subscribe(topic: String?){
        // Does nothing until onOpen has stored a connection.
        shovelerConnection?.send(SubscribeMessage(topic).build())
    }
    /**
     *  Format a Shoveler Unsubscribe String to send to the WebSocket
     */
    private fun unsubscribe(topic: String?){
        shovelerConnection?.send(UnsubscribeMessage(topic)
            .build())
    }

    @Subscribe
    fun onEventMessage(event: SimpleUIEvent) {
        addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: AppEvent<*>) {
        addToUIEventQueue(event)
    }

    /**
     * Handles a string data response (from the WebSocket). Converts this String
     * into a message object and handles the message accordingly.
     */
    private fun handleData(data: String ){
        val message: Command = Command.getCommand(data)

        // Only subscribe replies and publish payloads are handled; other command types are
        // ignored.
        when (message.getCommandType()) {
            CommandType.SUBSCRIBE -> handleSubscribeResponse(message.getCommandResponse())
            CommandType.PUBLISH -> pluginManager.dispatchDataToPlugins((message.getCommandResponse()))
            else -> {}
        }
    }

    private fun handleSubscribeResponse(commandResponse: CommandResponse?){
        logcatInfo()

        commandResponse?.let {
            if(isSubscribed(it))
                this.pluginManager.setPluginSubscribedStatus(it.getTopic())

        }
        // Runs even when the response is null or not a confirmation, so the state machine
        // re-evaluates after every subscribe reply.
        stateMachine.handleStateCheck()
    }


    private fun isSubscribed(response: CommandResponse?): Boolean{
        // Only the exact string "true" counts as subscribed; a null response or any other value
        // leaves the plugin's status unchanged.
        return response?.getMs() == "true"
    }


    private fun startShoveler() {
        logcatInfo()
        ServiceWebSocket.connect(WebSocketServiceType.SHOVELER, object : WebSocketServiceListener {
            override fun onClosed(code: Int, reason: String) {
                stateMachine.handleStateCheck(StateMachine.States.CLOSED)
            }

            override fun onFailure(t: Throwable, response: Response?) {
                stateMachine.handleStateCheck(StateMachine.States.CONNECTION_FAILURE)
            }

            override fun onMessage(data: String) {
                handleData(data)
            }

            override fun onOpen(webSocketConnectionDetails: WebSocketConnection) {
                shovelerConnection = webSocketConnectionDetails
                stateMachine.handleStateCheck(StateMachine.States.CONNECTED)
            }

            override fun onOpening() {
                stateMachine.handleStateCheck(StateMachine.States.CONNECTING)
            }
        })
    }
    /*
        This override is needed as we need to pre handle UI events. UI events typically need to notify the state machine of their
        occurrence.

        This will remove the event from the queue and pass it onto the state machine
        After that call super to handle the broadcasting and saving of the event
     */
    override fun handleIncomingEvents() {

        // Drains the whole queue; the state machine sees foreground and background changes before
        // super broadcasts each event.
        while (hasUIEvents()){
            val event = getUiEvent()
            when(event.uiEventType){
                UIEventMessageType.APP_FOREGROUNDED -> stateMachine.handleStateCheck(StateMachine.States.APP_FOREGROUNDED)
                UIEventMessageType.APP_BACKGROUNDED -> stateMachine.handleStateCheck(StateMachine.States.APP_BACKGROUNDED)
                else -> {}
            }
            super.handleIncomingEvents(event)
        }
    }

    override fun isShutdownRequired(): Boolean {
        return false
    }

    /*
    Sends a kill command over the shoveler connection
     */
    fun kill(){
        // Does nothing until onOpen has stored a connection.
        shovelerConnection?.send(KillMessage().build())
    }
    private inner class ProviderStateMachine : StateMachine() {
        override fun onConnecting() {
            // Returns early when waitingToConnect() is true, so no second connect is started.
            if( waitingToConnect() ){ return }
            super.onConnecting()
            startShoveler()
        }

        override fun onConnectionFailure() {
            logcatInfo()
            super.onConnectionFailure()

            // Clears subscribed flags so every plugin is subscribed again on the next connection.
            pluginManager.resetPluginSubscriberStatus()
        }

        override fun onClose() {
            logcatInfo()
            super.onClose()
            // Clears subscribed flags so every plugin is subscribed again on the next connection.
            pluginManager.resetPluginSubscriberStatus()

        }

        override fun onAppBackgrounded() { //close the websocket.
            logcatInfo()
            // Closing here later reaches onClosed, which feeds CLOSED back into the state machine.
            shovelerConnection?.close()
            super.onAppBackgrounded()
        }

        override fun onSubscribeAttemptAwaitingPlugins() {
            // Sends a subscribe message per topic through SubscribeListener. SYSTEM_ACTIVE is
            // reached only once every plugin is confirmed; otherwise later subscribe replies
            // trigger the next check.
            pluginManager.subscribeToPluginList( SubscribeListener()) /* This will send off the subscribers to the shoveler  */
            if(pluginManager.allPluginsSubscribed())
                super.handleStateCheck(StateMachine.States.SYSTEM_ACTIVE)
        }

        private inner class SubscribeListener: PluginManager.Subscriber {
            override fun subscribeTo(topic: String) {
                subscribe(topic)
            }
        }
    }


}
