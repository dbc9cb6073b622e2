/*
 * Process-wide forwarding point for analytics calls: one eagerly created instance holds an
 * optional AnalyticsManager, and every tag or customer-ID call passes straight through to it, or
 * is silently dropped while no manager has been set.
 */
package com.calbeza.orchestrator.auth.managers;

import java.util.Map;

import authmodule.AnalyticsManager;

public final class AnalyticsHub {
    /**
     * Created at class load, so get() never returns null.
     */
    private static AnalyticsHub instance = new AnalyticsHub();
    private AnalyticsManager analyticsManager;

    private AnalyticsHub() {}

    public static AnalyticsHub get() {
        return instance;
    }

    public AnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    /**
     * Returns this so the call can be chained after get(); passing null turns every forwarding
     * method back into a no-op.
     */
    public AnalyticsHub setAnalyticsManager(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
        return this;
    }

    public void setCustomerID(String customerID) {
        if (analyticsManager != null) analyticsManager.setCustomerID(customerID);
    }

    public void tagEvent(String eventName) {
        if (analyticsManager != null) analyticsManager.tagEvent(eventName);
    }

    public void tagEvent(String eventName, Map<String, String> attributes) {
        if (analyticsManager != null) analyticsManager.tagEvent(eventName, attributes);
    }

    public void tagEvent(String eventName, Map<String, String> attributes, int isSilentEvent) {
        if (analyticsManager != null) analyticsManager.tagEvent(eventName, attributes, isSilentEvent);
    }

    public void tagScreen(String screenName, Map<String, String> attributes) {
        if (analyticsManager != null) analyticsManager.tagScreen(screenName, attributes);
    }
}
