/*
 * Holds the strings sent to analytics as three enums: event names, screen names and attribute
 * keys. Each constant stores its string explicitly, equal to its own name in lower case. Renaming
 * a constant therefore leaves the reported name unchanged, and a new constant needs its string
 * written out to match. Callers read the string through getTag or getKey, not through name().
 */
package com.calbeza.component.analytics;

/**
 * The names the components report to analytics: events, screens and event attribute keys. The
 * names are the constant names in lower case.
 */
public final class AnalyticsTags {

    /**
     * Private so the class is never instantiated; it only groups the enums.
     */
    private AnalyticsTags() {
    }

    /**
     * Events the components tag.
     */
    public enum Events {
        BOTTOM_TAB_BAR_TAPPED("bottom_tab_bar_tapped"),
        CATEGORY_DRAWER_COLLAPSED_TAPPED("category_drawer_collapsed_tapped"),
        CATEGORY_FILTER_CLOSED("category_filter_closed"),
        CATEGORY_FILTER_VIEWED("category_filter_viewed"),
        CATEGORY_SHOW_ALL_TAPPED("category_show_all_tapped"),
        CATEGORY_SHOW_SELECTED_TAPPED("category_show_selected_tapped"),
        /**
         * DUALDROP is one word, so its tag is dualdrop, not dual_drop.
         */
        DUALDROP_JACKPOT_DETAILS_TAPPED("dualdrop_jackpot_details_tapped"),
        GAMES_GRID_TAPPED("games_grid_tapped"),
        GAME_INFO_DETAILS_VIEWED("game_info_details_viewed"),
        GAME_POD_TAPPED("game_pod_tapped"),
        LARGE_GAMES_GRID_VIEWED("large_games_grid_viewed"),
        MY_OFFERS_CANCEL_TAPPED("my_offers_cancel_tapped"),
        MY_OFFERS_GAME_LAUNCHED("my_offers_game_launched"),
        MY_OFFERS_TAPPED("my_offers_tapped"),
        PLAY_BUTTON_TAPPED("play_button_tapped"),
        RTP_LINK_TAPPED("rtp_link_tapped"),
        SEARCH_GAME_TAPPED("search_game_tapped"),
        SMALL_GAMES_GRID_VIEWED("small_games_grid_viewed"),
        /**
         * Unlike the other events, these two keep the word event in their tag, as in their
         * constant name.
         */
        SORT_BY_AZ_TAPPED_EVENT("sort_by_az_tapped_event"),
        SORT_BY_DEFAULT_TAPPED_EVENT("sort_by_default_tapped_event");

        private final String tag;

        Events(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    /**
     * Screens the components tag.
     */
    public enum Screens {
        /**
         * Values of Screens are screen names; the game play screen has a plain string constant
         * instead of a value.
         */
        FEATURED("featured"),
        GAMES("games"),
        ROOMS("rooms"),
        OFFERS("offers"),
        SEARCH("search"),
        MY_OFFERS_TAB("my_offers_tab");

        private final String tag;

        Screens(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        /**
         * The screen name of the game play page.
         */
        public static final String gamePlayTag = "game_play";
    }

    /**
     * Keys of the attributes sent with an event.
     */
    public enum AttributeKeys {
        CATEGORY_KEY("category_key"),
        DESTINATION("destination"),
        GAME_TOKEN("game_token"),
        ICON("icon"),
        ICON_TEXT("icon_text");

        private final String key;

        AttributeKeys(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
