package com.calbeza.orchestrator.analytics;

/**
 * The names the orchestrator reports to analytics for call-to-action taps: events, attribute keys
 * and attribute values. The names are the constant names in lower case.
 */
public final class AnalyticsTags {

    private AnalyticsTags() {
    }

    public enum Events {
        JOIN_ACTION_TAPPED("join_action_tapped"),
        DEPOSIT_ACTION_TAPPED("deposit_action_tapped"),
        GAME_LAUNCH_ACTION_TAPPED("game_launch_action_tapped"),
        OPT_IN_ACTION_TAPPED("opt_in_action_tapped"),
        LOBBY_ACTION_TAPPED("lobby_action_tapped");

        private final String tag;

        Events(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    public enum AttributeKeys {
        SOURCE("source"),
        SOURCE_ID("source_id");

        private final String key;

        AttributeKeys(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public enum AttributeValues {
        BANNER_PRIMARY("banner_primary"),
        BANNER_SECONDARY("banner_secondary");

        private final String value;

        AttributeValues(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
