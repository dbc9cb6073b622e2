package com.calbeza.orchestrator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import com.calbeza.component.interfaces.ModuleSetup;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.ModuleGetter;
import com.calbeza.orchestrator.auth.providers.BaseAuthProvider;

import app.callbacks.PlaybackEventListener;
import com.google.android.datatransport.Encoding;
import androidx.media3.common.util.ListenerSet;
import persistence.EventStore;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * One object serves several interfaces and uses mode to choose among them. Only get and setup
 * switch on it.
 */
public final class TargetSdkDispatcher
  implements ModuleGetter, ModuleSetup, LoginCompletionListener, EventStore.Function, LibraryVersionComponent.VersionExtractor<Context>, ListenerSet.Event
{
  // selects which of the combined behaviours this instance performs
  public final int mode;
  
  public TargetSdkDispatcher(int paramInt)
  {
    mode = paramInt;
  }
  
  @Override
  public String extract(Context paramContext)
  {
    // Returns "" when there is no ApplicationInfo. Otherwise it returns the number as text, for
    // example 34 becomes "34".
    ApplicationInfo localApplicationInfo = paramContext.getApplicationInfo();
    if (localApplicationInfo != null) {
      return String.valueOf(localApplicationInfo.targetSdkVersion);
    }
    return "";
  }
  
  @Override
  public Object apply(Object paramObject)
  {
    // Reads the first column of the first row as a Long. An empty cursor gives 0, the same as a
    // stored zero. The mode is not used.
    paramObject = (Cursor)paramObject;
    Encoding localEncoding = EventStore.ENCODING;
    long l;
    if (((Cursor)paramObject).moveToNext()) {
      l = ((Cursor)paramObject).getLong(0);
    } else {
      l = 0L;
    }
    return Long.valueOf(l);
  }
  
  @Override
  public com.calbeza.component.interfaces.ComponentModule get()
  {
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
  public void invoke(Object paramObject)
  {
    // Both branches only null-check the listener through getClass.
    switch (mode)
    {
    case 0: 
      ((PlaybackEventListener)paramObject).getClass();
      return;
    default: 
      ((PlaybackEventListener)paramObject).getClass();
      return;
    }
  }
  
  @Override
  public void onComplete()
  {
    // Runs the same way for every mode.
    BaseAuthProvider.presentPostModalsAfterLogin();
  }
  
  @Override
  public void setup(boolean paramBoolean)
  {
    switch (mode)
    {
    case 2: 
      AppDep.Modules.setupMainServiceProvider(paramBoolean);
      return;
    case 3: 
      AppDep.Modules.setupUserDataProvider(paramBoolean);
      return;
    case 4: 
      AppDep.Modules.setupPipelineStatusProvider(paramBoolean);
      return;
    case 6: 
      AppDep.Modules.setupCategoriesAllProvider(paramBoolean);
      return;
    case 7: 
      AppDep.Modules.setupRecentlyPlayedGamesProvider(paramBoolean);
      return;
    case 8: 
      AppDep.Modules.setupHoldingPageProvider(paramBoolean);
      return;
    case 11: 
      AppDep.Modules.setupChildSupportProvider(paramBoolean);
      return;
    case 12: 
      AppDep.Modules.setupNetworkRequestProvider(paramBoolean);
      return;
    default: 
      AppDep.Modules.setupEventCache(paramBoolean);
      return;
    }
  }
  
  /**
   * The event time is not kept; only the mode is stored.
   */
  public TargetSdkDispatcher(PlaybackEventListener.EventTime paramEventTime, int paramInt)
  {
    mode = paramInt;
  }
}
