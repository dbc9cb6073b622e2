/*
 * A single event value tells a listener which part of the casino home page changed. It carries no
 * new values, so receivers must read the changed state elsewhere.
 */
package com.calbeza.component.components.casino.homepage;

/**
 * What changed on the casino home page, carried by CasinoHomePageEventMessage.
 */
public class CasinoHomePageUpdate {

    public enum Event {
        UPDATE_NAV_BAR_HEIGHT,
        NOTIFY_DATASET_CHANGED,
        UPDATED_SELECTED_CATEGORIES,
        HIDE_DISPLAY_SORT_MENU,
        UPDATED_SELECTED_SORT_OPTION,
        UPDATED_SELECTED_GAMES_VIEW_TYPE
    }

    /**
     * Final and set only by the constructor, which does not reject null.
     */
    private final Event event;

    public CasinoHomePageUpdate(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
