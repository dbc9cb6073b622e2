/*
 * Turns a ServiceMessageType plus an Android Bundle into an OkHttp Request for one of the app's
 * backend calls, and returns null when the type has no branch in getRequest. Each branch in
 * getRequest picks a URL path, may add query parameters taken from the bundle, and then goes
 * through one of three routes. simpleRequest sends the URL as built. genericRequest first expands
 * a set of ParameterFlags into query parameters read from the shared AppDep providers. postRequest
 * appends a last path segment and reads a body from the bundle. All three routes end in
 * buildRequest, which tags the request with its type, sets User-Agent and switches to POST only
 * when requestIsPOST lists the type. The class instance does no request work; it only drains
 * queued UI events into its base class.
 */
package com.calbeza.orchestrator.providers

import android.os.Bundle
import app.geometry.AppHelpers
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.feeds.Mars
import com.calbeza.orchestrator.services.ServiceMessageType
import java.util.EnumSet
import java.util.Random
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import state.StateMapper
import urls.UrlBuilders

/**
 * An event provider whose instance side only forwards queued UI events and reports that shutdown
 * is required. All request building sits in the companion object, so callers use it without
 * holding an instance, and it keeps no state between calls apart from what it reads from AppDep.
 */
class NetworkRequestProvider : BaseEventProvider() {

    /**
     * Each constant picks one query parameter that addGenericQueryParameters can append. Several
     * constants send the same value under different names: CURRENCY_CODE and CURRENCY_CODE_V2, the
     * three country codes, DEVICE and DEVICE_V2, IS_AUTHENTICATED and IS_LOGGED_IN, and the three
     * game management product ids. An endpoint gets whichever spelling its flag set asks for.
     * EnumSet iterates in declaration order, so reordering these constants changes the parameter
     * order in every generated URL.
     */
    enum class ParameterFlags {
        CURRENCY_CODE,
        CURRENCY_CODE_V2,
        DEVICE,
        DEVICE_V2,
        OS,
        LANGUAGE_CULTURE_NAME,
        IS_AUTHENTICATED,
        VERSION,
        APKSOURCE,
        GAME_TOKEN,
        APP_VARIANT,
        COUNTRY_CODE,
        COUNTRY_CODE_V2,
        LANGUAGE_CODE,
        LANGUAGE_ID,
        LANGUAGE_ID_V2,
        IS_LOGGED_IN,
        GAME_MANAGEMENT_PRODUCT_ID,
        GAME_MANAGEMENT_PRODUCT_ID_V2,
        GMPID,
        COUNTRY_CC_CODE,
        PRODUCT_ID,
        INCLUDE_BONUS,
        /**
         * Unlike the other flags, this value comes from no provider: addGenericQueryParameters
         * always sends the fixed text "5".
         */
        BECAUSE_YOU_PLAYED_MAX_MAPPINGS
    }

