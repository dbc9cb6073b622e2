/*
 * Packs several callbacks into one class behind a final mode field. apply reads a single long from
 * a cursor; get and setup route to AppDep.Modules by mode; onComplete forwards login completion to
 * NavBarLoginHandler. invoke does nothing beyond casting its listener.
 */
package com.calbeza.orchestrator;

import android.database.Cursor;

import com.calbeza.component.interfaces.ModuleSetup;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.ModuleGetter;
import com.calbeza.orchestrator.providers.NavBarLoginHandler;

import app.callbacks.PlaybackEventListener;
import androidx.media3.common.util.ListenerSet;
import persistence.EventStore;

public final class LongCursorDispatcher
  implements ModuleGetter, ModuleSetup, LoginCompletionListener, EventStore.Function, ListenerSet.Event
{
  // selects which of the combined behaviours this instance performs
  public final int mode;
  
  public LongCursorDispatcher(int mode)
  {
    this.mode = mode;
  }
  
  @Override
  public Object apply(Object input)
  {
    // Reads only column 0 of the first row. An empty cursor gives null, whereas
    // TargetSdkDispatcher's apply gives 0 in the same case.
    if (((Cursor)input).moveToNext()) {
      input = Long.valueOf(((Cursor)input).getLong(0));
    } else {
      input = null;
    }
    return input;
  }
  
  @Override
  public com.calbeza.component.interfaces.ComponentModule get()
  {
    // Any mode not listed, such as 1 or 4, returns the dialog provider.
    switch (mode)
    {
    case 0: 
      return AppDep.Modules.getRedirectionManager();
    case 2: 
      return AppDep.Modules.getPipelineStatusProvider();
    case 3: 
      return AppDep.Modules.getCoreContentProvider();
    case 7: 
      return AppDep.Modules.getGamesDictionaryProvider();
    case 8: 
      return AppDep.Modules.getRateMyAppProvider();
    case 12: 
      return AppDep.Modules.getDualDropProvider();
    default: 
      return AppDep.Modules.getDialogProvider();
    }
  }
  
  @Override
  public void invoke(Object listener)
  {
    // Both branches are identical: each throws ClassCastException for a non-listener and
    // NullPointerException for null, and otherwise has no effect.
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
    NavBarLoginHandler.notifyLoginFinished();
  }
  
  @Override
  public void setup(boolean skip)
  {
    // Unlisted modes, including 0, 2, 3, 7, 8 and 12 used by get, set up the build config module.
    switch (mode)
    {
    case 1: 
      AppDep.Modules.setupConnectivityStatusProvider(skip);
      return;
    case 4: 
      AppDep.Modules.setupAnalytics(skip);
      return;
    case 5: 
      AppDep.Modules.setupCasinoHomePageProvider(skip);
      return;
    case 6: 
      AppDep.Modules.setupDownloadProvider(skip);
      return;
    case 9: 
      AppDep.Modules.setupUserProfileProvider(skip);
      return;
    case 10: 
      AppDep.Modules.setupCTAProvider(skip);
      return;
    default: 
      AppDep.Modules.setupBuildConfig(skip);
      return;
    }
  }
  
  /**
   * Only mode is stored; the event time and the int argument are discarded.
   */
  public LongCursorDispatcher(PlaybackEventListener.EventTime eventTime, int first, int mode)
  {
    this.mode = mode;
  }
}
