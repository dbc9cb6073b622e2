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
    public static int CategoriesNavBarItemStyle = R.attr.CategoriesNavBarItemStyle;

    /**
     * Resource ID for: {@code GameInfoFeatureStyle}
     */
    public static int GameInfoFeatureStyle = R.attr.GameInfoFeatureStyle;

    /**
     * Resource ID for: {@code GameInfoItemStyle}
     */
    public static int GameInfoItemStyle = R.attr.GameInfoItemStyle;

    /**
     * Resource ID for: {@code arrangement_orientation}
     */
    public static int arrangement_orientation = R.attr.arrangement_orientation;

    /**
     * Resource ID for: {@code bet365_speed_ms}
     */
    public static int bet365_speed_ms = R.attr.bet365_speed_ms;

    /**
     * Resource ID for: {@code bet365_text}
     */
    public static int bet365_text = R.attr.bet365_text;

    /**
     * Resource ID for: {@code bet365_text_color}
     */
    public static int bet365_text_color = R.attr.bet365_text_color;

    /**
     * Resource ID for: {@code bet365_text_size}
     */
    public static int bet365_text_size = R.attr.bet365_text_size;

    /**
     * Resource ID for: {@code bet365_text_style}
     */
    public static int bet365_text_style = R.attr.bet365_text_style;

    /**
     * Resource ID for: {@code blurRadius}
     */
    public static int blurRadius = R.attr.blurRadius;

    /**
     * Resource ID for: {@code chevron_down_src}
     */
    public static int chevron_down_src = R.attr.chevron_down_src;

    /**
     * Resource ID for: {@code chevron_up_src}
     */
    public static int chevron_up_src = R.attr.chevron_up_src;

    /**
     * Resource ID for: {@code chevron_visibility}
     */
    public static int chevron_visibility = R.attr.chevron_visibility;

    /**
     * Resource ID for: {@code displayErrorLine}
     */
    public static int displayErrorLine = R.attr.displayErrorLine;

    /**
     * Resource ID for: {@code downscaleFactor}
     */
    public static int downscaleFactor = R.attr.downscaleFactor;

    /**
     * Resource ID for: {@code errorMessageEditText}
     */
    public static int errorMessageEditText = R.attr.errorMessageEditText;

    /**
     * Resource ID for: {@code errorMessageSpinner}
     */
    public static int errorMessageSpinner = R.attr.errorMessageSpinner;

    /**
     * Resource ID for: {@code filter}
     */
    public static int filter = R.attr.filter;

    /**
     * Resource ID for: {@code fps}
     */
    public static int fps = R.attr.fps;

    /**
     * Resource ID for: {@code gap_image_text}
     */
    public static int gap_image_text = R.attr.gap_image_text;

    /**
     * Resource ID for: {@code gradientAnimate}
     */
    public static int gradientAnimate = R.attr.gradientAnimate;

    /**
     * Resource ID for: {@code gradientColors}
     */
    public static int gradientColors = R.attr.gradientColors;

    /**
     * Resource ID for: {@code hasGradient}
     */
    public static int hasGradient = R.attr.hasGradient;

    /**
     * Resource ID for: {@code hasOutline}
     */
    public static int hasOutline = R.attr.hasOutline;

    /**
     * Resource ID for: {@code hasOutlineGradient}
     */
    public static int hasOutlineGradient = R.attr.hasOutlineGradient;

    /**
     * Resource ID for: {@code hasSparkle}
     */
    public static int hasSparkle = R.attr.hasSparkle;

    /**
     * Resource ID for: {@code horizontal_spacing_max}
     */
    public static int horizontal_spacing_max = R.attr.horizontal_spacing_max;

    /**
     * Resource ID for: {@code horizontal_spacing_min}
     */
    public static int horizontal_spacing_min = R.attr.horizontal_spacing_min;

    /**
     * Resource ID for: {@code image_alpha}
     */
    public static int image_alpha = R.attr.image_alpha;

    /**
     * Resource ID for: {@code image_height}
     */
    public static int image_height = R.attr.image_height;

    /**
     * Resource ID for: {@code image_min_size}
     */
    public static int image_min_size = R.attr.image_min_size;

    /**
     * Resource ID for: {@code image_src}
     */
    public static int image_src = R.attr.image_src;

    /**
     * Resource ID for: {@code image_width}
     */
    public static int image_width = R.attr.image_width;

    /**
     * Resource ID for: {@code isShowMakeDeposit}
     */
    public static int isShowMakeDeposit = R.attr.isShowMakeDeposit;

    /**
     * Resource ID for: {@code is_chevron_down}
     */
    public static int is_chevron_down = R.attr.is_chevron_down;

    /**
     * Resource ID for: {@code offText}
     */
    public static int offText = R.attr.offText;

    /**
     * Resource ID for: {@code onText}
     */
    public static int onText = R.attr.onText;

    /**
     * Resource ID for: {@code outlineColor}
     */
    public static int outlineColor = R.attr.outlineColor;

    /**
     * Resource ID for: {@code outlineGradientAnimate}
     */
    public static int outlineGradientAnimate = R.attr.outlineGradientAnimate;

    /**
     * Resource ID for: {@code outlineGradientColors}
     */
    public static int outlineGradientColors = R.attr.outlineGradientColors;

    /**
     * Resource ID for: {@code outlineWidth}
     */
    public static int outlineWidth = R.attr.outlineWidth;

    /**
     * Resource ID for: {@code percentage}
     */
    public static int percentage = R.attr.percentage;

    /**
     * Resource ID for: {@code points}
     */
    public static int points = R.attr.points;

    /**
     * Resource ID for: {@code shadowDx}
     */
    public static int shadowDx = R.attr.shadowDx;

    /**
     * Resource ID for: {@code shadowDy}
     */
    public static int shadowDy = R.attr.shadowDy;

    /**
     * Resource ID for: {@code shadowRadius}
     */
    public static int shadowRadius = R.attr.shadowRadius;

    /**
     * Resource ID for: {@code slotTextColor}
     */
    public static int slotTextColor = R.attr.slotTextColor;

    /**
     * Resource ID for: {@code sparkleDensity}
     */
    public static int sparkleDensity = R.attr.sparkleDensity;

    /**
     * Resource ID for: {@code sparkleDrawable}
     */
    public static int sparkleDrawable = R.attr.sparkleDrawable;

    /**
     * Resource ID for: {@code sparkleHeight}
     */
    public static int sparkleHeight = R.attr.sparkleHeight;

    /**
     * Resource ID for: {@code sparkleMaxDuration}
     */
    public static int sparkleMaxDuration = R.attr.sparkleMaxDuration;

    /**
     * Resource ID for: {@code sparkleMaxScale}
     */
    public static int sparkleMaxScale = R.attr.sparkleMaxScale;

    /**
     * Resource ID for: {@code sparkleMaxStartDelay}
     */
    public static int sparkleMaxStartDelay = R.attr.sparkleMaxStartDelay;

    /**
     * Resource ID for: {@code sparkleMinDuration}
     */
    public static int sparkleMinDuration = R.attr.sparkleMinDuration;

    /**
     * Resource ID for: {@code sparkleMinScale}
     */
    public static int sparkleMinScale = R.attr.sparkleMinScale;

    /**
     * Resource ID for: {@code sparkleProfile}
     */
    public static int sparkleProfile = R.attr.sparkleProfile;

    /**
     * Resource ID for: {@code sparkleWidth}
     */
    public static int sparkleWidth = R.attr.sparkleWidth;

    /**
     * Resource ID for: {@code text}
     */
    public static int text = R.attr.text;

    /**
     * Resource ID for: {@code text_color}
     */
    public static int text_color = R.attr.text_color;

    /**
     * Resource ID for: {@code text_color_pressed}
     */
    public static int text_color_pressed = R.attr.text_color_pressed;

    /**
     * Resource ID for: {@code text_color_selected}
     */
    public static int text_color_selected = R.attr.text_color_selected;

    /**
     * Resource ID for: {@code text_size}
     */
    public static int text_size = R.attr.text_size;

    /**
     * Resource ID for: {@code vertical_spacing}
     */
    public static int vertical_spacing = R.attr.vertical_spacing;
}
