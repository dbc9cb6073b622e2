/*
 * Packs several callbacks into one class behind a final mode field. apply either turns a throwable
 * into a database-open timeout or builds TransportContext objects from cursor rows. get and setup
 * route to AppDep.Modules by mode, and invoke only casts its listener. InstallerDispatcher creates
 * it with mode 18 to map its transport_contexts query, and that mode reaches the cursor branch.
 */
package com.calbeza.orchestrator;

import android.database.Cursor;
import android.util.Base64;

import com.calbeza.component.interfaces.ModuleSetup;
import com.calbeza.component.interfaces.ModuleGetter;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;

import app.callbacks.PlaybackEventListener;
import androidx.media3.common.util.ListenerSet;
import persistence.EventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.datatransport.runtime.TransportContext;

public final class ModuleDispatcher
  implements ModuleSetup, ModuleGetter, EventStore.Function, ListenerSet.Event
{
  // selects which of the combined behaviours this instance performs
  public final int mode;
  
  public ModuleDispatcher(int mode)
  {
    this.mode = mode;
  }
  
  @Override
  public Object apply(Object input)
  {
    // Only mode 17 throws; every other mode expects a cursor.
    switch (mode)
    {
    case 17: 
      {
        Throwable cause = (Throwable)input;
        // Never returns; the throwable given as input becomes the cause.
        throw new SynchronizationException("Timed out while trying to open db.", cause);
      }
    default: 
      {
        // Column 0 (the id) is skipped. Columns 1, 2 and 3 are read as backend name, priority and
        // extras, matching the SELECT in InstallerDispatcher. An empty cursor gives an empty list.
        Cursor cursor = (Cursor)input;
        ArrayList contexts = new ArrayList();
        while (cursor.moveToNext())
        {
          TransportContext.Builder builder = TransportContext.builder();
          builder.setBackendName(cursor.getString(1));
          // The stored integer priority is mapped back through PriorityMapping.
          builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
          String extras = cursor.getString(3);
          // A null extras column stays null instead of being decoded.
          if (extras == null) {
            builder.setExtras(null);
          } else {
            // Flag 0 is Base64.DEFAULT, the standard alphabet with line breaks tolerated.
            builder.setExtras(Base64.decode(extras, 0));
          }
          contexts.add(builder.build());
        }
        return contexts;
      }
    }
  }
  
  @Override
  public com.calbeza.component.interfaces.ComponentModule get()
  {
    // Modes not listed, including 0 through 3, return the comms service provider.
    switch (mode)
    {
    case 4: 
      return AppDep.Modules.getUserDataProvider();
    case 7: 
      return AppDep.Modules.getCategoriesAllProvider();
    case 8: 
      return AppDep.Modules.getRecentlyPlayedGamesProvider();
    case 9: 
      return AppDep.Modules.getHoldingPageProvider();
    case 12: 
      return AppDep.Modules.getChildSupportProvider();
    case 13: 
      return AppDep.Modules.getNetworkRequestProvider();
    case 14: 
      return AppDep.Modules.getWebSocketProvider();
    default: 
      return AppDep.Modules.getCommsServiceProvider();
    }
  }
  
  @Override
  public void invoke(Object listener)
  {
    // Both branches match: the cast rejects wrong types and getClass rejects null.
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
  public void setup(boolean skip)
  {
    // Modes 4, 7, 8, 9 and anything above 11 set up prefs.
    switch (mode)
    {
    case 0: 
      AppDep.Modules.setupCommsServiceProvider(skip);
      return;
    case 1: 
      AppDep.Modules.setupClientConstantsProvider(skip);
      return;
    case 2: 
      AppDep.Modules.setupOrchestratorInterfaces(skip);
      return;
    case 3: 
      AppDep.Modules.setupRedirectionManager(skip);
      return;
    case 5: 
      AppDep.Modules.setupNetLibrary(skip);
      return;
    case 6: 
      AppDep.Modules.setupCoreContentProvider(skip);
      return;
    case 10: 
      AppDep.Modules.setupRateMyAppProvider(skip);
      return;
    case 11: 
      AppDep.Modules.setupDualDropProvider(skip);
      return;
    default: 
      AppDep.Modules.setupPrefs(skip);
      return;
    }
  }
  
  /**
   * The event time is ignored; only mode is stored.
   */
  public ModuleDispatcher(PlaybackEventListener.EventTime eventTime, int mode)
  {
    this.mode = mode;
  }
}
