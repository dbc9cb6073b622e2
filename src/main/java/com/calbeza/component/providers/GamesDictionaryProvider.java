package com.calbeza.component.providers;

import com.calbeza.component.BaseComponent;
import com.calbeza.component.components.gamepod.GameDictionary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The games the app knows of, by game id (the global tree map), and the game ids of each feed
 * (games/all and each category, by url friendly name). The feeds update it on their own threads
 * and the screens read it on theirs, so every member holds the lock.
 */
public class GamesDictionaryProvider extends BaseComponent {

    private final TreeMap<Integer, GameDictionary> globalTreemap = new TreeMap<>();
    private final Map<String, List<Integer>> feedIdToGameIdListMap = new HashMap<>();

    /**
     * Adds the feed's games to the global tree map and records them as the feed's games.
     */
    public synchronized void updateGlobalTreemap(String friendlyName, List<GameDictionary> games) {
        if (games != null) {
            for (GameDictionary game : games) {
                if (game != null && game.getGameId() != null) {
                    globalTreemap.put(game.getGameId(), game);
                }
            }
        }
        updateFeedIdToGameIdListMap(friendlyName, games);
    }

    /**
     * Records the ids of the games of a feed, in their order; null games give an empty list.
     */
    public synchronized void updateFeedIdToGameIdListMap(String friendlyName, List<GameDictionary> games) {
        List<Integer> gameIds = new ArrayList<>();
        if (games != null) {
            for (GameDictionary game : games) {
                if (game != null && game.getGameId() != null) {
                    gameIds.add(game.getGameId());
                }
            }
        }
        feedIdToGameIdListMap.put(friendlyName, gameIds);
    }

    /**
     * The games of a feed, in the feed's order; empty for a feed not received yet.
     */
    public synchronized List<GameDictionary> getGameDictionaryListUsingFriendlyName(String friendlyName) {
        List<Integer> gameIds = feedIdToGameIdListMap.get(friendlyName);
        return gameIds == null ? new ArrayList<>() : getGameDictionaryListFromGameIds(gameIds);
    }

    /**
     * A copy of the global tree map.
     */
    public synchronized Map<Integer, GameDictionary> getGamesDictionaries() {
        return new TreeMap<>(globalTreemap);
    }

    public synchronized GameDictionary getGameDictionaryFromToken(String gameToken) {
        if (gameToken == null) {
            return null;
        }
        for (GameDictionary game : globalTreemap.values()) {
            if (gameToken.equals(game.getGameToken())) {
                return game;
            }
        }
        return null;
    }

    /**
     * The known games of the given tokens, in their order; unknown tokens are left out.
     */
    public synchronized List<GameDictionary> getGameDictionaryListFromGameTokens(List<String> gameTokens) {
        List<GameDictionary> games = new ArrayList<>();
        if (gameTokens != null) {
            for (String gameToken : gameTokens) {
                GameDictionary game = getGameDictionaryFromToken(gameToken);
                if (game != null) {
                    games.add(game);
                }
            }
        }
        return games;
    }

    /**
     * The known games of the given ids, in their order; unknown ids are left out.
     */
    public synchronized List<GameDictionary> getGameDictionaryListFromGameIds(List<Integer> gameIds) {
        List<GameDictionary> games = new ArrayList<>();
        if (gameIds != null) {
            for (Integer gameId : gameIds) {
                GameDictionary game = gameId == null ? null : globalTreemap.get(gameId);
                if (game != null) {
                    games.add(game);
                }
            }
        }
        return games;
    }

    @Override
    public boolean isShutdownRequired() {
        return false;
    }

    @Override
    public void shutdownProcess() {
    }

    @Override
    public void reInitialise() {
    }
}
