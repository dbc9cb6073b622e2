package com.calbeza.component;

/**
 * Drawable resource ids: the fields of {@code R.drawable} that the code reads under this name.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int casino_header_cross = R.drawable.casino_header_cross;
    public static final int down_chevron = R.drawable.down_chevron;
    public static final int gambling_checker = R.drawable.gambling_checker;
    public static final int gambling_restricted = R.drawable.gambling_restricted;
    public static final int location_checking = R.drawable.location_checking;
    public static final int search_icon_white = R.drawable.search_icon_white;
    public static final int up_chevron = R.drawable.up_chevron;
}
