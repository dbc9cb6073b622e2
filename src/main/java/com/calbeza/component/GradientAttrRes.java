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
    public static int bonusValueAutoSizeTextSizes = R.array.bonusValueAutoSizeTextSizes;

    /**
     * Resource ID for: {@code gradientCasinoCategory}
     */
    public static int gradientCasinoCategory = R.array.gradientCasinoCategory;

    /**
     * Resource ID for: {@code gradientCasinoCategoryChoose}
     */
    public static int gradientCasinoCategoryChoose = R.array.gradientCasinoCategoryChoose;

    /**
     * Resource ID for: {@code gradientColorsBingoRoomPodCountdown}
     */
    public static int gradientColorsBingoRoomPodCountdown = R.array.gradientColorsBingoRoomPodCountdown;

    /**
     * Resource ID for: {@code gradientColorsFreeSpins365m}
     */
    public static int gradientColorsFreeSpins365m = R.array.gradientColorsFreeSpins365m;

    /**
     * Resource ID for: {@code gradientColorsFreeSpins365mReelBorder}
     */
    public static int gradientColorsFreeSpins365mReelBorder = R.array.gradientColorsFreeSpins365mReelBorder;

    /**
     * Resource ID for: {@code gradientColorsHeaderText}
     */
    public static int gradientColorsHeaderText = R.array.gradientColorsHeaderText;

    /**
     * Resource ID for: {@code gradientColorsJackpot}
     */
    public static int gradientColorsJackpot = R.array.gradientColorsJackpot;

    /**
     * Resource ID for: {@code gradientLinkBtn}
     */
    public static int gradientLinkBtn = R.array.gradientLinkBtn;

    /**
     * Resource ID for: {@code restrictTime}
     */
    public static int restrictTime = R.array.restrictTime;

    /**
     * Resource ID for: {@code sessionLength}
     */
    public static int sessionLength = R.array.sessionLength;

    /**
     * Resource ID for: {@code sessionReminder}
     */
    public static int sessionReminder = R.array.sessionReminder;
}
