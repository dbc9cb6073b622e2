/*
 * Session header style that overrides height, background color, buttons container height and
 * buttons padding with Netherlands values; borders, text and showSearch keep the base values.
 */
package com.calbeza.component.components.session_header;

import com.calbeza.component.R;

public final class NetherlandsSessionHeaderStyle extends SessionHeaderStyle
{
  private final int height = R.dimen.session_header_height_netherlands;

  private final int backgroundColor = R.color.sessionHeaderBackground;

  /**
   * Two units instead of the base five, returned through the overriding padding getter below.
   */
  private final float buttonsPadding = 2f;

  private final int buttonsContainerHeight = R.dimen.buttons_container_height_netherlands;

  public static final int $stable = 0;

  @Override
  public float getButtonsPadding_D9Ej5fM()
  {
    return buttonsPadding;
  }

  @Override
  public int getHeight()
  {
    return height;
  }

  @Override
  public int getBackgroundColor()
  {
    return backgroundColor;
  }

  @Override
  public int getButtonsContainerHeight()
  {
    return buttonsContainerHeight;
  }
}