    /**
     * Holds the path segments, query parameter names and bundle keys as constants. Most are
     * private; the few marked public can be used by other code, for example to fill the bundle
     * keys that postRequest reads.
     */
    companion object {
        /**
         * This short query name is used once, on the user details request, and always with the
         * value "true".
         */
        private const val _SYNC_COOKIES = "s"
        const val _OPT_IN = "optin"
        const val _PRIZE_DROP_SERVICE = "gam-client-prize-drop-svcv1"
        const val _DECLINE = "decline"
        const val _SUCCESS = "success"
        const val _MODALS_CONTENT = "modalscontent"
        const val _BANNER_CONTENT = "bannercontent"
        private const val CURRENCY_FORMATTING_CONFIG = "currencyformattingconfig"
        private const val _CHECKELIGIBILITY = "checkfreespineligibility"
        private const val _OFFER_TYPE = "offerType"
        private const val _GMPID = "gmpid"
        private const val _PRODUCT_ID = "productId"
        private const val _USER = "user"
        private const val _DETAILS = "details"
        private const val _SUBSEQUENT = "subsequent"
        private const val _UNCLAIMED = "unclaimed"
        private const val _GAME = "game"
        private const val _MODALS = "modals"
        private const val _ACKNOWLEDGE = "acknowledge"
        private const val _UNREAD_MESSAGE_COUNT = "unreadmessagecount"
        private const val _BALANCES = "balances"
        private const val _NOT_INTERESTED = "notinterested"
        private const val _CANCEL = "cancel"
        private const val _CLAIM = "claim"
        private const val _BANNER = "banner"
        private const val _MARS = "mars"
        private const val _MEM = "mem"
        private const val _NET_POSITION_SERVICE = "gam-client-net-position-svcv1"
        private const val _NET_POSITION_GET = "getnetposition"
        private const val _NET_POSITION_GAME_CONFIG = "getnetpositiongameconfig"
        /**
         * The net position request names its cache breaker parameter with this constant. The
         * account limit poller writes the same "_" name as a literal, so both produce the same
         * parameter.
         */
        private const val _CACHE_BREAKER = "_"
        private const val _BINGO_SERVICE = "gam-client-bingo-svcv1"
        private const val _API = "api"
        private const val _ROOMS = "getrooms"
        private const val _OFFERS_SERVICE = "gam-client-offers-svcv1"
        private const val _OFFERS = "offers";
        private const val _DEVICE_ID = "deviceId"
        private const val _AUTHENTICATION_TOKEN = "authenticationToken"
        private const val _AUTHENTICATION_METHOD = "authenticationMethod"
        private const val _RESPONSIBLE_GAMBLING_GREECE_SERVICE = "gam-client-gr-responsible-gambling-svcv1"
        private const val _RESPONSIBLE_GAMBLING_LIMIT_SERVICE = "gam-client-responsible-gambling-limit-svcv1"
        private const val _HAS_ZERO_LIMIT = "HasZeroLimit"
        private const val _CHECK_SESSION_IS_VALID = "checksessionisvalid"
        private const val _GET_LIMIT_BREACH_NOTIFICATIONS = "GetLimitBreachNotifications"
        private const val _MARK_LIMIT_BREACH_NOTIFICATIONS_AS_SEEN = "MarkLimitBreachNotificationsAsSeen"
        private const val _MARK_LIMIT_BREACH_NOTIFICATIONS_AS_COMPLETE = "MarkLimitBreachNotificationsAsComplete"
        private const val _GET_USER_LIMITS = "getuserlimits"
        private const val _GET_WITHHOLD_TAXES = "getwithholdtaxes"
        private const val _NEW_JERSEY_SERVICE = "gam-client-new-jersey-svcv1"
        private const val _CHECK_CHILD_SUPPORT = "checkchildsupport"
        private const val _ACCEPT_CHILD_SUPPORT = "acceptchildsupport"
        private const val _CONTENT_SERVICE = "gam-client-content-svcv1"
        private const val _CONTENT = "content"
        private const val _KEY = "key"
        private const val _USER_DATA_SERVICE = "gam-client-user-data-svcv1"
        private const val _DATETIME = "datetime"
        /**
         * The standard HTTP header name; buildRequest sets it on every request.
         */
        private const val _USER_AGENT = "User-Agent"
        private const val _SPAIN_SERVICE = "gam-client-spain-svcv1"
        private const val _START_SESSION_CHECK = "startsessioncheck"
        private const val _START_SESSION = "startsession"
        private const val _END_SESSION = "endsession"
        private const val _UPDATE_SESSION = "updatesession"
        private const val _POLL_SESSION = "pollsession"
        private const val _INACTIVITY_WARNING_SERVICE = "gam-client-inactivity-warning-svcv1"
        private const val _CONTINUE = "continue"
        private const val _REALITY_CHECK_SERVICE = "gam-client-reality-check-svcv1"
        private const val _LOGOUT = "logout"
        private const val _WIN_LOSS = "winloss"
        private const val _AUTHENTICATION_STATE = "authenticationstate"
        private const val _SET_ALT_AUTH = "setaltauth"
        private const val _REMOVE_ALT_AUTH = "removealtauth"
        private const val _GET_AUTHENTICATION_METHODS = "getauthenticationmethods"
        private const val _GET_ALT_AUTH_VALIDATION_RULES = "getaltauthvalidationrules"
        private const val _AUTHENTICATION_SERVICE = "gam-client-auth-svcv1"
        private const val _BROWSER_GEOLOCATION_API = "browsergeolocationapi"
        private const val _BROWSER_GEOLOCATION_CHECK = "check"
        private const val _COUNTRY_ALLOWED = "countryallowed"
        private const val _NATIVE_APP_SERVICE = "gam-native-app-svcv1"
        private const val _GAME_LAUNCH_SERVICE = "gam-client-game-launch-svcv1"
        private const val _GENERATE_GAME_LAUNCH_URL = "generategamelaunchurl"
        private const val _GAMING_SERVICES = "gamingservices"
        private const val _FEATURE_TOGGLES = "FeatureToggles"
        private const val _CORE_CONTENT = "CoreContent"
        private const val _LOCALIZED_STRINGS = "LocalizedStrings"
        private const val _HOLDING_PAGE = "holdingpage"
        private const val _REDIRECTION = "redirection"
        /**
         * The three redirection constants serve twice, as query parameter names and as the bundle
         * keys their values are read from. A caller must therefore store the values under exactly
         * these strings.
         */
        private const val _REDIRECTION_COUNTRY_ID = "countryId"
        private const val _REDIRECTION_COUNTRY_STATE_ID = "countryStateId"
        private const val _REDIRECTION_ACTIVE_STATE_ID = "activeStateId"
        private const val _HOME_PAGE = "HomePage"
        private const val _LANGUAGE_CULTURE_NAME = "languageCultureName"
        private const val _CATEGORIES = "categories"
        private const val _GAMES = "games"
        private const val _ALL = "all"
        private const val _SELF_EXCLUSION = "selfexclusion"
        /**
         * The _V2 names are in lower camel case, while the matching older names below are
         * capitalised. Which spelling a request gets depends only on the flag chosen in
         * getRequest.
         */
        private const val _COUNTRY_CODE_V2 = "countryCode"
        private const val _COUNTRY_CODE = "CountryCode"
        private const val _CURRENCY_CODE_V2 = "currencyCode"
        private const val _CURRENCY_CODE = "CurrencyCode"
        private const val _OS = "os"
        private const val _APK_SOURCE = "apkSource"
        private const val _APP_VARIANT = "variant"
        private const val _VERSION = "version"
        private const val _IS_AUTHENTICATED = "IsAuthenticated"
        private const val _LANGUAGE_CODE = "LanguageCode"
        private const val _LANGUAGE_ID = "languageID"
        private const val _LANGUAGE_ID_V2 = "languageId"
        private const val _IS_LOGGED_IN = "IsLoggedIn"
        private const val _GAME_TOKEN = "gameToken"
        private const val _INCLUDE_BONUS = "includeBonus"
        private const val _BECAUSE_YOU_PLAYED = "becauseyouplayed"
        /**
         * A short query name for the game token, used only by the net position game config
         * request.
         */
        private const val _GT = "gt"
        private const val _DEVICE = "Device"
        private const val _DEVICE_V2 = "device"
        private const val _TOP_BANNERS = "TopBanners"
        /**
         * The literal "true" string, sent for includeBonus and for the user details "s" parameter.
         */
        private const val _TRUE = "true"
        private const val _CLAIM_FREE_SPIN_BANNER = "claimfreespinbanner"
        private const val _BECAUSE_YOU_PLAYED_MAX_MAPPINGS = "maxNumberOfMappings"
        private const val _ACKNOWLEDGE_ACTIVITY = "acknowledgeactivity"
        private const val _ACKNOWLEDGE_SWITCH = "acknowledgeswitch"
        private const val _ACTIVITY_DETAILS = "activitydetails"
        private const val _REGISTER_PUSH_TOKEN = "registerpushtoken"
        private const val _GAMES_SERVICE = "gam-client-games-svcv1"
        private const val _WAGERING_SUMMARY_SERVICE = "gam-client-wagering-summary-svcv1"
        private const val _GAME_MANAGEMENT_PRODUCT_ID = "GameManagementProductId"
        private const val _GAME_MANAGEMENT_PRODUCT_ID_V2 = "gameManagementProductId"
        private const val _COUNTRY_CC_CODE = "cc"
        private const val _GERMANY_SERVICE = "gam-client-germany-svcv1"
        private const val _CLEAR_KEEP_ME_LOGGED_IN = "clearKeepMeLoggedIn"
        private const val _IN_APP_LOGOUT = "inAppLogout"
        private const val _ADMIN_AREA = "adminArea"
        /**
         * CONTENT_TYPE and CONTENT_BODY are bundle keys, not header names. postRequest reads the
         * media type text and the body text from them, so a caller has to fill both before asking
         * for any type that goes through postRequest.
         */
        const val CONTENT_TYPE = "CONTENT_TYPE"
        const val CONTENT_BODY = "CONTENT_BODY"
        /**
         * A media type text a caller can store under CONTENT_TYPE; postRequest parses whatever
         * text it finds there with toMediaTypeOrNull.
         */
        const val CONTENT_APPLICATION_JSON = "application/json"

        /**
         * Appends up to three path segments to url and returns the result as a string. segment1 is
         * skipped when null, and segment3 and segment4 are joined into a single last segment. For
         * example, a base path ending in /a with segment1 null, segment2 "x", segment3 "img" and
         * segment4 ".png" becomes /a/x/img.png. toHttpUrl throws IllegalArgumentException when url
         * is not a valid http or https URL.
         */
        fun getGamePodImageUrl(url: String, segment1: String?, segment2: String, segment3: String, segment4: String): String {
            val urlBuilder = url.toHttpUrl().newBuilder()

            segment1?.let {
                urlBuilder.addPathSegment(it)
            }
            urlBuilder.addPathSegment(segment2)
            // The join happens before the call, so the two parts become one segment.
            // addPathSegment percent-encodes the text it gets, so a slash inside any segment is
            // encoded rather than splitting it into two.
            urlBuilder.addPathSegment("$segment3$segment4")

            return urlBuilder.build().toString()
        }

        /**
         * Returns a built Request for each handled type, or null for types that fall to the else
         * branch. Each branch assigns the val urlBuilder exactly once, which the compiler's
         * definite assignment check enforces. Base URLs and parameter values are read from AppDep
         * on every call, so a change in those providers shows up in the next request built.
         */
        fun getRequest(type: ServiceMessageType, bundle: Bundle): Request? {
            var request: Request? = null
            val urlBuilder: HttpUrl.Builder
            when (type) {
                ServiceMessageType.SERVICE_EVENT_GET_MARS_REQ ->{
                    // This branch starts from the members base URL rather than the web product
                    // base. run returns its last expression, and addPathSegment returns the
                    // builder itself, so urlBuilder ends up as that same builder with
                    // /mem/mars/<offer id> appended. The offer id is read from the bundle under
                    // the name of Mars.BundleKey.OFFER_ID.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseMembersURL(null).toHttpUrl().newBuilder().run {
                        addPathSegment(_MEM)
                        addPathSegment(_MARS)
                        addPathSegment(bundle.getString(Mars.BundleKey.OFFER_ID.name))
                    }

                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_REQ -> {
                    // Builds
                    // base/gamingservices/gam-client-net-position-svcv1/getnetposition?_=<random>.
                    // A fresh random number on each call makes every URL distinct, so no HTTP
                    // cache can answer with an earlier response.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_NET_POSITION_SERVICE)
                        addPathSegment(_NET_POSITION_GET)
                        // the cache breaker is passed as the single underscore (_) query parameter
                        addQueryParameter(_CACHE_BREAKER, getCacheBreaker())
                    }
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_NET_POSITION_GAME_CONFIG_REQ -> {
                    // This branch builds on its own local builder. The gt value comes from the
                    // bundle key "GAME_TOKEN". The two flags are then appended in enum order,
                    // GMPID before COUNTRY_CC_CODE, which gives
                    // ?gt=<token>&gmpid=<id>&cc=<country>. A missing bundle entry gives null, and
                    // OkHttp then writes a bare "gt" with no value.
                    val builder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _NET_POSITION_SERVICE, _NET_POSITION_GAME_CONFIG)
                    builder.addQueryParameter(_GT, bundle.getString("GAME_TOKEN"))
                    request = genericRequest(type, builder, bundle, EnumSet.of(ParameterFlags.COUNTRY_CC_CODE, ParameterFlags.GMPID))
                }
                ServiceMessageType.SERVICE_EVENT_GET_ROOMS_POLL_REQ -> {
                    // The rooms poll uses only the capitalised parameter names. Enum order yields
                    // CurrencyCode, CountryCode, LanguageCode, IsLoggedIn and then
                    // GameManagementProductId, where LanguageCode carries the language culture
                    // name.
                    urlBuilder = AppHelpers.buildRequestUrl(_GAMING_SERVICES, _BINGO_SERVICE, _API, _ROOMS)
                    request = genericRequest(
                        type, urlBuilder, bundle, EnumSet.of(
                            ParameterFlags.COUNTRY_CODE,
                            ParameterFlags.CURRENCY_CODE,
                            ParameterFlags.LANGUAGE_CODE,
                            ParameterFlags.IS_LOGGED_IN,
                            ParameterFlags.GAME_MANAGEMENT_PRODUCT_ID
                        )
                    )
                }
                ServiceMessageType.SERVICE_EVENT_GET_INCENTIVE_STATUS_REQ -> {
                    // Builds
                    // base/gamingservices/gam-client-offers-svcv1/api/banner/game?gameToken=<token>,
                    // with the token taken from the bundle key "GAME_TOKEN" and no generic flags
                    // added.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_OFFERS_SERVICE)
                        addPathSegment(_API)
                        addPathSegment(_BANNER)
                        addPathSegment(_GAME)
                        addQueryParameter(_GAME_TOKEN, bundle.getString("GAME_TOKEN"))
                    }
                    request = simpleRequest(type, urlBuilder)
                }

                ServiceMessageType.SERVICE_EVENT_GET_OFFERS_REQ -> {
                    // The flags are appended in enum order, not in the order listed below. The
                    // query therefore comes out as device, os, languageCultureName, languageID,
                    // productId and then includeBonus=true, with the capital-ID spelling
                    // languageID used here.
                    urlBuilder = AppHelpers.buildRequestUrl(_GAMING_SERVICES, _OFFERS_SERVICE, _API, _OFFERS)
                    request = genericRequest(
                        type, urlBuilder, bundle, EnumSet.of(
                            ParameterFlags.PRODUCT_ID,
                            ParameterFlags.LANGUAGE_ID,
                            ParameterFlags.LANGUAGE_CULTURE_NAME,
                            ParameterFlags.DEVICE_V2,
                            ParameterFlags.OS,
                            ParameterFlags.INCLUDE_BONUS
                        )
                    )
                }
                ServiceMessageType.SERVICE_EVENT_GET_USER_HAS_ZERO_LIMIT_SET_REQ -> {
                    // The mixed-case segment HasZeroLimit is appended after whatever segments
                    // newUrlBuilder produced. The result is a plain GET with no generic flags.
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _RESPONSIBLE_GAMBLING_LIMIT_SERVICE, _API)
                    urlBuilder.addPathSegment(_HAS_ZERO_LIMIT)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_POLLER_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _RESPONSIBLE_GAMBLING_LIMIT_SERVICE, _API)
                    urlBuilder.addPathSegment(_GET_LIMIT_BREACH_NOTIFICATIONS)
                    // The cache breaker makes each poll URL unique, so repeated polls always reach
                    // the server instead of being answered from a cache.
                    urlBuilder.addQueryParameter("_", getCacheBreaker())
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _RESPONSIBLE_GAMBLING_LIMIT_SERVICE, _API)
                    // Although the type name says GET, requestIsPOST lists this type, so the
                    // request is sent as a POST carrying the bundle's body. The same holds for the
                    // COMPLETE variant below.
                    request = postRequest(type, urlBuilder, _MARK_LIMIT_BREACH_NOTIFICATIONS_AS_SEEN, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_COMPLETE_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _RESPONSIBLE_GAMBLING_LIMIT_SERVICE, _API)
                    request = postRequest(type, urlBuilder, _MARK_LIMIT_BREACH_NOTIFICATIONS_AS_COMPLETE, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_GET_USER_LIMITS_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _RESPONSIBLE_GAMBLING_LIMIT_SERVICE, _API)
                    urlBuilder.addPathSegment(_GET_USER_LIMITS)
                    request = simpleRequest(type, urlBuilder)
                }
                // A plain GET with the getwithholdtaxes segment and no query parameters.
                ServiceMessageType.SERVICE_EVENT_GET_WITHHOLDING_TAX_REQ -> {
                    urlBuilder =
                        UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _RESPONSIBLE_GAMBLING_GREECE_SERVICE, _API)
                    urlBuilder.addPathSegment(_GET_WITHHOLD_TAXES)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_CHECK_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _NEW_JERSEY_SERVICE, _API)
                    urlBuilder.addPathSegment(_CHECK_CHILD_SUPPORT)
                    request = simpleRequest(type, urlBuilder)
                }
                // This branch goes through simpleRequest, but requestIsPOST lists the type. The
                // request is therefore a POST with an empty body and no content type.
                ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _NEW_JERSEY_SERVICE, _API)
                    urlBuilder.addPathSegment(_ACCEPT_CHILD_SUPPORT)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_DATE_TIME_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _USER_DATA_SERVICE, _API)
                    urlBuilder.addPathSegment(_DATETIME)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_SESSION_CHECK_REQ -> {
                    // The language culture name comes from getLanguageCultureName, which returns
                    // the same provider value that the LANGUAGE_CULTURE_NAME flag would add.
                    urlBuilder = AppHelpers.buildRequestUrl(_GAMING_SERVICES, _SPAIN_SERVICE, _API, _START_SESSION_CHECK)
                    urlBuilder.addQueryParameter(_LANGUAGE_CULTURE_NAME, getLanguageCultureName())
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_POST_SESSION_START_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _SPAIN_SERVICE, _API)
                    // The session start body and media type come from the bundle via postRequest,
                    // and startsession becomes the last path segment.
                    request = postRequest(type, urlBuilder, _START_SESSION, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_POST_SESSION_END_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _SPAIN_SERVICE, _API)
                    // End session builds no body here, but the type is in requestIsPOST, so
                    // buildRequest sends a POST with a zero-length body.
                    urlBuilder.addPathSegment(_END_SESSION)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_POST_SESSION_UPDATE_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _SPAIN_SERVICE, _API)
                    request = postRequest(type, urlBuilder, _UPDATE_SESSION, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_GET_SESSION_POLL_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _SPAIN_SERVICE, _API)
                    urlBuilder.addPathSegment(_POLL_SESSION)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_POST_INACTIVITY_CONTINUE_REQ -> {
                    // Builds base/gamingservices/gam-client-inactivity-warning-svcv1/api/continue.
                    // requestIsPOST makes it a POST with an empty body.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_INACTIVITY_WARNING_SERVICE)
                        addPathSegment(_API)
                        addPathSegment(_CONTINUE)
                    }
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_CHECK_SESSION_IS_VALID_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _INACTIVITY_WARNING_SERVICE, _API)
                    urlBuilder.addPathSegment(_CHECK_SESSION_IS_VALID)
                    request = simpleRequest(type, urlBuilder)
                }
                // A plain GET for the reality check details; this type is not in requestIsPOST.
                ServiceMessageType.SERVICE_EVENT_GET_REALITY_CHECK_DETAILS_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(_GAMING_SERVICES, _REALITY_CHECK_SERVICE, _API, _DETAILS)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_REQ -> {
                    // The same path shape as the inactivity continue request, but under the
                    // reality check service; it is also sent as a POST with an empty body.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_REALITY_CHECK_SERVICE)
                        addPathSegment(_API)
                        addPathSegment(_CONTINUE)
                    }
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _REALITY_CHECK_SERVICE, _API)
                    // The logout segment on the reality check service; requestIsPOST makes this an
                    // empty-bodied POST.
                    urlBuilder.addPathSegment(_LOGOUT)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_REALITY_CHECK_WIN_LOSS_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _REALITY_CHECK_SERVICE, _API)
                    // The winloss segment; this type is not in requestIsPOST, so it stays a GET.
                    urlBuilder.addPathSegment(_WIN_LOSS)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_METHODS_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(_GAMING_SERVICES, _AUTHENTICATION_SERVICE, _API, _GET_AUTHENTICATION_METHODS)
                    // The country code here comes from the bundle key "COUNTRY_CODE", not from
                    // clientConstantsProvider. The device value is utility.deviceIdentifier,
                    // whereas the DEVICE_V2 flag sends the user agent under the same "device"
                    // name.
                    urlBuilder.addQueryParameter(_COUNTRY_CODE_V2, bundle.getString("COUNTRY_CODE"))
                    urlBuilder.addQueryParameter(_DEVICE_V2, AppDep.dep.utility.deviceIdentifier);
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_ALT_AUTH_VALIDATION_RULES_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(_GAMING_SERVICES, _AUTHENTICATION_SERVICE, _API, _GET_ALT_AUTH_VALIDATION_RULES)
                    // All three values are read from the bundle. Any missing key is written as a
                    // bare parameter name with no value.
                    urlBuilder.addQueryParameter(_DEVICE_ID, bundle.getString("DEVICE_ID"))
                    urlBuilder.addQueryParameter(_AUTHENTICATION_TOKEN, bundle.getString("AUTHENTICATION_TOKEN"))
                    urlBuilder.addQueryParameter(_AUTHENTICATION_METHOD, bundle.getString("AUTHENTICATION_METHOD"))
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_GET_AUTHENTICATION_STATE_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _AUTHENTICATION_SERVICE, _API)
                    urlBuilder.addPathSegment(_AUTHENTICATION_STATE)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_POST_REMOVE_ALT_AUTH_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _AUTHENTICATION_SERVICE, _API)
                    request = postRequest(type, urlBuilder, _REMOVE_ALT_AUTH, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_POST_SET_ALT_AUTH_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _AUTHENTICATION_SERVICE, _API)
                    request = postRequest(type, urlBuilder, _SET_ALT_AUTH, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_POST_BET365_LOCATION_CHECK_REQ -> {
                    // Builds base/browsergeolocationapi/check with no gamingservices segment, and
                    // postRequest supplies the body. urlBuilder is assigned before apply runs, so
                    // postRequest inside the block works on the same builder.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_BROWSER_GEOLOCATION_API)
                        request = postRequest(type, urlBuilder, _BROWSER_GEOLOCATION_CHECK, bundle)
                    }
                }

                ServiceMessageType.SERVICE_EVENT_GET_COUNTRY_ALLOWED_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _NATIVE_APP_SERVICE, _COUNTRY_ALLOWED)
                    // The admin area parameter is added only when the SingleAccountUS feature is
                    // enabled. It comes before the generic flags, and it is sent with an empty
                    // value when getAdminArea returns an empty string.
                    if (AppDep.dep.isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.SingleAccountUS)) {
                        urlBuilder.addQueryParameter(_ADMIN_AREA, getAdminArea())
                    }
                    // The flags are appended as apkSource, variant, countryCode and then
                    // productId, after any adminArea parameter.
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        EnumSet.of(
                            ParameterFlags.PRODUCT_ID,
                            ParameterFlags.COUNTRY_CODE_V2,
                            ParameterFlags.APKSOURCE,
                            ParameterFlags.APP_VARIANT
                        )
                    )
                }

                ServiceMessageType.SERVICE_EVENT_GET_HOLDING_PAGE_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _NATIVE_APP_SERVICE, _HOLDING_PAGE)
                    // The holding page query comes out as device, os, languageCultureName,
                    // version, variant, countryCode and then productId, following enum order.
                    request = genericRequest(
                        type, urlBuilder, bundle,
                        EnumSet.of(
                            ParameterFlags.PRODUCT_ID,
                            ParameterFlags.OS,
                            ParameterFlags.DEVICE_V2,
                            ParameterFlags.LANGUAGE_CULTURE_NAME,
                            ParameterFlags.VERSION,
                            ParameterFlags.COUNTRY_CODE_V2,
                            ParameterFlags.APP_VARIANT
                        )
                    )
                }

                ServiceMessageType.SERVICE_EVENT_GET_REDIRECTION_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _NATIVE_APP_SERVICE, _REDIRECTION)
                    // Each value is read from the bundle under the same string as its query name.
                    // Missing values become bare names.
                    urlBuilder.addQueryParameter(_REDIRECTION_COUNTRY_ID, bundle.getString(_REDIRECTION_COUNTRY_ID))
                    urlBuilder.addQueryParameter(_REDIRECTION_COUNTRY_STATE_ID, bundle.getString(_REDIRECTION_COUNTRY_STATE_ID))
                    urlBuilder.addQueryParameter(_REDIRECTION_ACTIVE_STATE_ID, bundle.getString(_REDIRECTION_ACTIVE_STATE_ID))
                    request = simpleRequest(type, urlBuilder)
                }

                ServiceMessageType.SERVICE_EVENT_POST_GAME_LAUNCH_URL_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _GAME_LAUNCH_SERVICE, _API)
                    // The game launch body comes from the bundle, with generategamelaunchurl as
                    // the last segment.
                    request = postRequest(type, urlBuilder, _GENERATE_GAME_LAUNCH_URL, bundle)
                }


                ServiceMessageType.SERVICE_EVENT_POST_OFFER_CLAIM_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _OFFERS_SERVICE, _API)
                    // The four offer actions share one builder shape and differ only in the final
                    // segment that postRequest appends: claim, acknowledge, cancel or
                    // notinterested.
                    request = postRequest(type, urlBuilder, _CLAIM, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_POST_OFFER_ACKNOWLEDGE_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _OFFERS_SERVICE, _API)
                    request = postRequest(type, urlBuilder, _ACKNOWLEDGE, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_POST_OFFER_CANCEL_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _OFFERS_SERVICE, _API)
                    request = postRequest(type, urlBuilder, _CANCEL, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_POST_OFFER_NOT_INTERESTED_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _OFFERS_SERVICE, _API)
                    request = postRequest(type, urlBuilder, _NOT_INTERESTED, bundle)
                }

                //OptIn offer
                ServiceMessageType.SERVICE_EVENT_POST_OPT_IN_SUCCESS_REQ -> {
                    // postRequest appends success or decline as the last segment after the
                    // segments passed here, and sends the bundle's body.
                    urlBuilder = AppHelpers.buildRequestUrl(_GAMING_SERVICES, _PRIZE_DROP_SERVICE, _API, _OPT_IN)
                    request = postRequest(type, urlBuilder, _SUCCESS, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_POST_OPT_IN_DECLINE_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(_GAMING_SERVICES, _PRIZE_DROP_SERVICE, _API, _OPT_IN)
                    request = postRequest(type, urlBuilder, _DECLINE, bundle)
                }

                //PriceDrop Offers
                ServiceMessageType.SERVICE_EVENT_GET_PRICE_DROP_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(_GAMING_SERVICES, _PRIZE_DROP_SERVICE, _API, _BANNER_CONTENT)
                    // priceDropFlags produces currencyCode, Device, os, languageCultureName,
                    // IsAuthenticated, version, variant, countryCode, gameManagementProductId and
                    // then productId. Only Device and IsAuthenticated use capitalised names.
                    request = genericRequest(type, urlBuilder, bundle, priceDropFlags())
                }

                ServiceMessageType.SERVICE_EVENT_GET_PRICE_DROP_MODAL_CONTENT_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(_GAMING_SERVICES, _PRIZE_DROP_SERVICE, _API, _MODALS_CONTENT)
                    request = genericRequest(type, urlBuilder, bundle, priceDropFlags())
                }

                ServiceMessageType.SERVICE_EVENT_GET_UNCLAIMED_OFFERS_REQ -> {
                    // Builds base/gamingservices/gam-client-offers-svcv1/api/modals/unclaimed.
                    // This request uses LANGUAGE_ID_V2, so the name is languageId, unlike the
                    // languageID sent by the plain offers request.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_OFFERS_SERVICE)
                        addPathSegment(_API)
                        addPathSegment(_MODALS)
                        addPathSegment(_UNCLAIMED)
                    }
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        EnumSet.of(
                            ParameterFlags.PRODUCT_ID,
                            ParameterFlags.LANGUAGE_ID_V2,
                            ParameterFlags.LANGUAGE_CULTURE_NAME,
                            ParameterFlags.DEVICE_V2,
                            ParameterFlags.OS,
                            ParameterFlags.INCLUDE_BONUS
                        )
                    )
                }
                ServiceMessageType.SERVICE_EVENT_GET_GAME_OFFERS_REQ -> {
                    // Same flags as the unclaimed request plus GAME_TOKEN, which reads the bundle
                    // key "GAME_TOKEN" and sends it as gameToken just before languageId.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_OFFERS_SERVICE)
                        addPathSegment(_API)
                        addPathSegment(_MODALS)
                        addPathSegment(_GAME)
                    }
                    request = genericRequest(
                        type, urlBuilder, bundle, EnumSet.of(
                            ParameterFlags.PRODUCT_ID,
                            ParameterFlags.GAME_TOKEN,
                            ParameterFlags.LANGUAGE_ID_V2,
                            ParameterFlags.LANGUAGE_CULTURE_NAME,
                            ParameterFlags.DEVICE_V2,
                            ParameterFlags.OS,
                            ParameterFlags.INCLUDE_BONUS
                        )
                    )
                }
                ServiceMessageType.SERVICE_EVENT_GET_SUBSEQUENT_OFFERS_REQ -> {
                    // The path ends in modals/subsequent; the flag set is identical to the game
                    // offers request.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_OFFERS_SERVICE)
                        addPathSegment(_API)
                        addPathSegment(_MODALS)
                        addPathSegment(_SUBSEQUENT)
                    }
                    request = genericRequest(
                        type, urlBuilder, bundle, EnumSet.of(
                            ParameterFlags.PRODUCT_ID,
                            ParameterFlags.GAME_TOKEN,
                            ParameterFlags.LANGUAGE_ID_V2,
                            ParameterFlags.LANGUAGE_CULTURE_NAME,
                            ParameterFlags.DEVICE_V2,
                            ParameterFlags.OS,
                            ParameterFlags.INCLUDE_BONUS
                        )
                    )
                }
                ServiceMessageType.SERVICE_EVENT_GET_USER_DETAILS_REQ -> {
                    // The s=true parameter is added inside apply, so it comes before the generic
                    // languageCultureName and productId parameters.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_USER_DATA_SERVICE)
                        addPathSegment(_API)
                        addPathSegment(_USER)
                        addPathSegment(_DETAILS)
                        addQueryParameter(_SYNC_COOKIES, _TRUE)
                    }
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        EnumSet.of(
                            ParameterFlags.PRODUCT_ID,
                            ParameterFlags.LANGUAGE_CULTURE_NAME,
                        )
                    )
                }
                ServiceMessageType.SERVICE_EVENT_GET_USER_UNREAD_MESSAGE_COUNT_REQ -> {
                    // unreadmessagecount is appended after the user segment, and productId is the
                    // only generic parameter.
                    urlBuilder =
                        AppHelpers.buildRequestUrl(_GAMING_SERVICES, _USER_DATA_SERVICE, _API, _USER)
                    urlBuilder.addPathSegment(_UNREAD_MESSAGE_COUNT)
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        EnumSet.of(
                            ParameterFlags.PRODUCT_ID,
                        )
                    )
                }
                ServiceMessageType.SERVICE_EVENT_GET_GAMES_ALL_REQ -> {
                    // Builds base/gamingservices/gam-client-games-svcv1/api/games/all. The query
                    // runs currencyCode, device, os, languageCultureName, variant, countryCode and
                    // then gameManagementProductId.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_GAMES_SERVICE)
                        addPathSegment(_API)
                        addPathSegment(_GAMES)
                        addPathSegment(_ALL)
                    }
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        EnumSet.of(
                            ParameterFlags.DEVICE_V2,
                            ParameterFlags.OS,
                            ParameterFlags.COUNTRY_CODE_V2,
                            ParameterFlags.LANGUAGE_CULTURE_NAME,
                            ParameterFlags.GAME_MANAGEMENT_PRODUCT_ID_V2,
                            ParameterFlags.CURRENCY_CODE_V2,
                            ParameterFlags.APP_VARIANT
                        )
                    )
                }
                ServiceMessageType.SERVICE_EVENT_GET_CATEGORIES_ALL_REQ -> {
                    // The same flag set as the games request, except that it has no device
                    // parameter.
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_GAMES_SERVICE)
                        addPathSegment(_API)
                        addPathSegment(_CATEGORIES)
                        addPathSegment(_ALL)
                    }
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        EnumSet.of(
                            ParameterFlags.COUNTRY_CODE_V2,
                            ParameterFlags.LANGUAGE_CULTURE_NAME,
                            ParameterFlags.GAME_MANAGEMENT_PRODUCT_ID_V2,
                            ParameterFlags.APP_VARIANT,
                            ParameterFlags.OS,
                            ParameterFlags.CURRENCY_CODE_V2
                        )
                    )
                }
                ServiceMessageType.SERVICE_EVENT_GET_CURRENCY_FORMATTING_CONFIG_REG -> {
                    // Unlike the other constants, CURRENCY_FORMATTING_CONFIG has no leading
                    // underscore. It is still passed as the last of the four segments.
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _USER_DATA_SERVICE,
                        _API,
                        CURRENCY_FORMATTING_CONFIG
                    )
                    request = genericRequest(
                        type, urlBuilder, bundle,
                        EnumSet.of(
                            ParameterFlags.CURRENCY_CODE_V2,
                            ParameterFlags.COUNTRY_CODE_V2,
                            ParameterFlags.PRODUCT_ID,
                            ParameterFlags.LANGUAGE_CULTURE_NAME
                        )
                    )
                }

                ServiceMessageType.SERVICE_EVENT_GET_FEATURES_ENABLED_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _CONTENT_SERVICE,
                        _API,
                        _CONTENT
                    )
                    // The content endpoint is shared by the feature toggles, core content,
                    // localized strings, home page and top banners requests, which differ only in
                    // this key value. contentFlags then adds os, languageCultureName, countryCode
                    // and productId, giving
                    // ?key=FeatureToggles&os=...&languageCultureName=...&countryCode=...&productId=....
                    urlBuilder.addQueryParameter(_KEY, _FEATURE_TOGGLES)
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        contentFlags()
                    )
                }

                ServiceMessageType.SERVICE_EVENT_GET_CORE_CONTENT_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _CONTENT_SERVICE,
                        _API,
                        _CONTENT
                    )
                    // The key is CoreContent on the shared content endpoint.
                    urlBuilder.addQueryParameter(_KEY, _CORE_CONTENT)
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        contentFlags()
                    )
                }

                ServiceMessageType.SERVICE_EVENT_GET_LOCALIZED_STRINGS_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _CONTENT_SERVICE,
                        _API,
                        _CONTENT
                    )
                    // The key is LocalizedStrings on the shared content endpoint.
                    urlBuilder.addQueryParameter(_KEY, _LOCALIZED_STRINGS)
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        contentFlags()
                    )
                }

                ServiceMessageType.SERVICE_EVENT_GET_GAMES_HOME_PAGE_CONTENT_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _CONTENT_SERVICE,
                        _API,
                        _CONTENT
                    )
                    // The key is HomePage on the shared content endpoint.
                    urlBuilder.addQueryParameter(_KEY, _HOME_PAGE)
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        contentFlags()
                    )
                }

                ServiceMessageType.SERVICE_EVENT_GET_LOGOUT_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _AUTHENTICATION_SERVICE,
                        _API,
                        _LOGOUT
                    )
                    // Bundle.getBoolean returns false for a missing key, so an absent entry is
                    // sent as "false" rather than being left out.
                    urlBuilder.addQueryParameter(
                        _CLEAR_KEEP_ME_LOGGED_IN,
                        bundle.getBoolean("CLEAR_KEEP_ME_LOGGED_IN").toString()
                    )
                    urlBuilder.addQueryParameter(
                        _IN_APP_LOGOUT,
                        bundle.getBoolean("IN_APP_LOGOUT").toString()
                    )
                    // This logout type is not in requestIsPOST, so, unlike the reality check
                    // logout, it is sent as a GET.
                    request = simpleRequest(
                        type,
                        urlBuilder
                    )
                }

                ServiceMessageType.SERVICE_EVENT_POST_OFFER_OPTIN_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _OFFERS_SERVICE, _API)
                    // The optin segment here goes under the offers service, separate from the
                    // optin path used by the prize drop requests above.
                    request = postRequest(type, urlBuilder, _OPT_IN, bundle)
                }
                ServiceMessageType.SERVICE_EVENT_POST_PUSH_TOKEN_REQ -> {
                    urlBuilder = AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder()
                    // Builds base/gamingservices/gam-native-app-svcv1/registerpushtoken with no
                    // api segment, using the bundle body through postRequest.
                    urlBuilder.apply {
                        addPathSegment(_GAMING_SERVICES)
                        addPathSegment(_NATIVE_APP_SERVICE)
                        request = postRequest(type, urlBuilder, _REGISTER_PUSH_TOKEN, bundle)
                    }
                }

                ServiceMessageType.SERVICE_EVENT_GET_WAGERING_SUMMARY_DETAILS_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _WAGERING_SUMMARY_SERVICE,
                        _API,
                        _DETAILS
                    )
                    // The same four flags as the currency formatting config request, appended as
                    // currencyCode, languageCultureName, countryCode and then productId.
                    request =
                        genericRequest(
                            type,
                            urlBuilder,
                            bundle,
                            EnumSet.of(
                                ParameterFlags.CURRENCY_CODE_V2,
                                ParameterFlags.COUNTRY_CODE_V2,
                                ParameterFlags.PRODUCT_ID,
                                ParameterFlags.LANGUAGE_CULTURE_NAME
                            )
                        )
                }

                //FreeSpins Claim API Calls
                ServiceMessageType.FREESPINS_CONTENT_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _CONTENT_SERVICE,
                        _API,
                        _CONTENT
                    )
                    // The key is TopBanners on the shared content endpoint, with the same
                    // contentFlags as the other content keys.
                    urlBuilder.addQueryParameter(_KEY, _TOP_BANNERS)
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        contentFlags()
                    )
                }

                ServiceMessageType.SERVICE_EVENT_GET_FREESPINS_ELIGIBILITY_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _OFFERS_SERVICE,
                        _API,
                        _CHECKELIGIBILITY
                    )
                    // Bundle.getInt returns 0 for a missing key, so an absent banner type is sent
                    // as offerType=0.
                    urlBuilder.addQueryParameter(
                        _OFFER_TYPE,
                        bundle.getInt("BANNER_TYPE").toString()
                    )
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        EnumSet.of(
                            ParameterFlags.PRODUCT_ID
                        )
                    )
                }
                ServiceMessageType.SERVICE_EVENT_POST_FREESPINS_CLAIM_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _OFFERS_SERVICE, _API)
                    // The claim body comes from the bundle, with claimfreespinbanner as the last
                    // segment.
                    request = postRequest(type, urlBuilder, _CLAIM_FREE_SPIN_BANNER, bundle)
                }
                //Because you Played
                ServiceMessageType.SERVICE_EVENT_GET_BECAUSE_YOU_PLAYED_REQ -> {
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _GAMES_SERVICE,
                        _API,
                        _BECAUSE_YOU_PLAYED
                    )
                    urlBuilder.apply {
                        // The whole bundle string under "RECENTLY_PLAYED_GAME_TOKENS" goes out as
                        // one gameToken value. The generic flags that follow begin with
                        // maxNumberOfMappings=5 in enum order, coming last because that flag is
                        // declared last.
                        addQueryParameter(_GAME_TOKEN, bundle.getString("RECENTLY_PLAYED_GAME_TOKENS"))
                    }
                    request =
                        genericRequest(
                            type, urlBuilder, bundle,
                            EnumSet.of(
                                ParameterFlags.BECAUSE_YOU_PLAYED_MAX_MAPPINGS,
                                ParameterFlags.DEVICE_V2,
                                ParameterFlags.OS,
                                ParameterFlags.COUNTRY_CODE_V2,
                                ParameterFlags.LANGUAGE_CULTURE_NAME,
                                ParameterFlags.GAME_MANAGEMENT_PRODUCT_ID_V2,
                                ParameterFlags.CURRENCY_CODE_V2,
                                ParameterFlags.APP_VARIANT
                            )
                        )
                }


                // Activity Check
                ServiceMessageType.SERVICE_EVENT_GET_ACTIVITY_DETAILS_REQ -> {
                    // This request uses contentFlags even though it targets the activity details
                    // path rather than the content service.
                    urlBuilder = AppHelpers.buildRequestUrl(
                        _GAMING_SERVICES,
                        _GERMANY_SERVICE,
                        _API,
                        _ACTIVITY_DETAILS
                    )
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        contentFlags()
                    )
                }
                ServiceMessageType.SERVICE_EVENT_POST_ACKNOWLEDGE_ACTIVITY_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _GERMANY_SERVICE, _API)
                    // The four requests on this service append one segment each. All of them are
                    // in requestIsPOST, so each is sent as a POST with an empty body.
                    urlBuilder.addPathSegment(_ACKNOWLEDGE_ACTIVITY)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_POST_ACKNOWLEDGE_SWITCH_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _GERMANY_SERVICE, _API)
                    urlBuilder.addPathSegment(_ACKNOWLEDGE_SWITCH)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_POST_GERMANY_SESSION_START_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _GERMANY_SERVICE, _API)
                    urlBuilder.addPathSegment(_START_SESSION)
                    request = simpleRequest(type, urlBuilder)
                }
                ServiceMessageType.SERVICE_EVENT_POST_SELF_EXCLUSION_REQ -> {
                    urlBuilder = UrlBuilders.newUrlBuilder(_GAMING_SERVICES, _GERMANY_SERVICE, _API)
                    urlBuilder.addPathSegment(_SELF_EXCLUSION)
                    request = simpleRequest(type, urlBuilder)
                }

                ServiceMessageType.SERVICE_EVENT_GET_USER_BALANCES_REQ -> {
                    urlBuilder =
                        AppHelpers.buildRequestUrl(_GAMING_SERVICES, _USER_DATA_SERVICE, _API, _USER)
                    // The balances segment is appended after user, and productId is the only
                    // generic parameter.
                    urlBuilder.addPathSegment(_BALANCES)
                    request = genericRequest(
                        type,
                        urlBuilder,
                        bundle,
                        EnumSet.of(
                            ParameterFlags.PRODUCT_ID,
                        )
                    )
                }
                else -> {
                }
            }

            // The value stays null when the type reached the else branch. Callers must handle a
            // null result.
            return request
        }

        /**
         * Returns a new set on each call, so one request's set cannot affect another.
         */
        private fun priceDropFlags(): EnumSet<ParameterFlags> = EnumSet.of(
            ParameterFlags.PRODUCT_ID,
            ParameterFlags.LANGUAGE_CULTURE_NAME,
            ParameterFlags.DEVICE,
            ParameterFlags.OS,
            ParameterFlags.IS_AUTHENTICATED,
            ParameterFlags.COUNTRY_CODE_V2,
            ParameterFlags.CURRENCY_CODE_V2,
            ParameterFlags.GAME_MANAGEMENT_PRODUCT_ID_V2,
            ParameterFlags.APP_VARIANT,
            ParameterFlags.VERSION
        )

        /**
         * A new set on each call, shared by the content requests and the activity details request.
         */
        private fun contentFlags(): EnumSet<ParameterFlags> = EnumSet.of(
            ParameterFlags.PRODUCT_ID,
            ParameterFlags.LANGUAGE_CULTURE_NAME,
            ParameterFlags.COUNTRY_CODE_V2,
            ParameterFlags.OS
        )

        /**
         * Passes an empty body and no media type. These are ignored for GET types, but types
         * listed in requestIsPOST still go out as POST with a zero-length body.
         */
        private fun simpleRequest(type: ServiceMessageType, urlBuilder: HttpUrl.Builder): Request {
            val url = urlBuilder.build().toString()
            return buildRequest(type, url, "", null)
        }

        /**
         * Appends the flagged parameters after any query parameters the caller already added, then
         * builds the request without a body.
         */
        private fun genericRequest(
            type: ServiceMessageType,
            urlBuilder: HttpUrl.Builder,
            bundle: Bundle,
            paramFlags: EnumSet<ParameterFlags>
        ): Request {
            val url = addGenericQueryParameters(urlBuilder, bundle, paramFlags)
            return buildRequest(type, url, "", null)
        }

        /**
         * The path is appended as the last segment after whatever segments the builder already
         * holds, and only then is the URL built. The body is attached only if requestIsPOST also
         * lists the type, so every type routed here needs an entry there too, or it would go out
         * as a GET with no body.
         */
        private fun postRequest(
            type: ServiceMessageType,
            urlBuilder: HttpUrl.Builder,
            path: String,
            bundle: Bundle
        ): Request {
            urlBuilder.addPathSegment(path)
            val url = urlBuilder.build().toString()

            // body and content type are supplied by the caller through the bundle
            val bodyContent = bundle.getString(CONTENT_BODY)
            // toMediaTypeOrNull returns null when the text does not parse as a media type. The
            // body is then sent without a Content-Type.
            val mediaType = bundle.getString(CONTENT_TYPE).toMediaTypeOrNull()


            return buildRequest(type, url, bodyContent, mediaType)
        }

        /**
         * This list is the only place that decides the HTTP method. It includes types whose names
         * start with GET_, such as child support accept and the limit notification seen and
         * complete types. Any type not listed is sent as a GET, whatever body was supplied.
         */
        private fun requestIsPOST(type: ServiceMessageType) = when (type) {
            ServiceMessageType.SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_NOT_INTERESTED_REQ,
            ServiceMessageType.SERVICE_EVENT_PREGAME_DIALOG_OFFERS_ACTION_CLAIM_REQ,
            ServiceMessageType.SERVICE_EVENT_GET_CHILDSUPPORT_ACCEPT_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_FREESPINS_CLAIM_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_SESSION_START_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_SESSION_END_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_SESSION_UPDATE_REQ,
            ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_SEEN_REQ,
            ServiceMessageType.SERVICE_EVENT_GET_ACCOUNT_LIMIT_NOTIFICATION_COMPLETE_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_BET365_LOCATION_CHECK_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_INACTIVITY_CONTINUE_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_CONTINUE_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_REALITY_CHECK_LOGOUT_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_REMOVE_ALT_AUTH_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_SET_ALT_AUTH_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_GAME_LAUNCH_URL_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_OFFER_CLAIM_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_OFFER_ACKNOWLEDGE_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_OFFER_CANCEL_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_OFFER_NOT_INTERESTED_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_OPT_IN_SUCCESS_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_OPT_IN_DECLINE_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_OFFER_OPTIN_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_PUSH_TOKEN_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_ACKNOWLEDGE_ACTIVITY_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_ACKNOWLEDGE_SWITCH_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_GERMANY_SESSION_START_REQ,
            ServiceMessageType.SERVICE_EVENT_POST_SELF_EXCLUSION_REQ -> true
            else -> false
        }

        private fun buildRequest(
            type: ServiceMessageType,
            url: String,
            bodyContent: String,
            mediaType: MediaType?
        ): Request {
            // Request.Builder defaults to GET, so when the type is not in requestIsPOST no method
            // call is needed and any body content is dropped.
            val requestBuilder = Request.Builder()
            requestBuilder.url(url)
            // The type is stored as the request tag, so code that later holds the request or its
            // response can tell which message it belongs to by calling tag().
            requestBuilder.tag(type)
            // This header value comes from utility, a different provider from the
            // clientConstantsProvider.userAgent that the device query parameters send.
            requestBuilder.header(_USER_AGENT, AppDep.dep.utility.userAgent)
            if (requestIsPOST(type)) {
                // An empty bodyContent gives a zero-length body; a null mediaType leaves the body
                // without a content type.
                val requestBody: RequestBody = bodyContent.toRequestBody(mediaType)
                requestBuilder.method("POST", requestBody)
            }

            return requestBuilder.build()
        }

        /**
         * Appends one query parameter per flag to urlBuilder and returns the finished URL as a
         * string. EnumSet iteration follows declaration order, so the order of the flags passed to
         * EnumSet.of has no effect on the URL. Each parameter is added, never replaced, so a name
         * the caller already added would appear twice.
         */
        private fun addGenericQueryParameters(
            urlBuilder: HttpUrl.Builder,
            bundle: Bundle,
            paramFlags: EnumSet<ParameterFlags>
        ): String {
            for (paramFlag in paramFlags
                    .toTypedArray()) {
                // Each branch of the when sets key and value. A new ParameterFlags constant needs
                // its own branch here to get a real name and value.
                var key = ""
                var value: String? = ""
                when (paramFlag) {
                    ParameterFlags.DEVICE -> {
                        key = _DEVICE
                        // The Device and device parameters carry the user agent from
                        // clientConstantsProvider, not a device identifier.
                        value = AppDep.dep.clientConstantsProvider.userAgent
                    }
                    ParameterFlags.DEVICE_V2 -> {
                        key = _DEVICE_V2
                        value = AppDep.dep.clientConstantsProvider.userAgent
                    }
                    ParameterFlags.OS -> {
                        key = _OS
                        value = AppDep.dep.clientConstantsProvider.operatingSystem
                    }
                    ParameterFlags.LANGUAGE_CULTURE_NAME -> {
                        key = _LANGUAGE_CULTURE_NAME
                        value = AppDep.dep.clientConstantsProvider.languageCultureName
                    }
                    ParameterFlags.IS_AUTHENTICATED -> {
                        key = _IS_AUTHENTICATED
                        // Sends "true" or "false". IsLoggedIn below sends the same value under
                        // another name.
                        value = AppDep.dep.userProfileProvider.isUserAuthenticated().toString()
                    }
                    ParameterFlags.VERSION -> {
                        key = _VERSION
                        value = AppDep.dep.clientConstantsProvider.appVersionName
                    }
                    ParameterFlags.CURRENCY_CODE -> {
                        key = _CURRENCY_CODE
                        value = AppDep.dep.clientConstantsProvider.currencyCode
                    }
                    ParameterFlags.CURRENCY_CODE_V2 -> {
                        key = _CURRENCY_CODE_V2
                        value = AppDep.dep.clientConstantsProvider.currencyCode
                    }
                    ParameterFlags.GAME_TOKEN -> {
                        key = _GAME_TOKEN
                        // The only flag that reads the bundle; a missing "GAME_TOKEN" entry gives
                        // null.
                        value = bundle.getString("GAME_TOKEN")
                    }
                    ParameterFlags.APKSOURCE -> {
                        key = _APK_SOURCE
                        value = AppDep.dep.clientConstantsProvider.apkSource
                    }
                    ParameterFlags.APP_VARIANT -> {
                        key = _APP_VARIANT
                        value = AppDep.dep.clientConstantsProvider.getAppVariant()
                    }
                    ParameterFlags.COUNTRY_CODE -> {
                        key = _COUNTRY_CODE
                        value = AppDep.dep.clientConstantsProvider.getCountryCode()
                    }
                    ParameterFlags.COUNTRY_CODE_V2 -> {
                        key = _COUNTRY_CODE_V2
                        value = AppDep.dep.clientConstantsProvider.getCountryCode()
                    }
                    ParameterFlags.COUNTRY_CC_CODE -> {
                        key = _COUNTRY_CC_CODE
                        value = AppDep.dep.clientConstantsProvider.getCountryCode()
                    }
                    ParameterFlags.LANGUAGE_CODE -> {
                        key = _LANGUAGE_CODE
                        // LanguageCode carries the language culture name, the same value as
                        // languageCultureName.
                        value = AppDep.dep.clientConstantsProvider.languageCultureName
                    }
                    ParameterFlags.LANGUAGE_ID -> {
                        key = _LANGUAGE_ID
                        // The language id is converted with toString, so its text form is whatever
                        // that type produces.
                        value = AppDep.dep.userProfileProvider.getLanguageId().toString()
                    }
                    ParameterFlags.LANGUAGE_ID_V2 -> {
                        key = _LANGUAGE_ID_V2
                        value = AppDep.dep.userProfileProvider.getLanguageId().toString()
                    }
                    ParameterFlags.IS_LOGGED_IN -> {
                        key = _IS_LOGGED_IN
                        value =
                            AppDep.dep.userProfileProvider.isUserAuthenticated().toString()
                    }

                    ParameterFlags.GAME_MANAGEMENT_PRODUCT_ID -> {
                        key = _GAME_MANAGEMENT_PRODUCT_ID
                        value =
                            AppDep.dep.clientConstantsProvider.getGameManagementProductId()
                    }
                    ParameterFlags.GAME_MANAGEMENT_PRODUCT_ID_V2 -> {
                        key = _GAME_MANAGEMENT_PRODUCT_ID_V2
                        value =
                            AppDep.dep.clientConstantsProvider.getGameManagementProductId()
                    }
                    ParameterFlags.GMPID -> {
                        key = _GMPID
                        value =
                            AppDep.dep.clientConstantsProvider.getGameManagementProductId()
                    }
                    ParameterFlags.PRODUCT_ID -> {
                        key = _PRODUCT_ID
                        value = AppDep.dep.clientConstantsProvider.productID
                    }
                    ParameterFlags.INCLUDE_BONUS -> {
                        key = _INCLUDE_BONUS
                        value = _TRUE
                    }
                    ParameterFlags.BECAUSE_YOU_PLAYED_MAX_MAPPINGS -> {
                        key = _BECAUSE_YOU_PLAYED_MAX_MAPPINGS
                        // A fixed limit written as text, not read from any provider.
                        value = "5"
                    }
                }
                // OkHttp percent-encodes the value. A null value, such as a missing bundle entry,
                // is written as a bare name without "=".
                urlBuilder.addQueryParameter(key, value)
            }

            // HttpUrl.Builder.build throws IllegalStateException when the builder has no scheme or
            // host.
            return urlBuilder.build().toString()
        }

        /**
         * A new Random on each call returns a value from 0 to 2147483646 as decimal text, for
         * example "1837465". The value is only used to make URLs unique, not for anything that
         * needs strong randomness.
         */
        fun getCacheBreaker(): String {
            return Random().nextInt(Int.MAX_VALUE).toString()
        }

        fun getAdminArea(): String {
            val stateId = AppDep.dep.clientConstantsProvider.getAdminArea()
            // StateMapper.mapStates runs before the check, so it is called even when the provider
            // reports "(null)".
            val stateLocale = StateMapper.mapStates(stateId)
            // an unknown admin area is reported as the text "(null)"
            return if (!stateId.equals("(null)", ignoreCase = true)) stateLocale.areas[0] else ""
        }

        /**
         * Returns the same provider value that the LANGUAGE_CULTURE_NAME flag sends.
         */
        fun getLanguageCultureName(): String {
            return AppDep.dep.clientConstantsProvider.languageCultureName
        }
    }

    /**
     * Keeps passing the next queued UI event to the base class until hasUIEvents reports none
     * left, so one call empties the queue instead of handling a single event.
     */
    override fun handleIncomingEvents() {
        //uiEvent represents the next waiting event
        while (hasUIEvents()) {
            super.handleIncomingEvents(getUiEvent())
        }
    }

    /**
     * Always answers true.
     */
    override fun isShutdownRequired(): Boolean {
        return true
    }
}
