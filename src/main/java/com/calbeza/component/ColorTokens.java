package com.calbeza.component;

/**
 * Colour resource ids: the fields of {@code R.color} that the code reads under this name.
 */
public final class ColorTokens {
    private ColorTokens() {
    }

    public static final int Product_BG_1 = R.color.Product_BG_1;
    public static final int WhiteE4 = R.color.WhiteE4;
}
