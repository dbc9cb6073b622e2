package com.calbeza.orchestrator;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.calbeza.component.interfaces.ModuleSetup;
import com.calbeza.component.interfaces.ModuleGetter;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;

import app.callbacks.PlaybackEventListener;
import com.google.android.datatransport.Encoding;
import androidx.media3.common.util.ListenerSet;
import persistence.EventStore;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * One object serves several interfaces and uses mode to choose among them in get, setup and apply.
 */
public final class DeviceTypeDispatcher
  implements ModuleSetup, ModuleGetter, EventStore.Function, LibraryVersionComponent.VersionExtractor<Context>, ListenerSet.Event
{
  // selects which of the combined behaviours this instance performs
  public final int mode;
  
  public DeviceTypeDispatcher(int paramInt)
  {
    mode = paramInt;
  }
  
  @Override
  public String extract(Context paramContext)
  {
    // The checks run in order and the first match wins. The embedded feature is checked only on
    // API level 26 and above, where that feature name was introduced.
    int i = Build.VERSION.SDK_INT;
    if (paramContext.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      return "tv";
    }
    if (paramContext.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      return "watch";
    }
    if (paramContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
      return "auto";
    }
    if ((i >= 26) && (paramContext.getPackageManager().hasSystemFeature("android.hardware.type.embedded"))) {
      return "embedded";
    }
    // Devices that match no listed type, such as phones and tablets, give "".
    return "";
  }
  
  @Override
  public Object apply(Object paramObject)
  {
    // Mode 10 wraps the given Throwable in a SynchronizationException. Every other mode joins all
    // blob rows into one array.
    if (mode != 10)
    {
      Cursor localCursor = (Cursor)paramObject;
      Encoding localEncoding = EventStore.ENCODING;
      ArrayList localArrayList = new ArrayList();
      int i = 0;
      // The first pass sums the lengths so the result is allocated once. For example, blobs of 3
      // and 5 bytes give an 8-byte array, with the second blob starting at offset 3. An empty
      // cursor gives an empty array.
      while (localCursor.moveToNext())
      {
        byte[] arrayOfByte = localCursor.getBlob(0);
        localArrayList.add(arrayOfByte);
        i += arrayOfByte.length;
      }
      byte[] arrayOfByte = new byte[i];
      int k = 0;
      i = 0;
      while (i < localArrayList.size())
      {
        byte[] arrayOfByte1 = (byte[])localArrayList.get(i);
        System.arraycopy(arrayOfByte1, 0, arrayOfByte, k, arrayOfByte1.length);
        k += arrayOfByte1.length;
        i += 1;
      }
      return arrayOfByte;
    }
    Throwable localThrowable = (Throwable)paramObject;
    Encoding localEncoding1 = EventStore.ENCODING;
    throw new SynchronizationException("Timed out while trying to acquire the lock.", localThrowable);
  }
  
  @Override
  public com.calbeza.component.interfaces.ComponentModule get()
  {
    switch (mode)
    {
    case 1: 
      return AppDep.Modules.getDownloadProvider();
    case 4: 
      return AppDep.Modules.getMyOffersTabFeedProvider();
    case 7: 
      return AppDep.Modules.getAppStartupManager();
    default: 
      return AppDep.Modules.getAccountLimitsProvider();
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
  public void setup(boolean paramBoolean)
  {
    switch (mode)
    {
    case 0: 
      AppDep.Modules.setupGamesHomePageProvider(paramBoolean);
      return;
    case 2: 
      AppDep.Modules.setupVersionUpdateProvider(paramBoolean);
      return;
    case 3: 
      AppDep.Modules.setupLogcatProvider(paramBoolean);
      return;
    case 5: 
      AppDep.Modules.setupGamesDictionaryProvider(paramBoolean);
      return;
    default: 
      AppDep.Modules.setupGamePlayManager(paramBoolean);
      return;
    }
  }
  
  /**
   * The event time, string and both longs are not kept; only the mode is stored.
   */
  public DeviceTypeDispatcher(PlaybackEventListener.EventTime paramEventTime, String paramString, long paramLong1, long paramLong2, int paramInt)
  {
    mode = paramInt;
  }
}
