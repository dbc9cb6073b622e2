/*
 * Maps a SessionHeaderType to a new SessionHeaderStyle instance on every call, and falls back to
 * the base style for null or for any type without its own case.
 */
package com.calbeza.component.components.session_header;

import org.jetbrains.annotations.NotNull;

public final class SessionHeaderStyleFactory
{
  @NotNull
  public static final SessionHeaderStyle chooseSessionHeaderStyle(SessionHeaderType sessionHeaderType)
  {
    @NotNull
    SessionHeaderStyle sessionHeaderStyle;

    // Switching on a null enum throws a NullPointerException, so null is answered here with the
    // base style.
    if (sessionHeaderType == null) {
      return new SessionHeaderStyle();
    }

    switch (sessionHeaderType) {
      // The NL nav bar and Ontario share the plain style.
      case NAV_BAR_NL:
      case ONTARIO:
        sessionHeaderStyle = new PlainSessionHeaderStyle();
        break;
      case SWEDEN_HEADER:
        sessionHeaderStyle = new SwedenSessionHeaderStyle();
        break;
      case GAME_PLAY_INLINE_NL:
        sessionHeaderStyle = new NetherlandsSessionHeaderStyle();
        break;
      case GERMANY_HEADER:
        sessionHeaderStyle = new GermanySessionHeaderStyle();
        break;
      case NAV_BAR_ROW:
        sessionHeaderStyle = new NavBarRowSessionHeaderStyle();
        break;
      case USA_HEADER:
        sessionHeaderStyle = new UsaSessionHeaderStyle();
        break;
      case GAME_PLAY_INLINE_DEFAULT:
        // Only this case depends on the market: it gives the search-enabled style when
        // SessionHeaderFragment.Companion says the in-game search bar should show, and the base
        // style otherwise.
        sessionHeaderStyle = SessionHeaderFragment.Companion.shouldShowInGameSearchBarByMarket() ? new SearchEnabledSessionHeaderStyle() : new SessionHeaderStyle();
        break;
      default:
        sessionHeaderStyle = new SessionHeaderStyle();
    }

    return sessionHeaderStyle;
  }
}
