/*
 * Gives each integer resource the code uses a constant of the same name, copied from R.integer at
 * class load. Each value is an id; the number itself comes from Resources.getInteger.
 */
package com.calbeza.component;

/**
 * Integer resource ids: the fields of {@code R.integer} that the code reads under this name.
 */
public final class IntegerIds {
    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private IntegerIds() {
    }

    public static final int casino_search_results_items_per_row = R.integer.casino_search_results_items_per_row;
    public static final int image_fade_in_anim_duration = R.integer.image_fade_in_anim_duration;
    public static final int image_fade_in_anim_startOffset = R.integer.image_fade_in_anim_startOffset;
    public static final int image_fade_out_anim_duration = R.integer.image_fade_out_anim_duration;
    public static final int members_menu_dropdown_slide_anim_duration = R.integer.members_menu_dropdown_slide_anim_duration;
    /**
     * Read with getInteger, so the multiplier is always a whole number.
     */
    public static final int splash_screen_lineSpacingMultiplier = R.integer.splash_screen_lineSpacingMultiplier;
    public static final int splash_text_anim_duration = R.integer.splash_text_anim_duration;
    public static final int splash_text_anim_startOffset = R.integer.splash_text_anim_startOffset;
}
