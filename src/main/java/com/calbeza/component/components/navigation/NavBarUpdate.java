package com.calbeza.component.components.navigation;

/**
 * What the nav bars are told to do, carried as the payload of a NAVBAR_UPDATE event; url is set
 * for SHOW_OFFERS_PAGE.
 */
public class NavBarUpdate {

    public enum Event {
        INITIALISE,
        RESET,
        DISPLAY_PROGRESS_INDICATOR,
        MEMBERS_DROPDOWN_REMOVED,
        ENABLED_FEATURES_UPDATED,
        CURRENCY_FORMAT_UPDATED,
        SELECT_FEATURED_TAB,
        SELECT_GAMES_TAB,
        SELECT_ROOMS_TAB,
        SELECT_OFFERS_TAB,
        SELECT_SEARCH_TAB,
        SHOW_OFFERS_PAGE
    }

    private final Event event;
    private final String url;

    public NavBarUpdate(Event event) {
        this(event, null);
    }

    public NavBarUpdate(Event event, String url) {
        this.event = event;
        this.url = url;
    }

    public Event getEvent() {
        return event;
    }

    public String getUrl() {
        return url;
    }
}
