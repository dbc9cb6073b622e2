package com.calbeza.orchestrator.providers;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.calbeza.component.components.navigation.BaseUIEvent;
import com.calbeza.component.components.navigation.NavBarEvent;
import com.calbeza.component.components.navigation.NavBarUpdate;
import com.calbeza.component.interfaces.UserConstantsInterface;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.network.NetworkCallback;
import com.calbeza.orchestrator.network.NetworkTask;
import com.calbeza.orchestrator.services.ServiceMessageType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;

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

    /**
     * Asks for the signed-in user's balances (user/balances); once the total is in, the nav bars
     * initialise again and draw it. An answer without a session leaves no balance.
     */
    public void requestBalances() {
        requestBalances(null);
    }

    /** As requestBalances(), then runs andThen (when given) once the answer is in. */
    public void requestBalances(Runnable andThen) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        NetworkTask.executeNetworkDownloadRequest(ServiceMessageType.SERVICE_EVENT_GET_USER_BALANCES_REQ, new NetworkCallback() {
            @Override
            public void onResponse(String response) {
                mainHandler.post(() -> balancesLoaded(response, andThen));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> balancesLoaded(null, andThen));
            }

            @Override
            public void onCancelled(Call call) {
            }
        }, new Bundle());
    }

    private void balancesLoaded(String response, Runnable andThen) {
        try {
            totalBalance = response == null ? null : new JSONObject(response).getDouble("totalBalance");
        } catch (JSONException e) {
            totalBalance = null;
        }
        NavBarEvent.Companion.invoke(new NavBarUpdate(NavBarUpdate.Event.INITIALISE));
        BaseUIEvent.Companion.invoke(new NavBarUpdate(NavBarUpdate.Event.INITIALISE));
        if (andThen != null) andThen.run();
    }

    public int getLanguageId() {
        return languageId;
    }
}
