package com.calbeza.component.interfaces;

import java.util.Deque;

/**
 * The tokens of the games the user played last, most recent first.
 */
public interface RecentlyPlayedInterface {

    Deque<String> getRecentlyPlayedGamesList();
}
