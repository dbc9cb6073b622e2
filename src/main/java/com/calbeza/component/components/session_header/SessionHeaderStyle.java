/*
 * Default session header look, read entirely through getters that subclasses override one at a
 * time to change single values. Int values are Android resource ids from R.dimen or R.color, not
 * pixel sizes or colors, so callers must resolve them; float values are plain numbers. Every field
 * is private, so a field declared in a subclass only takes effect when it is paired with an
 * overriding getter.
 */
package com.calbeza.component.components.session_header;

import com.calbeza.component.R;

public class SessionHeaderStyle
{
  private final int height = R.dimen.session_header_height;

  private final int backgroundColor = R.color.elapsedTimeBackgroundColor;

  private final int elapsedTimeTextColor = R.color.sessionHeaderRowElapsedTime;

  private final float elapsedTimeTextSize = 10f;

  private final int buttonsTextColor = R.color.elapsedTimeLinkColorNormal;

  /**
   * Taken from the field above so that both text sizes are 10. Java forbids forward references in
   * field initializers, so derived fields must stay below the fields they read.
   */
  private final float buttonsTextSize = elapsedTimeTextSize;

  private final float buttonsBorderWidth = 0;

  private final int buttonsBorderColor = android.R.color.transparent;

  private final float buttonsPadding = 5f;

  private final float buttonsContainerBorderWidth = buttonsBorderWidth;

  private final int buttonsContainerBorderColor = android.R.color.transparent;

  private final int buttonsContainerHeight = R.dimen.buttons_container_height;

  /**
   * Chains from the zero border width, so container and text horizontal padding both come out as 0
   * here.
   */
  private final float buttonsContainerHorizontalPadding = buttonsContainerBorderWidth;

  private final float buttonsTextHorizontalPadding = buttonsContainerHorizontalPadding;

  /**
   * Never assigned, so it stays false; only an override such as the one in
   * SearchEnabledSessionHeaderStyle turns search on.
   */
  private boolean showSearch;

  public static final int $stable = 0;

  public float getButtonsBorderWidth_D9Ej5fM()
  {
    return buttonsBorderWidth;
  }

  public float getButtonsContainerBorderWidth_D9Ej5fM()
  {
    return buttonsContainerBorderWidth;
  }

  public int getElapsedTimeTextColor()
  {
    return elapsedTimeTextColor;
  }

  public int getButtonsTextColor()
  {
    return buttonsTextColor;
  }

  public int getBackgroundColor()
  {
    return backgroundColor;
  }

  public float getButtonsTextSize_D9Ej5fM()
  {
    return buttonsTextSize;
  }

  public float getElapsedTimeTextSize_D9Ej5fM()
  {
    return elapsedTimeTextSize;
  }

  public float getButtonsContainerHorizontalPadding_D9Ej5fM()
  {
    return buttonsContainerHorizontalPadding;
  }

  public int getButtonsBorderColor()
  {
    return buttonsBorderColor;
  }

  public int getButtonsContainerBorderColor()
  {
    return buttonsContainerBorderColor;
  }

  public float getButtonsPadding_D9Ej5fM()
  {
    return buttonsPadding;
  }

  public int getHeight()
  {
    return height;
  }

  public float getButtonsTextHorizontalPadding_D9Ej5fM()
  {
    return buttonsTextHorizontalPadding;
  }

  public int getButtonsContainerHeight()
  {
    return buttonsContainerHeight;
  }

  public boolean getShowSearch()
  {
    return showSearch;
  }
}
