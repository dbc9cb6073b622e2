package com.calbeza.component.adapter_framework;

/**
 * The view types of the list adapters: a delegate is registered under one, and the adapter
 * reports its value as the view type of the items the delegate shows.
 */
public enum ViewHolderType {
    SPACER,
    FOOTER,
    GAME_POD,
    HORIZONTAL_CATEGORY_SLIDER,
    CASINO_GAMES_VIEWPAGER,
    CASINO_CATEGORY_INDICATOR,
    SEARCH_RESULT_GAME_POD,
    SEARCH_RESULT_IMAGE_FULL,
    SEARCH_RESULT_GAME_NOT_FOUND,
    SEARCH_RESULT_EXAMPLE_HEADER,
    SEARCH_RESULT_EXAMPLE_GAME,
    JACKPOT_SLIDER,
    BINGO_ROOMS,
    PRIZE_DROPS_BANNER,
    DUAL_DROP_SLIDER,
    INCENTIVE_BANNER,
    PROMO_HEADER;

    public int getValue() {
        return ordinal();
    }
}
