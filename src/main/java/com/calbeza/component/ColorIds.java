/*
 * Re-exports selected R.color ids as static constants, so code reads them from this class instead
 * of from R directly.
 */
package com.calbeza.component;

/**
 * Colour resource ids: the fields of {@code R.color} that the code reads under this name.
 */
public final class ColorIds {
    /**
     * The private constructor keeps the class from being instantiated outside itself.
     */
    private ColorIds() {
    }

    /**
     * Each field copies one R.color id under the same name, so the two always refer to the same
     * resource.
     */
    public static final int button_text_v8 = R.color.button_text_v8;
    public static final int dialog_text_v8 = R.color.dialog_text_v8;
    public static final int dialog_title_v8 = R.color.dialog_title_v8;
    public static final int green_button_text_disabled = R.color.green_button_text_disabled;
    public static final int green_button_v8 = R.color.green_button_v8;
    public static final int sessionLimitReachedSubTitle = R.color.sessionLimitReachedSubTitle;
    public static final int splashScreenText = R.color.splashScreenText;
    public static final int WhiteE4 = R.color.WhiteE4;
    public static final int WhiteFF = R.color.WhiteFF;
}
