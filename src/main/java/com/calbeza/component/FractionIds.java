package com.calbeza.component;

/**
 * Fraction resource ids: the fields of {@code R.fraction} that the code reads under this name.
 */
public final class FractionIds {
    private FractionIds() {
    }

    public static final int splash_text_anim_diffY = R.fraction.splash_text_anim_diffY;
}
