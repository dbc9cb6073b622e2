package com.calbeza.component.interfaces;

/**
 * The provider of the recently played games (see RecentlyPlayedInterface).
 */
public interface RecentlyPlayedSource extends RecentlyPlayedInterface {
}
