/*
 * Session header style that replaces the height, buttons container height and background color
 * with Germany resource ids; every other value comes from the base style.
 */
package com.calbeza.component.components.session_header;

import com.calbeza.component.R;

public final class GermanySessionHeaderStyle extends SessionHeaderStyle
{
  private final int height = R.dimen.session_header_height_germany;

  private final int buttonsContainerHeight = R.dimen.buttons_container_height_germany;

  private final int backgroundColor = R.color.sessionHeaderRowBackground;

  public static final int $stable = 0;

  @Override
  public int getButtonsContainerHeight()
  {
    return buttonsContainerHeight;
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
}
