package com.calbeza.component.components.call_to_action;

/**
 * What a call to action of a banner or promotion does when tapped.
 */
public enum CTAType {
    JOIN,
    DEPOSIT,
    OPT_IN,
    OPEN_LINK,
    LAUNCH_GAME_WITH_TOKEN,
    LAUNCH_LOBBY,
    LAUNCH_LINK_IN_APP,
    LAUNCH_EXTERNAL_LINK
}
