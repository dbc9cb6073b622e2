package com.calbeza.orchestrator.interfaces;

import com.calbeza.component.components.gamepod.GameDictionary;
import com.calbeza.component.interfaces.ComponentModule;
import com.calbeza.component.uiEvents.UIEventMessageType;

import java.util.List;

import events.GamesAllDataEvent;

/**
 * Keeps games/all: asked by the event cache to refresh it, fed by its feed's event. In Java, since
 * Kotlin callers read the games both as gamesAllData and as getGamesAllData().
 */
public interface GamesAllFeedHandler extends ComponentModule {

    List<GameDictionary> getGamesAllData();

    void onEventMessage(GamesAllDataEvent<?> event);

    void sendUpdateIfRequired(GamesAllDataEvent<Object> contentEvent, UIEventMessageType targetType, boolean override);
}
