package com.calbeza.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.calbeza.component.interfaces.ComponentModule;
import com.calbeza.component.interfaces.DynamicConstantsInterface;
import com.calbeza.component.interfaces.EventBus;
import com.calbeza.component.interfaces.ImageCallbackFactory;
import com.calbeza.component.interfaces.JackpotDataSource;
import com.calbeza.component.interfaces.Logger2;
import com.calbeza.component.interfaces.UserConstantsInterface;
import com.calbeza.component.providers.HardcodedFeaturesProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * What the components reach through AppDepComponent.componentDep. init must run first (the
 * orchestrator's COMPONENT_INITIALISATION module does it); before that the getters that read the
 * orchestrator interface return null.
 */
public final class ComponentDep {

    private Application application;
    private AppDepComponent.OrchestratorInterface orchestratorInterface;
    /**
     * The modules the component layer owns, shut down and re-initialised with it.
     */
    private final List<ComponentModule> modules = new ArrayList<>();

    ComponentDep() {
    }

    public void init(Application application, AppDepComponent.OrchestratorInterface orchestratorInterface) {
        this.application = application;
        this.orchestratorInterface = orchestratorInterface;
    }

    /**
     * Hands the orchestrator's logger to com.calbeza.component.Log.
     */
    public void initLogger(Logger2 logger) {
        Log.INSTANCE.setLogger(logger);
    }

    /**
     * Shuts down the component modules that need it, later ones first.
     */
    public void shutdownSystem() {
        for (int i = modules.size() - 1; i >= 0; i--) {
            ComponentModule module = modules.get(i);
            if (module.isShutdownRequired()) {
                module.shutdown();
            }
        }
    }

    public void reInitSystem() {
        for (ComponentModule module : modules) {
            module.reInitialise();
        }
    }

    /**
     * The name of the component layer's BuildConfig, recorded with the library versions.
     */
    public String getBuildConfig() {
        return BuildConfig.class.getCanonicalName();
    }

    public Context getAppContext() {
        return application;
    }

    public Resources getResources() {
        return application.getResources();
    }

    public EventBus getEventBus() {
        return EventBusWrapper.getEventBus();
    }

    public AppDepComponent.OrchestratorInterface getOrchestratorInterface() {
        return orchestratorInterface;
    }

    public AppDepComponent.AppDepComponentListener getEventCacheInterface() {
        return orchestratorInterface == null ? null : orchestratorInterface.getEventCacheInterface();
    }

    public DynamicConstantsInterface getDynamicConstantsInterface() {
        return orchestratorInterface == null ? null : orchestratorInterface.getDynamicConstantsInterface();
    }

    public AppDepComponent.PushNotificationsRelatedPrefsInterface getClientRelatedPrefsInterface() {
        return orchestratorInterface == null ? null : orchestratorInterface.getClientRelatedPrefsInterface();
    }

    public ImageCallbackFactory getImageProviderInterface() {
        return orchestratorInterface == null ? null : orchestratorInterface.getImageProviderInterface();
    }

    public JackpotDataSource getJackpotProvider() {
        return orchestratorInterface == null ? null : orchestratorInterface.getJackpotProviderInterface();
    }

    public UserConstantsInterface getUserConstantsInterface() {
        return orchestratorInterface == null ? null : orchestratorInterface.getUserProfileProviderInterface();
    }

    /**
     * The features of the current market configuration, or null before init.
     */
    public HardcodedFeaturesProvider getHardcodedFeaturesProvider() {
        DynamicConstantsInterface dynamicConstants = getDynamicConstantsInterface();
        return dynamicConstants == null ? null : new HardcodedFeaturesProvider(dynamicConstants.getApplicationFeatures());
    }

    public boolean isFeatureEnabled(HardcodedFeaturesProvider.Feature feature) {
        HardcodedFeaturesProvider provider = getHardcodedFeaturesProvider();
        return provider != null && provider.isFeatureEnabled(feature);
    }
}
