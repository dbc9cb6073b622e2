/*
 * Session header style with a WhiteFF background, Grey30 text at size 11 and Black00 borders. It
 * overrides every base getter except height and showSearch, so those two keep the base values.
 */
package com.calbeza.component.components.session_header;

import com.calbeza.component.R;

public final class SwedenSessionHeaderStyle extends SessionHeaderStyle
{
  private final int backgroundColor = R.color.WhiteFF;

  private final int elapsedTimeTextColor = R.color.Grey30;

  private final float elapsedTimeTextSize = 11f;

  /**
   * Buttons reuse the elapsed time text color and size, so both read Grey30 at 11.
   */
  private final int buttonsTextColor = elapsedTimeTextColor;

  private final float buttonsTextSize = elapsedTimeTextSize;

  /**
   * Button borders are half a unit wide and the container border is one unit wide, where the base
   * gives zero for both.
   */
  private final float buttonsBorderWidth = .5f;

  private final int buttonsBorderColor = R.color.Black00;

  private final float buttonsPadding = 2f;

  private final float buttonsContainerBorderWidth = 1f;

  private final int buttonsContainerBorderColor = buttonsBorderColor;

  private final int buttonsContainerHeight = R.dimen.buttons_container_height_sweden;

  /**
   * Padding chains from buttonsPadding, so container and text horizontal padding both become 2,
   * where the base gives 0.
   */
  private final float buttonsContainerHorizontalPadding = buttonsPadding;

  private final float buttonsTextHorizontalPadding = buttonsContainerHorizontalPadding;

  public static final int $stable = 0;

  @Override
  public float getButtonsBorderWidth_D9Ej5fM()
  {
    return buttonsBorderWidth;
  }

  @Override
  public float getButtonsContainerBorderWidth_D9Ej5fM()
  {
    return buttonsContainerBorderWidth;
  }

  @Override
  public float getButtonsPadding_D9Ej5fM()
  {
    return buttonsPadding;
  }

  @Override
  public int getBackgroundColor()
  {
    return backgroundColor;
  }

  @Override
  public float getButtonsTextSize_D9Ej5fM()
  {
    return buttonsTextSize;
  }

  @Override
  public float getElapsedTimeTextSize_D9Ej5fM()
  {
    return elapsedTimeTextSize;
  }

  @Override
  public float getButtonsContainerHorizontalPadding_D9Ej5fM()
  {
    return buttonsContainerHorizontalPadding;
  }

  @Override
  public int getButtonsBorderColor()
  {
    return buttonsBorderColor;
  }

  @Override
  public int getButtonsContainerBorderColor()
  {
    return buttonsContainerBorderColor;
  }

  @Override
  public float getButtonsTextHorizontalPadding_D9Ej5fM()
  {
    return buttonsTextHorizontalPadding;
  }

  @Override
  public int getButtonsContainerHeight()
  {
    return buttonsContainerHeight;
  }

  @Override
  public int getElapsedTimeTextColor()
  {
    return elapsedTimeTextColor;
  }

  @Override
  public int getButtonsTextColor()
  {
    return buttonsTextColor;
  }
}
