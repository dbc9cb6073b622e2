package com.calbeza.orchestrator.providers;

import android.location.Location;
import android.os.Build;

import com.calbeza.component.BaseComponent;
import com.calbeza.component.enums.Environment;
import com.calbeza.component.enums.Store;
import com.google.android.gms.wallet.WalletConstants;
import com.calbeza.component.interfaces.UserAffiliateProvider;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.Prefs;

import java.util.Currency;
import java.util.Locale;

import logconfig.LogConfiguration;
import okhttp3.HttpUrl;

/**
 * The values every request and page of the app is built from: the backend addresses, the device,
 * product, locale, country and currency, and the build's version, store and variant.
 *
 * The backend address is the app's own setting: the value stored under BASE_WEB_PRODUCT_URL in the
 * ClientConstantsPrefs preferences (for example "http://127.0.0.1:8080/"). The members site, the
 * CDN, the help pages, the remote log and the websocket host all live on that address.
 */
public class ClientConstantsProvider extends BaseComponent implements UserAffiliateProvider, LogConfiguration {

    public static final String BASE_WEB_PRODUCT_URL = "BASE_WEB_PRODUCT_URL";

    private static final String LOGGING_PATH = "logging";
    private static final String UNKNOWN_ADMIN_AREA = "(null)";

    private final Prefs prefs;

    private String performantDomain;
    private String adminArea;
    private Location latLngLocation;
    private boolean locationFromConfiguration;

    public ClientConstantsProvider(Prefs prefs) {
        this.prefs = prefs;
    }

    /**
     * Read on every call, so a changed setting takes effect with the next request.
     */
    public String getBaseWebProductURL() {
        String baseUrl = prefs.getClientConstant(BASE_WEB_PRODUCT_URL);
        return baseUrl == null ? "" : baseUrl;
    }

    public String getCompleteWebProductURL(String path) {
        return resolve(path);
    }

    public String getBaseMembersURL(String path) {
        return path == null ? getBaseWebProductURL() : resolve(path);
    }

    public String getBaseHelpURL() {
        return getBaseWebProductURL();
    }

    public String getCompleteHelpURL(String path) {
        return resolve(path);
    }

    /**
     * The callers append image paths that start with '/', so the address has no trailing slash.
     */
    public String getCdnUrl() {
        String baseUrl = getBaseWebProductURL();
        return baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    /**
     * Google Pay's environment: production on the live environment, test elsewhere.
     */
    public int getPaymentsEnvironment() {
        String environment = AppDep.getDep().getDynamicConstants().getEnvironment();
        return Environment.Live.toString().equalsIgnoreCase(environment)
                ? WalletConstants.ENVIRONMENT_PRODUCTION : WalletConstants.ENVIRONMENT_TEST;
    }

    public String getShovelerWebSocketHost() {
        HttpUrl baseUrl = HttpUrl.parse(getBaseWebProductURL());
        return baseUrl == null ? "" : baseUrl.host();
    }

    @Override
    public String getMonocleLoggingUrl() {
        return resolve(LOGGING_PATH);
    }

    private String resolve(String path) {
        HttpUrl baseUrl = HttpUrl.parse(getBaseWebProductURL());
        HttpUrl url = baseUrl == null || path == null ? null : baseUrl.resolve(path);
        return url == null ? getBaseWebProductURL() : url.toString();
    }

    /**
     * The device name sent as the device parameter of the gaming services.
     */
    public String getUserAgent() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The platform id of the market configuration, sent as the os parameter.
     */
    public String getOperatingSystem() {
        return String.valueOf(AppDep.getDep().getDynamicConstants().getConfiguration().getPlatformId());
    }

    public String getLanguageCultureName() {
        return getLocale().toLanguageTag();
    }

    public String getCountryCode() {
        return getLocale().getCountry();
    }

    public String getCountryCodeForDemo() {
        return getCountryCode();
    }

    /**
     * The currency of the currency format the backend sent, else the one of the locale's country.
     */
    public String getCurrencyCode() {
        UserDataProvider userDataProvider = (UserDataProvider) AppDep.getDep().getUserDataProvider();
        String currencyCode = userDataProvider == null ? null : userDataProvider.getCurrencyCodeFromCurrencyFormattingConfig();
        if (currencyCode != null) {
            return currencyCode;
        }
        try {
            return Currency.getInstance(getLocale()).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public String getGameManagementProductId() {
        return String.valueOf(AppDep.getDep().getGameManagementProductId());
    }

    public String getProductID() {
        return String.valueOf(AppDep.getDep().getProductId());
    }

    public String getAppVersionName() {
        return AppDep.getDep().getAppVersionName();
    }

    public String getApkSource() {
        return AppDep.getDep().getApkSource();
    }

    public boolean isAPKSource(Store store) {
        return store.apkSource().equals(getApkSource());
    }

    public String getAppVariant() {
        return AppDep.getDep().getDynamicConstants().getConfiguration().getAppVariant().name();
    }

    /**
     * The admin area (state) the user is in. Until a geolocation check finds one it is unknown,
     * which reads as the text "(null)".
     */
    public String getAdminArea() {
        return adminArea == null ? UNKNOWN_ADMIN_AREA : adminArea;
    }

    /**
     * The admin area the app configuration was set up for (null: none).
     */
    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    /**
     * Whether the location was given by the app configuration rather than by a location fix.
     */
    public boolean isLocationFromConfiguration() {
        return locationFromConfiguration;
    }

    public void setLocationFromConfiguration(boolean locationFromConfiguration) {
        this.locationFromConfiguration = locationFromConfiguration;
    }

    /**
     * The domain the country-allowed check named as the one to use (null until it has answered).
     */
    public String getPerformantDomain() {
        return performantDomain;
    }

    public void setPerformantDomain(String performantDomain) {
        this.performantDomain = performantDomain;
    }

    /**
     * The last location fix of the device (null before the first one).
     */
    public Location getLatLngLocation() {
        return latLngLocation;
    }

    public void setLatLngLocation(Location latLngLocation) {
        this.latLngLocation = latLngLocation;
    }

    public String getPersistedLocaleLanguage() {
        String language = prefs.getPersistedLocaleLanguage();
        return language == null ? "" : language;
    }

    public void setPersistedLocaleLanguage(String language) {
        prefs.setPersistedLocaleLanguage(language);
    }

    public Locale getEnforcedLocale() {
        String enforcedLocale = AppDep.getDep().getDynamicConstants().getEnforcedLocale();
        return enforcedLocale == null ? null : Locale.forLanguageTag(enforcedLocale);
    }

    /**
     * The enforced locale of the market, else the device's.
     */
    private Locale getLocale() {
        Locale enforcedLocale = getEnforcedLocale();
        return enforcedLocale == null ? Locale.getDefault() : enforcedLocale;
    }

    @Override
    public void setAffiliateKey(String affiliateKey) {
        prefs.setAffiliateKey(affiliateKey);
    }

    @Override
    public boolean isShutdownRequired() {
        return false;
    }

    @Override
    public void shutdownProcess() {
    }

    @Override
    public void reInitialise() {
    }
}
