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

/**
 * One object serves several interfaces and uses mode to choose among them in get and setup.
 */
public final class MinSdkDispatcher
  implements ModuleSetup, ModuleGetter, EventStore.Function, LibraryVersionComponent.VersionExtractor<Context>, ListenerSet.Event
{
  // selects which of the combined behaviours this instance performs
  public final int mode;
  
  public MinSdkDispatcher(int paramInt)
  {
    mode = paramInt;
  }
  
  @Override
  public String extract(Context paramContext)
  {
    // Returns "" when there is no ApplicationInfo. Otherwise it returns the number as text, for
    // example 24 becomes "24".
    ApplicationInfo localApplicationInfo = paramContext.getApplicationInfo();
    if (localApplicationInfo != null) {
      return String.valueOf(localApplicationInfo.minSdkVersion);
    }
    return "";
  }
  
  @Override
  public Object apply(Object paramObject)
  {
    // True when the cursor has at least one more row. The call moves the cursor forward by one
    // row.
    return Boolean.valueOf(((Cursor)paramObject).moveToNext());
  }
  
  @Override
  public com.calbeza.component.interfaces.ComponentModule get()
  {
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
  
  @Override
  public void invoke(Object paramObject)
  {
    // The mode is passed on as the repeat-mode value. getClass makes a null listener fail before
    // that call.
    paramObject = (PlaybackEventListener)paramObject;
    ((PlaybackEventListener)paramObject).getClass();
    ((PlaybackEventListener)paramObject).onRepeatModeChanged(mode);
  }
  
  @Override
  public void setup(boolean paramBoolean)
  {
    switch (mode)
    {
    case 0: 
      AppDep.Modules.setupComponentInitialisation(paramBoolean);
      return;
    case 1: 
      AppDep.Modules.setupLocationProvider(paramBoolean);
      return;
    case 2: 
      AppDep.Modules.setupImageProvider(paramBoolean);
      return;
    case 3: 
      AppDep.Modules.setupShortcutProvider(paramBoolean);
      return;
    case 4: 
      AppDep.Modules.setupGamesAllProvider(paramBoolean);
      return;
    case 6: 
      AppDep.Modules.setupPermissionsProvider(paramBoolean);
      return;
    case 8: 
      AppDep.Modules.setupJackpotProvider(paramBoolean);
      return;
    case 9: 
      AppDep.Modules.setupOfferFeedProvider(paramBoolean);
      return;
    case 12: 
      AppDep.Modules.setupWebSocketProvider(paramBoolean);
      return;
    default: 
      AppDep.Modules.setupLossLimitProvider(paramBoolean);
      return;
    }
  }
  
  /**
   * The position infos and event time are not kept; only the mode is stored.
   */
  public MinSdkDispatcher(int paramInt, Player.PositionInfo paramPositionInfo1, Player.PositionInfo paramPositionInfo2, PlaybackEventListener.EventTime paramEventTime)
  {
    mode = paramInt;
  }
}
