package com.calbeza.component;

/**
 * Resource ID constants.
 *
 */
public final class ViewAttrRes {

    /**
     * Private so the class cannot be instantiated. Every field is a static but non-final int, so
     * none is a compile-time constant: they cannot be used as switch case labels or annotation
     * values, and assignments at runtime would change them for all readers. The values are listed
     * in ascending order but with large gaps, for example between chevron_visibility and
     * displayErrorLine. Related attributes, such as the sparkle or outline groups, are therefore
     * not guaranteed to be contiguous, so never compute one from another or iterate over a range
     * of them.
     */
    private ViewAttrRes() {
    }

    /**
     * Resource ID for: {@code CategoriesNavBarItemStyle}
     */
    public static int CategoriesNavBarItemStyle = 2130968576;

    /**
     * Resource ID for: {@code GameInfoFeatureStyle}
     */
    public static int GameInfoFeatureStyle = 2130968577;

    /**
     * Resource ID for: {@code GameInfoItemStyle}
     */
    public static int GameInfoItemStyle = 2130968578;

    /**
     * Resource ID for: {@code arrangement_orientation}
     */
    public static int arrangement_orientation = 2130968637;

    /**
     * Resource ID for: {@code bet365_speed_ms}
     */
    public static int bet365_speed_ms = 2130968712;

    /**
     * Resource ID for: {@code bet365_text}
     */
    public static int bet365_text = 2130968713;

    /**
     * Resource ID for: {@code bet365_text_color}
     */
    public static int bet365_text_color = 2130968714;

    /**
     * Resource ID for: {@code bet365_text_size}
     */
    public static int bet365_text_size = 2130968715;

    /**
     * Resource ID for: {@code bet365_text_style}
     */
    public static int bet365_text_style = 2130968716;

    /**
     * Resource ID for: {@code blurRadius}
     */
    public static int blurRadius = 2130968718;

    /**
     * Resource ID for: {@code chevron_down_src}
     */
    public static int chevron_down_src = 2130968802;

    /**
     * Resource ID for: {@code chevron_up_src}
     */
    public static int chevron_up_src = 2130968803;

    /**
     * Resource ID for: {@code chevron_visibility}
     */
    public static int chevron_visibility = 2130968804;

    /**
     * Resource ID for: {@code displayErrorLine}
     */
    public static int displayErrorLine = 2130968973;

    /**
     * Resource ID for: {@code downscaleFactor}
     */
    public static int downscaleFactor = 2130968983;

    /**
     * Resource ID for: {@code errorMessageEditText}
     */
    public static int errorMessageEditText = 2130969028;

    /**
     * Resource ID for: {@code errorMessageSpinner}
     */
    public static int errorMessageSpinner = 2130969029;

    /**
     * Resource ID for: {@code filter}
     */
    public static int filter = 2130969062;

    /**
     * Resource ID for: {@code fps}
     */
    public static int fps = 2130969107;

    /**
     * Resource ID for: {@code gap_image_text}
     */
    public static int gap_image_text = 2130969112;

    /**
     * Resource ID for: {@code gradientAnimate}
     */
    public static int gradientAnimate = 2130969115;

    /**
     * Resource ID for: {@code gradientColors}
     */
    public static int gradientColors = 2130969116;

    /**
     * Resource ID for: {@code hasGradient}
     */
    public static int hasGradient = 2130969120;

    /**
     * Resource ID for: {@code hasOutline}
     */
    public static int hasOutline = 2130969121;

    /**
     * Resource ID for: {@code hasOutlineGradient}
     */
    public static int hasOutlineGradient = 2130969122;

    /**
     * Resource ID for: {@code hasSparkle}
     */
    public static int hasSparkle = 2130969123;

    /**
     * Resource ID for: {@code horizontal_spacing_max}
     */
    public static int horizontal_spacing_max = 2130969144;

    /**
     * Resource ID for: {@code horizontal_spacing_min}
     */
    public static int horizontal_spacing_min = 2130969145;

