/*
 * Android application entry point that supplies fixed build, product and flavour settings to the
 * orchestrator through AppInterface and ApkSource. It forwards configuration changes and startup
 * to the shared AppDep instance. Both the base context and each configuration change go through
 * filterLocale with AppConfigs.ENFORCED_LOCALE. onCreate builds the geolocation object before
 * AppDep's callbacks and init run, so it already exists when AppDep is handed this application.
 */
package com.calbeza.bet365BingoApp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.calbeza.bet365BingoApp.play.R;
import com.calbeza.component.utilities.AndroidExtensionsKt;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.interfaces.AppInterface;
import com.calbeza.orchestrator.interfaces.DynamicConstants;

import app.config.ApkSource;
import app.config.AppConfigs;

@SuppressLint("Registered")
public class ApplicationInstance extends Application implements ApkSource, AppInterface {
    private final static String CONTENT_FOLDER = "/BingoNativeApp";
    private static final String MARS_PATH = "/gam/b/";
    private static final int PRODUCT_ID = 26;
    /**
     * Kept as its own constant although both are 26, so changing PRODUCT_ID does not change
     * getGameManagementProductId.
     */
    private static final int GAME_MANAGEMENT_PRODUCT_ID = 26;
    private static final int PRODUCT_TYPE = 7;
    private static final String PUSH_MESSAGE_PRODUCT_CODE = "BINGO";
    private static final boolean IS_APPSFLYER_ENABLED = true;

    private com.calbeza.orchestrator.geolocation.GeoLocationApi geoLocationApi;

    @Override
    public void attachBaseContext(Context base) {
        // The superclass stores the context returned by filterLocale for the enforced locale, not
        // the raw base context.
        super.attachBaseContext(AndroidExtensionsKt.filterLocale(base, AppConfigs.ENFORCED_LOCALE));
    }

    @Override
    public String getApkSource() {
        return APK_SOURCE;
    }

    @Override
    public int getAppLaunchIconResourceId() {
        return R.drawable.ic_launcher;
    }

    @Override
    public int getAppVersionCode() {
        return 30433;
    }

    @Override
    public String getAppVersionName() {
        return "3.0.53";
    }

    @Override
    public Application getApplication() {
        return this;
    }

    @Override
    public String getApplicationId() {
        return "com.calbeza.bet365BingoApp.play";
    }

    @Override
    public String getBuildType() {
        return "release";
    }

    @NonNull
    @Override
    public String getContentFolder() {
        return CONTENT_FOLDER;
    }

    @Override
    public String getDeveloper() {
        return "NA";
    }

    @Override
    public String getFlavor() {
        return "googlePlayRowLive";
    }

    @Override
    public String getFlavorEnvironment() {
        return "live";
    }

    @Override
    public String getFlavorMarket() {
        return "row";
    }

    @Override
    public String getFlavorStore() {
        return "googlePlay";
    }
    @Override
    public int getGameManagementProductId() {
        return GAME_MANAGEMENT_PRODUCT_ID;
    }


    @Override
    public com.calbeza.orchestrator.geolocation.GeoLocationApi getGeoLocationApi() {
        // Null until onCreate has run, since the field is only assigned there.
        return geoLocationApi;
    }

    @Override
    public String getGitBranch() {
        return "HEAD";
    }

    @Override
    public com.calbeza.orchestrator.AppDep.Modules[] getModules() {
        // Asks the shared AppDep instance on each call; nothing is cached here.
        return AppDep.getDep().getModules();
    }

    @Override
    public int getProductId() {
        return PRODUCT_ID;
    }

    @Override
    public int getProductType() {
        return PRODUCT_TYPE;
    }

    @Override
    public boolean getShouldWebChromeClient_useLegacyOnCreateWindow() {
        return false;
    }

    @Override
    public long getTimestamp() {
        return 1718883744262L;
    }

    @Override
    public DynamicConstants initDynamicConstants() {
        // The package name, version name and version code here repeat the literals in
        // getApplicationId, getAppVersionName and getAppVersionCode, so a change to one must be
        // made in both places.
        return new DynamicConstants(
                "com.calbeza.bet365BingoApp.play",
                new com.calbeza.orchestrator.providers.AppConfigurationsProvider(AppConfigs.APP_CONFIGURATIONS),
                "3.0.53",
                30433,
                MARS_PATH,
                PUSH_MESSAGE_PRODUCT_CODE);
    }

    @Override
    public boolean isAppsFlyerEnabled() {
        return IS_APPSFLYER_ENABLED;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Re-applies the enforced locale after the superclass has handled newConfig and before
        // AppDep is told of the change.
        AndroidExtensionsKt.filterLocale(this, AppConfigs.ENFORCED_LOCALE);

        AppDep.getDep().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        geoLocationApi = new app.geolocation.GeoLocationApiImpl();

        // Callbacks are registered before AppDep.init runs with this application.
        AppDep.getDep().initCallbacks(this);
        AppDep.getDep().init(this);
    }
}
