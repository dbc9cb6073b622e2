package com.calbeza.component;

/**
 * Resource ID constants.
 *
 */
public final class AnimRes {

    /**
     * Private so the class cannot be instantiated. The fields are static but not final, so they
     * are not compile-time constants: they cannot serve as switch case labels, and they could be
     * reassigned at runtime. The IDs are not consecutive, so never derive one from another by
     * arithmetic.
     */
    private AnimRes() {
    }

    /**
     * Resource ID for: {@code animate_logo}
     */
    public static int animate_logo = R.anim.animate_logo;

    /**
     * Resource ID for: {@code animate_rotation}
     */
    public static int animate_rotation = 2130771981;

    /**
     * Resource ID for: {@code animate_text_down}
     */
    public static int animate_text_down = 2130771982;

    /**
     * Resource ID for: {@code animate_text_up}
     */
    public static int animate_text_up = 2130771983;

    /**
     * Resource ID for: {@code auth_cycle_4}
     */
    public static int auth_cycle_4 = 2130771984;

    /**
     * Resource ID for: {@code auth_shake}
     */
    public static int auth_shake = 2130771986;

    /**
     * Resource ID for: {@code close_game_info}
     */
    public static int close_game_info = 2130771999;

    /**
     * Resource ID for: {@code fade_in}
     */
    public static int fade_in = R.anim.fade_in;

    /**
     * Resource ID for: {@code fade_out}
     */
    public static int fade_out = R.anim.fade_out;

    /**
     * Resource ID for: {@code offer_dialog_claimed_tick}
     */
    public static int offer_dialog_claimed_tick = 2130772010;

    /**
     * Resource ID for: {@code open_game_info}
     */
    public static int open_game_info = 2130772011;

    /**
     * Resource ID for: {@code pre_game_dialog_offer_claimed_games_area_slide_from_top}
     */
    public static int pre_game_dialog_offer_claimed_games_area_slide_from_top = 2130772012;

    /**
     * Resource ID for: {@code progress_bar_anim}
     */
    public static int progress_bar_anim = 2130772013;

    /**
     * Resource ID for: {@code slide_down_from_top}
     */
    public static int slide_down_from_top = R.anim.slide_down_from_top;

    /**
     * Resource ID for: {@code slide_from_left}
     */
    public static int slide_from_left = 2130772015;

    /**
     * Resource ID for: {@code slide_to_left}
     */
    public static int slide_to_left = 2130772016;

    /**
     * Resource ID for: {@code slide_up_to_top}
     */
    public static int slide_up_to_top = R.anim.slide_up_to_top;

    /**
     * Resource ID for: {@code spinner_splash}
     */
    public static int spinner_splash = 2130772018;
}
