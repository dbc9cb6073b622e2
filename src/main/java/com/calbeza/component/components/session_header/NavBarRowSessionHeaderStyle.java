/*
 * Session header style that only swaps in the sessionHeaderRowBackground color; every other value
 * comes from SessionHeaderStyle.
 */
package com.calbeza.component.components.session_header;

import com.calbeza.component.R;

public final class NavBarRowSessionHeaderStyle extends SessionHeaderStyle
{

  private final int backgroundColor = R.color.sessionHeaderRowBackground;


  public static final int $stable = 0;

  @Override
  public int getBackgroundColor()
  {
    return backgroundColor;
  }
}
