/*
 * Packs several unrelated single-method callbacks into one class, and the final mode field picks
 * the branch in the methods that switch on it. extract reports a device form factor from
 * package-manager features. apply either joins byte blobs from a cursor or turns a throwable into
 * a lock timeout. get and setup route to AppDep.Modules by mode, and invoke only casts its
 * listener.
 */
package com.calbeza.orchestrator;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import com.calbeza.component.interfaces.ModuleSetup;
import com.calbeza.component.interfaces.ModuleGetter;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;

import app.callbacks.PlaybackEventListener;
import androidx.media3.common.util.ListenerSet;
import persistence.EventStore;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class DeviceTypeDispatcher
  implements ModuleSetup, ModuleGetter, EventStore.Function, LibraryVersionComponent.VersionExtractor<Context>, ListenerSet.Event
{
  // selects which of the combined behaviours this instance performs
  public final int mode;
  
  public DeviceTypeDispatcher(int mode)
  {
    this.mode = mode;
  }
  
  @Override
  public String extract(Context context)
  {
    // The features are checked in order and the first match wins, so a device reporting both
    // television and watch gives "tv". Embedded is checked only on API 26 or above, and no match
    // gives an empty string.
    int sdkInt = Build.VERSION.SDK_INT;
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
      return "tv";
    }
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
      return "watch";
    }
    if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
      return "auto";
    }
    if ((sdkInt >= 26) && (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded"))) {
      return "embedded";
    }
    return "";
  }
  
  @Override
  public Object apply(Object input)
  {
    // Every mode except 10 treats the input as a cursor whose column 0 holds a blob.
    if (mode != 10)
    {
      Cursor cursor = (Cursor)input;
      ArrayList blobs = new ArrayList();
      int i = 0;
      // The first pass sums the blob lengths so the result is allocated once. Blobs of 3 and 5
      // bytes give an 8-byte array, with the second copied at offset 3. An empty cursor gives an
      // empty array, and the cursor is left at its end without being closed.
      while (cursor.moveToNext())
      {
        byte[] blob = cursor.getBlob(0);
        blobs.add(blob);
        i += blob.length;
      }
      byte[] joined = new byte[i];
      int offset = 0;
      i = 0;
      while (i < blobs.size())
      {
        byte[] blob = (byte[])blobs.get(i);
        System.arraycopy(blob, 0, joined, offset, blob.length);
        offset += blob.length;
        i += 1;
      }
      return joined;
    }
    // Mode 10 expects a Throwable, keeps it as the cause, and never returns a value.
    Throwable cause = (Throwable)input;
    throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);
  }
  
  @Override
  public com.calbeza.component.interfaces.ComponentModule get()
  {
    // Any mode other than 1, 4 and 7 falls to the account limits provider.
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
  public void invoke(Object listener)
  {
    // Both branches do the same thing: the cast throws ClassCastException for a wrong type, and
    // getClass throws NullPointerException for null.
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
    // Unlisted modes, including 1, 4 and 7 used by get, set up the game play manager.
    switch (mode)
    {
    case 0: 
      AppDep.Modules.setupGamesHomePageProvider(skip);
      return;
    case 2: 
      AppDep.Modules.setupVersionUpdateProvider(skip);
      return;
    case 3: 
      AppDep.Modules.setupLogcatProvider(skip);
      return;
    case 5: 
      AppDep.Modules.setupGamesDictionaryProvider(skip);
      return;
    default: 
      AppDep.Modules.setupGamePlayManager(skip);
      return;
    }
  }
  
  /**
   * Only mode is kept; the other arguments are unused.
   */
  public DeviceTypeDispatcher(PlaybackEventListener.EventTime eventTime, String text, long first, long second, int mode)
  {
    this.mode = mode;
  }
}
