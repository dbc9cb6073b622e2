package authmodule;

import java.util.Map;

/**
 * Analytics as the auth module reports to it (through AnalyticsHub).
 */
public interface AnalyticsManager {
    void setCustomerID(String customerID);

    void tagEvent(String eventName);

    void tagEvent(String eventName, Map<String, String> attributes);

    void tagEvent(String eventName, Map<String, String> attributes, int isSilentEvent);

    void tagScreen(String screenName, Map<String, String> attributes);
}
