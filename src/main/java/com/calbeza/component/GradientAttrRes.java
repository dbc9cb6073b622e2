package com.calbeza.component;

/**
 * Resource ID constants.
 *
 */
public final class GradientAttrRes {

    /**
     * Private so the class cannot be instantiated. The fields are non-final statics, so they are
     * not compile-time constants and cannot be switch case labels. There are gaps between the
     * values, so no ID can be computed from a neighbour.
     */
    private GradientAttrRes() {
    }

    /**
     * Resource ID for: {@code bonusValueAutoSizeTextSizes}
     */
    public static int bonusValueAutoSizeTextSizes = 2130903041;

    /**
     * Resource ID for: {@code gradientCasinoCategory}
     */
    public static int gradientCasinoCategory = 2130903046;

    /**
     * Resource ID for: {@code gradientCasinoCategoryChoose}
     */
    public static int gradientCasinoCategoryChoose = 2130903047;

    /**
     * Resource ID for: {@code gradientColorsBingoRoomPodCountdown}
     */
    public static int gradientColorsBingoRoomPodCountdown = 2130903048;

    /**
     * Resource ID for: {@code gradientColorsFreeSpins365m}
     */
    public static int gradientColorsFreeSpins365m = 2130903049;

    /**
     * Resource ID for: {@code gradientColorsFreeSpins365mReelBorder}
     */
    public static int gradientColorsFreeSpins365mReelBorder = 2130903050;

    /**
     * Resource ID for: {@code gradientColorsHeaderText}
     */
    public static int gradientColorsHeaderText = 2130903051;

    /**
     * Resource ID for: {@code gradientColorsJackpot}
     */
    public static int gradientColorsJackpot = 2130903052;

    /**
     * Resource ID for: {@code gradientLinkBtn}
     */
    public static int gradientLinkBtn = 2130903053;

    /**
     * Resource ID for: {@code restrictTime}
     */
    public static int restrictTime = 2130903055;

    /**
     * Resource ID for: {@code sessionLength}
     */
    public static int sessionLength = 2130903056;

    /**
     * Resource ID for: {@code sessionReminder}
     */
    public static int sessionReminder = 2130903057;
}
