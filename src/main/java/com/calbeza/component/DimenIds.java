/*
 * Gives each dimension resource the code uses a constant of the same name, copied from R.dimen
 * when the class is first loaded. The values are resource ids, not sizes: a caller turns one into
 * pixels through the Resources of a Context, for example with getDimensionPixelSize. Each line
 * names its R field directly, so removing or renaming a resource fails the build here until the
 * constant is changed too.
 */
package com.calbeza.component;

/**
 * Dimension resource ids: the fields of {@code R.dimen} that the code reads under this name.
 */
public final class DimenIds {
    /**
     * Private and empty, so the class is never instantiated and serves only as a holder of
     * constants.
     */
    private DimenIds() {
    }

    public static final int bottom_nav_bar_height = R.dimen.bottom_nav_bar_height;
    public static final int button_padding_small = R.dimen.button_padding_small;
    public static final int casino_category_bottom_sheet_peek_height = R.dimen.casino_category_bottom_sheet_peek_height;
    public static final int casino_category_drawer_top_corner_radius = R.dimen.casino_category_drawer_top_corner_radius;
    public static final int casino_category_list_item_height = R.dimen.casino_category_list_item_height;
    public static final int casino_category_list_scroll_protection = R.dimen.casino_category_list_scroll_protection;
    public static final int casino_category_padding_between_navbar = R.dimen.casino_category_padding_between_navbar;
    public static final int casino_gameinfo_popup_arrow_offset = R.dimen.casino_gameinfo_popup_arrow_offset;
    public static final int casino_gameinfo_popup_button_center_offset = R.dimen.casino_gameinfo_popup_button_center_offset;
    public static final int casino_gameinfo_popup_width = R.dimen.casino_gameinfo_popup_width;
    public static final int casino_search_game_pod_height = R.dimen.casino_search_game_pod_height;
    public static final int dialog_button_font_size = R.dimen.dialog_button_font_size;
    public static final int dialog_button_height = R.dimen.dialog_button_height;
    public static final int dialog_padding_bottom = R.dimen.dialog_padding_bottom;
    public static final int dialog_padding_end = R.dimen.dialog_padding_end;
    public static final int dialog_padding_start = R.dimen.dialog_padding_start;
    public static final int dialog_padding_top = R.dimen.dialog_padding_top;
    public static final int dialog_title_font_size = R.dimen.dialog_title_font_size;
    /**
     * Camel case here and snake case around it, because each constant keeps the exact name of its
     * resource field, whatever its style.
     */
    public static final int membersMenuCurveRadius = R.dimen.membersMenuCurveRadius;
    public static final int membersMenuTabOffersIndicatorMarginX = R.dimen.membersMenuTabOffersIndicatorMarginX;
    public static final int navbar_heading_margin_top = R.dimen.navbar_heading_margin_top;
    public static final int navbar_height = R.dimen.navbar_height;
    public static final int self_exclusion_top_padding = R.dimen.self_exclusion_top_padding;
    /**
     * A dimension, while the line spacing multiplier of the same screen is an integer resource in
     * IntegerIds.
     */
    public static final int splash_screen_lineSpacingExtra = R.dimen.splash_screen_lineSpacingExtra;
    public static final int splash_screen_textSize = R.dimen.splash_screen_textSize;
}
