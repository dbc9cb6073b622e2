/*
 * Session header style that only swaps in the elapsedTimeSessionColor for elapsed time text;
 * button text keeps the base color.
 */
package com.calbeza.component.components.session_header;

import com.calbeza.component.R;

public final class UsaSessionHeaderStyle extends SessionHeaderStyle
{
  private final int elapsedTimeTextColor = R.color.elapsedTimeSessionColor;


  public static final int $stable = 0;


  @Override
  public int getElapsedTimeTextColor()
  {
    return elapsedTimeTextColor;
  }

}
