package com.calbeza.orchestrator.providers;

import com.calbeza.component.interfaces.UserConstantsInterface;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;

/**
 * The user's profile as the app uses it: whether they are logged in, their language id and total
 * balance, and whether offers are shown in their market.
 */
public class UserProfileProvider implements UserConstantsInterface {

    /**
     * The language id the services get until the user's own is known.
     */
    private static final int DEFAULT_LANGUAGE_ID = 1;

    private int languageId = DEFAULT_LANGUAGE_ID;
    private Double totalBalance;

    @Override
    public boolean isUserAuthenticated() {
        return AppDep.getDep().getAuthenticationProvider().isAuthenticated();
    }

    /**
     * The checks after the start-up pipeline are done once the pipeline has completed.
     */
    @Override
    public boolean pipelinePostChecksCompleted() {
        PipelineStatusProvider pipelineStatusProvider = AppDep.getDep().getPipelineStatusProvider();
        return pipelineStatusProvider != null && pipelineStatusProvider.hasPipelineCompleted();
    }

    @Override
    public Double getTotalBalance() {
        return totalBalance;
    }

    @Override
    public boolean isShowOffersContent() {
        return !AppDep.getDep().isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.HideOffersTab);
    }

    public int getLanguageId() {
        return languageId;
    }
}
