/*
 * Session header style identical to the base except that getShowSearch returns true rather than
 * false.
 */
package com.calbeza.component.components.session_header;

public final class SearchEnabledSessionHeaderStyle extends SessionHeaderStyle
{
  private final boolean showSearch = true;

  public static final int $stable = 0;

  @Override
  public boolean getShowSearch(){
    return showSearch;
  }

}
