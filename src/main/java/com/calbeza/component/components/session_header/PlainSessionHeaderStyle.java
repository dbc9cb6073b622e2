/*
 * Session header style that differs from the base only in using the sessionHeaderBackground color
 * resource.
 */
package com.calbeza.component.components.session_header;

import com.calbeza.component.R;

public final class PlainSessionHeaderStyle extends SessionHeaderStyle
{
  private final int backgroundColor = R.color.sessionHeaderBackground;

  public static final int $stable = 0;

  @Override
  public int getBackgroundColor()
  {
    return backgroundColor;
  }
}