    /**
     * Resource ID for: {@code image_alpha}
     */
    public static int image_alpha = 2130969165;

    /**
     * Resource ID for: {@code image_height}
     */
    public static int image_height = 2130969166;

    /**
     * Resource ID for: {@code image_min_size}
     */
    public static int image_min_size = 2130969167;

    /**
     * Resource ID for: {@code image_src}
     */
    public static int image_src = 2130969168;

    /**
     * Resource ID for: {@code image_width}
     */
    public static int image_width = 2130969169;

    /**
     * Resource ID for: {@code isShowMakeDeposit}
     */
    public static int isShowMakeDeposit = 2130969186;

    /**
     * Resource ID for: {@code is_chevron_down}
     */
    public static int is_chevron_down = 2130969187;

    /**
     * Resource ID for: {@code offText}
     */
    public static int offText = 2130969454;

    /**
     * Resource ID for: {@code onText}
     */
    public static int onText = 2130969461;

    /**
     * Resource ID for: {@code outlineColor}
     */
    public static int outlineColor = 2130969463;

    /**
     * Resource ID for: {@code outlineGradientAnimate}
     */
    public static int outlineGradientAnimate = 2130969464;

    /**
     * Resource ID for: {@code outlineGradientColors}
     */
    public static int outlineGradientColors = 2130969465;

    /**
     * Resource ID for: {@code outlineWidth}
     */
    public static int outlineWidth = 2130969466;

    /**
     * Resource ID for: {@code percentage}
     */
    public static int percentage = 2130969491;

    /**
     * Resource ID for: {@code points}
     */
    public static int points = 2130969501;

    /**
     * Resource ID for: {@code shadowDx}
     */
    public static int shadowDx = 2130969561;

    /**
     * Resource ID for: {@code shadowDy}
     */
    public static int shadowDy = 2130969562;

    /**
     * Resource ID for: {@code shadowRadius}
     */
    public static int shadowRadius = 2130969563;

    /**
     * Resource ID for: {@code slotTextColor}
     */
    public static int slotTextColor = 2130969596;

    /**
     * Resource ID for: {@code sparkleDensity}
     */
    public static int sparkleDensity = 2130969601;

    /**
     * Resource ID for: {@code sparkleDrawable}
     */
    public static int sparkleDrawable = 2130969602;

    /**
     * Resource ID for: {@code sparkleHeight}
     */
    public static int sparkleHeight = 2130969603;

    /**
     * Resource ID for: {@code sparkleMaxDuration}
     */
    public static int sparkleMaxDuration = 2130969604;

    /**
     * Resource ID for: {@code sparkleMaxScale}
     */
    public static int sparkleMaxScale = 2130969605;

    /**
     * Resource ID for: {@code sparkleMaxStartDelay}
     */
    public static int sparkleMaxStartDelay = 2130969606;

    /**
     * Resource ID for: {@code sparkleMinDuration}
     */
    public static int sparkleMinDuration = 2130969607;

    /**
     * Resource ID for: {@code sparkleMinScale}
     */
    public static int sparkleMinScale = 2130969608;

    /**
     * Resource ID for: {@code sparkleProfile}
     */
    public static int sparkleProfile = 2130969609;

    /**
     * Resource ID for: {@code sparkleWidth}
     */
    public static int sparkleWidth = 2130969610;

    /**
     * Resource ID for: {@code text}
     */
    public static int text = 2130969693;

    /**
     * Resource ID for: {@code text_color}
     */
    public static int text_color = 2130969755;

    /**
     * Resource ID for: {@code text_color_pressed}
     */
    public static int text_color_pressed = 2130969756;

    /**
     * Resource ID for: {@code text_color_selected}
     */
    public static int text_color_selected = 2130969757;

    /**
     * Resource ID for: {@code text_size}
     */
    public static int text_size = 2130969758;

    /**
     * Resource ID for: {@code vertical_spacing}
     */
    public static int vertical_spacing = 2130969849;
}
