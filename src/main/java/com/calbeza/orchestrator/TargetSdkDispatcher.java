/*
 * Packs several callbacks into one class behind a final mode field. extract reports the app's
 * target SDK level, apply reads one long from a cursor, and get and setup route to AppDep.Modules
 * by mode. onComplete asks BaseAuthProvider to present its post-login modals, whatever the mode.
 */
package com.calbeza.orchestrator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import com.calbeza.component.interfaces.ModuleSetup;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.ModuleGetter;
import com.calbeza.orchestrator.auth.providers.BaseAuthProvider;

import app.callbacks.PlaybackEventListener;
import androidx.media3.common.util.ListenerSet;
import persistence.EventStore;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class TargetSdkDispatcher
  implements ModuleGetter, ModuleSetup, LoginCompletionListener, EventStore.Function, LibraryVersionComponent.VersionExtractor<Context>, ListenerSet.Event
{
  // selects which of the combined behaviours this instance performs
  public final int mode;
  
  public TargetSdkDispatcher(int mode)
  {
    this.mode = mode;
  }
  
  @Override
  public String extract(Context context)
  {
    // The level is returned as a decimal string, for example "34", and an absent ApplicationInfo
    // gives an empty string.
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    if (applicationInfo != null) {
      return String.valueOf(applicationInfo.targetSdkVersion);
    }
    return "";
  }
  
  @Override
  public Object apply(Object input)
  {
    long value;
    // Only the first row's column 0 is read. An empty cursor yields 0 rather than null, so callers
    // cannot tell a stored zero from no rows.
    if (((Cursor)input).moveToNext()) {
      value = ((Cursor)input).getLong(0);
    } else {
      value = 0L;
    }
    return Long.valueOf(value);
  }
  
  @Override
  public com.calbeza.component.interfaces.ComponentModule get()
  {
    // Modes 0 and 1 and the listed ones have their own getter, and every other mode calls
    // createNoShutdownModule.
    switch (mode)
    {
    case 0: 
      return AppDep.Modules.getEventCache();
    case 1: 
      return AppDep.Modules.createComponentModule();
    case 5: 
      return AppDep.Modules.getGamesAllProvider();
    case 9: 
      return AppDep.Modules.getJackpotProvider();
    case 10: 
      return AppDep.Modules.getOfferFeedProvider();
    case 14: 
      return AppDep.Modules.getLossLimitProvider();
    default: 
      return AppDep.Modules.createNoShutdownModule();
    }
  }
  
  @Override
  public void invoke(Object listener)
  {
    // Both branches only cast and call getClass, which throws for a wrong type or null.
    switch (mode)
    {
    case 0: 
      ((PlaybackEventListener)listener).getClass();
      return;
    default: 
      ((PlaybackEventListener)listener).getClass();
      return;
    }
  }
  
  @Override
  public void onComplete()
  {
    BaseAuthProvider.presentPostModalsAfterLogin();
  }
  
  @Override
  public void setup(boolean skip)
  {
    // Mode 0, the modes 1, 5, 9, 10 and 14 used by get, and any unlisted value all set up the
    // event cache.
    switch (mode)
    {
    case 2: 
      AppDep.Modules.setupMainServiceProvider(skip);
      return;
    case 3: 
      AppDep.Modules.setupUserDataProvider(skip);
      return;
    case 4: 
      AppDep.Modules.setupPipelineStatusProvider(skip);
      return;
    case 6: 
      AppDep.Modules.setupCategoriesAllProvider(skip);
      return;
    case 7: 
      AppDep.Modules.setupRecentlyPlayedGamesProvider(skip);
      return;
    case 8: 
      AppDep.Modules.setupHoldingPageProvider(skip);
      return;
    case 11: 
      AppDep.Modules.setupChildSupportProvider(skip);
      return;
    case 12: 
      AppDep.Modules.setupNetworkRequestProvider(skip);
      return;
    default: 
      AppDep.Modules.setupEventCache(skip);
      return;
    }
  }
  
  /**
   * The event time is dropped; only mode is stored.
   */
  public TargetSdkDispatcher(PlaybackEventListener.EventTime eventTime, int mode)
  {
    this.mode = mode;
  }
}
