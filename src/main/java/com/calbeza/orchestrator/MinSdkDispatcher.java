/*
 * Packs several callbacks into one class behind a final mode field. extract reports the app's
 * minimum SDK level. apply tells whether a cursor has another row. get and setup route to
 * AppDep.Modules by mode. invoke forwards the mode itself to a playback listener as a repeat-mode
 * change.
 */
package com.calbeza.orchestrator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import com.calbeza.component.interfaces.ModuleSetup;
import com.calbeza.component.interfaces.ModuleGetter;

import app.callbacks.PlaybackEventListener;
import androidx.media3.common.util.ListenerSet;
import persistence.EventStore;
import androidx.media3.common.Player;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class MinSdkDispatcher
  implements ModuleSetup, ModuleGetter, EventStore.Function, LibraryVersionComponent.VersionExtractor<Context>, ListenerSet.Event
{
  // selects which of the combined behaviours this instance performs
  public final int mode;
  
  public MinSdkDispatcher(int mode)
  {
    this.mode = mode;
  }
  
  @Override
  public String extract(Context context)
  {
    // The level is returned as a decimal string, so 21 gives "21"; an absent ApplicationInfo gives
    // an empty string.
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    if (applicationInfo != null) {
      return String.valueOf(applicationInfo.minSdkVersion);
    }
    return "";
  }
  
  @Override
  public Object apply(Object input)
  {
    // Advances the cursor by one row, so a true result also leaves it positioned on that row.
    return Boolean.valueOf(((Cursor)input).moveToNext());
  }
  
  @Override
  public com.calbeza.component.interfaces.ComponentModule get()
  {
    // Any mode other than 5, 7 and 10 returns the game play manager.
    switch (mode)
    {
    case 5: 
      return AppDep.Modules.getGamesHomePageProvider();
    case 7: 
      return AppDep.Modules.getVersionUpdateProvider();
    case 10: 
      return AppDep.Modules.getMainServiceProvider();
    default: 
      return AppDep.Modules.getGamePlayManager();
    }
  }
  
  /**
   * The same mode that picks the get and setup branches is passed on as the repeat-mode value,
   * after a null and type check through the cast and getClass.
   */
  @Override
  public void invoke(Object listener)
  {
    ((PlaybackEventListener)listener).getClass();
    ((PlaybackEventListener)listener).onRepeatModeChanged(mode);
  }
  
  @Override
  public void setup(boolean skip)
  {
    // Modes 5, 7, 10 and any unlisted value set up the loss limit provider.
    switch (mode)
    {
    case 0: 
      AppDep.Modules.setupComponentInitialisation(skip);
      return;
    case 1: 
      AppDep.Modules.setupLocationProvider(skip);
      return;
    case 2: 
      AppDep.Modules.setupImageProvider(skip);
      return;
    case 3: 
      AppDep.Modules.setupShortcutProvider(skip);
      return;
    case 4: 
      AppDep.Modules.setupGamesAllProvider(skip);
      return;
    case 6: 
      AppDep.Modules.setupPermissionsProvider(skip);
      return;
    case 8: 
      AppDep.Modules.setupJackpotProvider(skip);
      return;
    case 9: 
      AppDep.Modules.setupOfferFeedProvider(skip);
      return;
    case 12: 
      AppDep.Modules.setupWebSocketProvider(skip);
      return;
    default: 
      AppDep.Modules.setupLossLimitProvider(skip);
      return;
    }
  }
  
  /**
   * Only mode is kept; both positions and the event time are ignored.
   */
  public MinSdkDispatcher(int mode, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, PlaybackEventListener.EventTime eventTime)
  {
    this.mode = mode;
  }
}
