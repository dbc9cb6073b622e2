/*
 * Packs several callbacks into one class, with the final mode field choosing the branch only in
 * get and setup. extract reports the installing package, passed through FirebaseCommonRegistrar.a.
 * apply lists the stored transport contexts that still have events. onComplete forwards login
 * completion to AuthenticationProvider, whatever the mode.
 */
package com.calbeza.orchestrator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.calbeza.component.interfaces.ModuleSetup;
import com.calbeza.component.interfaces.LoginCompletionListener;
import com.calbeza.component.interfaces.ModuleGetter;
import com.calbeza.orchestrator.providers.AuthenticationProvider;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.List;

import com.google.android.datatransport.Encoding;
import persistence.EventStore;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class InstallerDispatcher
  implements ModuleSetup, ModuleGetter, LoginCompletionListener, EventStore.Function, LibraryVersionComponent.VersionExtractor<Context>
{
  // selects which of the combined behaviours this instance performs
  public final int mode;
  
  public InstallerDispatcher(int paramInt)
  {
    mode = paramInt;
  }
  
  @Override
  public final String extract(Context paramContext)
  {
    // The package manager returns null when no installer is recorded, and the method then returns
    // an empty string.
    String installerPackageName = paramContext.getPackageManager().getInstallerPackageName(paramContext.getPackageName());
    if (installerPackageName != null) {
      return FirebaseCommonRegistrar.a(installerPackageName);
    }
    return "";
  }
  
  @Override
  public final Object apply(Object paramObject)
  {
    // Ignores mode. The join with events plus DISTINCT makes a context with many events appear
    // once. The column order _id, backend_name, priority, extras matches the indexes read by
    // ModuleDispatcher(18), whose default branch turns each row into a TransportContext.
    paramObject = (SQLiteDatabase)paramObject;
    Encoding localEncoding = EventStore.ENCODING;
    return (List)EventStore.withCursor(((SQLiteDatabase)paramObject).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ModuleDispatcher(18));
  }
  
  @Override
  public final com.calbeza.component.interfaces.ComponentModule get()
  {
    // Only mode 2 gives the casino home page provider; every other mode gives the CTA provider.
    if (mode != 2) {
      return AppDep.Modules.getCtaProvider();
    }
    return AppDep.Modules.getCasinoHomePageProvider();
  }
  
  @Override
  public final void onComplete()
  {
    AuthenticationProvider.handleLoginComplete();
  }
  
  @Override
  public final void setup(boolean paramBoolean)
  {
    // Modes 2 and 7, and anything outside the listed values, set up the account limits provider.
    switch (mode)
    {
    case 0: 
      AppDep.Modules.setupEnabledFeaturesProvider(paramBoolean);
      return;
    case 1: 
      AppDep.Modules.setupLocalizedStringsProvider(paramBoolean);
      return;
    case 3: 
      AppDep.Modules.setupNoShutdownModule(paramBoolean);
      return;
    case 4: 
      AppDep.Modules.setupGooglePayProvider(paramBoolean);
      return;
    case 5: 
      AppDep.Modules.setupGeoLocationApi(paramBoolean);
      return;
    case 6: 
      AppDep.Modules.setupMyOffersTabFeedProvider(paramBoolean);
      return;
    case 8: 
      AppDep.Modules.setupAppsFlyerProvider(paramBoolean);
      return;
    case 9: 
      AppDep.Modules.setupAppStartupManager(paramBoolean);
      return;
    default: 
      AppDep.Modules.setupAccountLimitsProvider(paramBoolean);
      return;
    }
  }
}
