package com.calbeza.orchestrator.interfaces;

import android.app.Application;

import com.calbeza.component.interfaces.ImageProviderInterface;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.geolocation.GeoLocationApi;
import com.calbeza.orchestrator.providers.ImageProvider;

/**
 * What the application tells AppDep about its build: identity, versions, flavour, the modules to
 * set up, and the objects only it can make (dynamic constants, geolocation API, image provider).
 */
public interface AppInterface {

    Application getApplication();

    AppDep.Modules[] getModules();

    boolean isAppsFlyerEnabled();

    boolean getShouldWebChromeClient_useLegacyOnCreateWindow();

    String getGitBranch();

    long getTimestamp();

    String getApplicationId();

    String getContentFolder();

    int getProductType();

    int getProductId();

    int getGameManagementProductId();

    String getDeveloper();

    String getAppVersionName();

    int getAppVersionCode();

    int getAppLaunchIconResourceId();

    String getFlavor();

    String getFlavorMarket();

    String getFlavorEnvironment();

    String getFlavorStore();

    String getBuildType();

    String getApkSource();

    GeoLocationApi getGeoLocationApi();

    DynamicConstants initDynamicConstants();

    /**
     * An application without its own image loading gets the standard one.
     */
    default ImageProviderInterface setupImageProvider() {
        return new ImageProvider();
    }
}
