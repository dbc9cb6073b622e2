/*
 * Caches UI events that arrive on the app event bus and replays them to components that ask for
 * them. Incoming events pass through cacheMessage, which keeps transient or persistent ones in a
 * 20-entry in-memory LRU cache, writes persistent ones to storage, and tells registered listeners
 * about every event. Callers use postEvents or postSpecificEvents to turn subscribed tags into
 * events. Each event is read from the LRU cache or loaded from storage, some types prompt a
 * provider refresh, and the result is posted on the bus unless the caller has already handled that
 * event id. The constructor registers on the bus and queues a locale check on the main looper. If
 * the device language has changed and no locale is enforced, that check clears every cached event.
 */
package com.calbeza.orchestrator;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.util.LruCache;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.BaseComponent;
import com.calbeza.component.components.categories.CategoryGamesContent;
import com.calbeza.component.components.permissions.PermissionsRequestEvent;
import com.calbeza.component.interfaces.EventBus;
import com.calbeza.component.interfaces.EventConsumer;
import com.calbeza.component.interfaces.EventRegistrable;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.uiEvents.GameSessionPollEvent;
import com.calbeza.component.uiEvents.UIEventMessageImpl;
import com.calbeza.component.uiEvents.UIEventMessageType;
import com.calbeza.component.uiEvents.UIEventRequester;
import com.calbeza.component.uiEvents.UnreadMessageCountNotifier;
import com.calbeza.orchestrator.feeds.CountryAllowedFeed;
import com.calbeza.orchestrator.feeds.CoreContentFeedItem;
import com.calbeza.orchestrator.feeds.FeaturesEnabledFetch;
import com.calbeza.orchestrator.feeds.GamesHomePageItem;
import com.calbeza.orchestrator.feeds.LocalizationRequestFeed;
import com.calbeza.orchestrator.feeds.UnreadMessagesFeed;
import com.calbeza.orchestrator.interfaces.EventCachePrefs;
import com.calbeza.orchestrator.providers.HoldOffProvider;
import com.calbeza.orchestrator.uiEvents.CoreContentEvent;
import com.calbeza.orchestrator.uiEvents.CountryAllowedEvent;
import com.calbeza.orchestrator.uiEvents.FeaturesEnabledEvent;
import com.calbeza.orchestrator.uiEvents.GamesHomePageContentEvent;
import com.calbeza.orchestrator.uiEvents.LocalizationUIEvent;
import com.calbeza.orchestrator.uiEvents.OfferOptinEvent;
import com.calbeza.orchestrator.uiEvents.PipelineStatusEvent;
import com.calbeza.orchestrator.utilities.logcat.EventLogger;
import com.google.gson.reflect.TypeToken;

import utility.DeviceInfo;
import org.greenrobot.eventbus.Subscribe;
import events.GamesAllDataEvent;
import events.GamesAllDataItem;
import observers.EventListener;
import observers.EventObserver;
import uievents.SplashScreenUpdateEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.calbeza.component.uiEvents.UIEventMessageType.*;

public final class UIEventOrchestrator extends BaseComponent implements AppDepComponent.AppDepComponentListener, EventConsumer {

    /**
     * Static, so every instance shares one handler. It is bound to the background "EventPoster"
     * thread started in the static initializer, and postEvents does its work there.
     */
    static Handler postEventHandler;
    static HandlerThread postEventsHandlerThread;
    /**
     * LruCache counts entries by default, so this allows 20 objects; putting a 21st evicts the
     * least recently used one.
     */
    private static final int LRU_CACHE_MAX_MESSAGE_COUNT = 20;
    /**
     * Keys are UIEventMessageType names, event cache tags or arbitrary keys from storeData. Values
     * are events or other data such as CategoryGamesContent.
     */
    private LruCache<String, Object> lruCache = new LruCache<>(LRU_CACHE_MAX_MESSAGE_COUNT);
    private EventObserver onEventObserver = new EventObserver();

    /**
     * Second tier behind lruCache: read on memory misses, written by storeData, and wiped
     * alongside the LRU in clearStoredEventData.
     */
    private EventCachePrefs eventCachePrefs;

    /**
     * Only events flagged transient or persistent are cached. Both flags are reset first, so the
     * stored and persisted copy carries neither flag. Listeners are notified whether or not the
     * event was cached.
     */
    private void cacheMessage(UIEvent uiMessage) {

        EventLogger.onCacheMessage(uiMessage);

        // Captured before the flags are reset below; after setPersistent(false) the event could no
        // longer tell us whether to persist it.
        boolean isStick = uiMessage.isPersistent();

        if (uiMessage.isTransient() || isStick) {
            uiMessage.setPersistent(false);
            uiMessage.setTransient(false);

            EventLogger.onPutToCache(uiMessage);
            lruCache.put(uiMessage.getUiEventCacheTag(), uiMessage);

            if (isStick) {
                EventLogger.onPersist(uiMessage);
                uiMessage.persistEvent(uiMessage);
            }
        }

        // Post to event observer in case of any external component is listening message which got from server
        // as a server message
        if (onEventObserver != null && uiMessage.getUIEventType() != null) {
            // The event's type value is mapped back to the internal enum, so listeners receive the
            // internal type plus the event's unique id.
            final UIEventMessageType eventMessageType = UIEventMessageType.Companion.mapIdToInternalType(uiMessage.getUIEventType().getValue());
            onEventObserver.notifyListeners(eventMessageType, uiMessage.getUniqueEventId());
        }
    }

    /**
     * Passes noPolling = false, so a fresh data request follows the wipe.
     */
    @Override
    public void clearAllEvents() {
        clearAllEvents(false);
    }

    /**
     * A null or empty id list means nothing counts as handled, so the event is posted.
     */
    private boolean alreadyHandled(List<Long> handledEventIds, UIEvent uiEvent) {
        return handledEventIds != null && handledEventIds.size() > 0 && handledEventIds.contains(uiEvent.getUniqueEventId());
    }

    /**
     * Checks a snapshot of the keys so the lookup does not change LRU recency the way get would.
     * On a memory miss it only asks storage whether the key exists and loads nothing.
     */
    private boolean checkLRUCacheAndPersistentStore(String messageID) {
        boolean hasKey = lruCache.snapshot().containsKey(messageID);
        if (!hasKey) {
            hasKey = eventCachePrefs.hasKey(messageID);
        }
        return hasKey;
    }

    /**
     * A null identifier tells clearStoredEventData to wipe both tiers entirely.
     */
    private void clearStoredEventData() {
        clearStoredEventData(null);
    }

    private EventBus getEventBus() {
        return AppDep.getDep().getEventBus();
    }

    /**
     * Callers that are not EventRegistrable get an empty list, so their events are never
     * suppressed. A registrable's list is returned as is, and alreadyHandled tolerates null.
     */
    private List<Long> getHandledIds(Object callingObject) {
        List<Long> handled = new ArrayList<>();

        if (callingObject instanceof EventRegistrable) {
            EventRegistrable registrable = (EventRegistrable) callingObject;
            return registrable.getHandledEventIds();
        }
        return handled;
    }

    /**
     * Only fires a request and returns null, so produceEvent never yields an event for this tag.
     * Even hasEvent sends a request here, because no reload flag is consulted.
     */
    private CountryAllowedEvent<CountryAllowedFeed> produceUIEventMessage_CountryAllowed() {
        CountryAllowedFeed.Companion.sendRequestMessage();
        return null;
    }

    /**
     * Yields null for unauthenticated users. Otherwise it reads the LRU by enum name, falls back
     * to the persisted copy and caches it. When reload is true it also sends a new request, even
     * if a cached value was found.
     */
    private UnreadMessageCountNotifier produceUIEventMessage_UnreadMessages(boolean reload) {
        UnreadMessageCountNotifier unreadMessageCountNotifier = null;
        if (AppDep.getDep().getAuthenticationProvider().isAuthenticated()) {
            unreadMessageCountNotifier = (UnreadMessageCountNotifier) lruCache.get(UNREAD_MESSAGES_API.toString());
            if (unreadMessageCountNotifier == null) {
                Type type = new TypeToken<UnreadMessageCountNotifier>() {
                }.getType();
                unreadMessageCountNotifier = (UnreadMessageCountNotifier) UIEventMessageImpl.loadEvent(type, UIEventMessageType.UNREAD_MESSAGES_API);
                if (unreadMessageCountNotifier != null) {
                    lruCache.put(UNREAD_MESSAGES_API.toString(), unreadMessageCountNotifier);
                }
            }
            if (reload)
                UnreadMessagesFeed.Companion.sendRequestMessage();
        }
        return unreadMessageCountNotifier;
    }

    /**
     * Memory-only lookup with no persisted fallback, so this returns null after eviction or a
     * cache wipe; the same holds for the permissions and splash screen producers.
     */
    private PipelineStatusEvent produceUIEventMessage_PipelineStatus() {
        return (PipelineStatusEvent) lruCache.get(APP_STARTUP_PIPELINE_STATUS_SUCCESSFUL_COMPLETION.toString());
    }

    /**
     * The provider receives the possibly null event together with the reload flag and decides
     * whether to request fresh data.
     */
    private GamesAllDataEvent produceUIEventMessage_GamesAllData(boolean reload) {
        Type type = new TypeToken<GamesAllDataEvent<GamesAllDataItem>>() {
        }.getType();

        GamesAllDataEvent<GamesAllDataItem> gamesAllDataEvent = (GamesAllDataEvent<GamesAllDataItem>) genericProduce(GAMES_ALL_FEED_API, type);
        AppDep.getDep().getGamesAllProvider().sendUpdateIfRequired((GamesAllDataEvent) gamesAllDataEvent, GAMES_ALL_FEED_API, reload);
        return gamesAllDataEvent;
    }

    private PermissionsRequestEvent produceUIEventMessage_PermissionsRequest() {
        return (PermissionsRequestEvent) lruCache.get(PERMISSIONS_REQUEST.toString());
    }

    /**
     * Same two-step pattern as the other feed producers: read the LRU or storage via
     * genericProduce, then let the matching provider decide on a refresh.
     */
    private GamesHomePageContentEvent<GamesHomePageItem> produceUIEventMessage_GamesHomePageContent(boolean reload) {
        Type type = new TypeToken<GamesHomePageContentEvent<GamesHomePageItem>>() {
        }.getType();

        GamesHomePageContentEvent<GamesHomePageItem> gamesHomePageContentEvent = (GamesHomePageContentEvent<GamesHomePageItem>) genericProduce(GAMES_HOME_PAGE_CONTENT_API, type);

        AppDep.getDep().getGamesHomePageProvider().sendUpdateIfRequired(gamesHomePageContentEvent, GAMES_HOME_PAGE_CONTENT_API, reload);

        return gamesHomePageContentEvent;
    }

    private SplashScreenUpdateEvent produceUIEventMessage_SplashScreenUpdate() {
        return (SplashScreenUpdateEvent) lruCache.get(SPLASH_SCREEN_ON_LOCATION_ALLOWED.toString());
    }

    private FeaturesEnabledEvent<FeaturesEnabledFetch> produceUIEventMessage_FeaturesEnabled(boolean reload) {

        Type type = new TypeToken<FeaturesEnabledEvent<FeaturesEnabledFetch>>() {}.getType();
        FeaturesEnabledEvent<FeaturesEnabledFetch> featuresEnabledEvent = (FeaturesEnabledEvent<FeaturesEnabledFetch>) genericProduce(FEATURES_ENABLED_LIST_API, type);
        AppDep.getDep().getEnabledFeaturesProvider().sendUpdateIfRequired(featuresEnabledEvent, FEATURES_ENABLED_LIST_API, reload);
        return featuresEnabledEvent;
    }

    private CoreContentEvent<CoreContentFeedItem> produceUIEventMessage_CoreContent(boolean reload) {
        Type type = new TypeToken<CoreContentEvent<CoreContentFeedItem>>() {
        }.getType();
        CoreContentEvent<CoreContentFeedItem> coreContentEvent = (CoreContentEvent<CoreContentFeedItem>) genericProduce(CORE_CONTENT_FEED_API, type);

        AppDep.getDep().getCoreContentProvider().sendUpdateIfRequired(coreContentEvent, CORE_CONTENT_FEED_API, reload);
        return coreContentEvent;
    }

    private LocalizationUIEvent<LocalizationRequestFeed> produceUIEventMessage_LocalizedStrings(boolean reload) {
        Type type = new TypeToken<LocalizationUIEvent<LocalizationRequestFeed>>() {
        }.getType();
        LocalizationUIEvent<LocalizationRequestFeed> localizationRequestFeedUIEvent = (LocalizationUIEvent<LocalizationRequestFeed>) genericProduce(APP_LOCALIZATION_CONTENT, type);
        AppDep.getDep().getLocalizedStringsProvider().sendUpdateIfRequired(localizationRequestFeedUIEvent, APP_LOCALIZATION_CONTENT, reload);
        return localizationRequestFeedUIEvent;
    }

    /**
     * Maps a subscribe tag to its producer by exact string comparison. An unknown or null tag
     * gives null. withSending becomes the reload flag: postIfNotHandled passes true and hasEvent
     * passes false.
     */
    private UIEvent produceEvent(String tag, boolean withSending) {
        UIEvent uiEventMessage = null;

        if (tag == null) {
            return null;
        }

        if (tag.contentEquals(FeaturesEnabledEvent.Companion.getTAG())) {
            uiEventMessage = produceUIEventMessage_FeaturesEnabled(withSending);
        } else if (tag.contentEquals(CoreContentEvent.Companion.getTAG())) {
            uiEventMessage = produceUIEventMessage_CoreContent(withSending);
        } else if (tag.contentEquals(LocalizationUIEvent.Companion.getTAG())) {
            uiEventMessage = produceUIEventMessage_LocalizedStrings(withSending);
        } else if (tag.contentEquals(GamesHomePageContentEvent.Companion.getTAG())) {
            uiEventMessage = produceUIEventMessage_GamesHomePageContent(withSending);
        } else if (tag.contentEquals(CountryAllowedEvent.Companion.getTAG())) {
            uiEventMessage = produceUIEventMessage_CountryAllowed();
        } else if (tag.contentEquals(SplashScreenUpdateEvent.Companion.getTAG())) {
            uiEventMessage = produceUIEventMessage_SplashScreenUpdate();
        } else if (tag.contentEquals(UnreadMessageCountNotifier.Companion.getTAG())) {
            uiEventMessage = produceUIEventMessage_UnreadMessages(withSending);
        } else if (tag.contentEquals(PipelineStatusEvent.Companion.getTAG())) {
            uiEventMessage = produceUIEventMessage_PipelineStatus();
        } else if (tag.contentEquals(PermissionsRequestEvent.Companion.getTAG())) {
            uiEventMessage = produceUIEventMessage_PermissionsRequest();
        } else if (tag.contentEquals(GamesAllDataEvent.Companion.getTAG())) {
            uiEventMessage = produceUIEventMessage_GamesAllData(withSending);
        }
        return uiEventMessage;
    }

    /**
     * If the caller already handled the produced event's unique id, the post is suppressed. The
     * caller is then asked to re-kick that id instead of receiving a duplicate.
     */
    private void postIfNotHandled(Object callingObject, String tag) {
        List<Long> handledIds = getHandledIds(callingObject);
        UIEvent eventMessage = produceEvent(tag, true);

        if (eventMessage != null) {
            if (!alreadyHandled(handledIds, eventMessage))
                getEventBus().post(eventMessage);
            else {
                EventLogger.onPostEventSuppressed(eventMessage);
                reKickEvent(callingObject, eventMessage.getUIEventType(), eventMessage.getUniqueEventId());
            }
        }
    }

    /**
     * Only EventRegistrable callers are re-kicked, with the event's unique id; other callers are
     * ignored.
     */
    private void reKickEvent(Object callingObject, UIEventMessageType eventType, long eventTag) {

        if (callingObject instanceof EventRegistrable) {
            EventRegistrable registrable = (EventRegistrable) callingObject;
            registrable.reKickEvent(eventTag);
        }
    }

    /**
     * The LRU is keyed by the enum name; on a miss the event is deserialised from storage using
     * the Gson type and put into the LRU. For example, the first CORE_CONTENT_FEED_API lookup
     * after a wipe loads from storage, and the next one is a cache hit. Results are cast to
     * UIEvent for logging.
     */
    private Object genericProduce(UIEventMessageType uiEvent, Type type) {
        UIEventMessageType eventMessageType;

        eventMessageType = uiEvent;

        Object uiMessage = lruCache.get(eventMessageType.toString());

        if (uiMessage == null) {
            uiMessage = UIEventMessageImpl.loadEvent(type, eventMessageType);
            if (uiMessage != null) {
                EventLogger.onGotPersisted((UIEvent) uiMessage);
                lruCache.put(eventMessageType.toString(), uiMessage);
            }
        } else {
            EventLogger.onGotFromCache((UIEvent) uiMessage);
        }
        return uiMessage;
    }

    /**
     * Linear, case-sensitive comparison against each enum constant's toString.
     */
    private boolean isStandardType(String messageIdentifier) {
        boolean isStandardType = false;
        UIEventMessageType[] types = UIEventMessageType.values();

        for (int i = 0; i < types.length; i++) {
            if (types[i].toString().contentEquals(messageIdentifier)) {
                isStandardType = true;
                break;
            }
        }
        return isStandardType;
    }

    /**
     * Returns only the language part of the configuration locale, for example "en" rather than
     * "en_GB".
     */
    private String getCurrentLocaleLanguage() {
        String locale = "";
        Context context = AppDep.getDep().getAppContext();

        Locale android = context.getResources().getConfiguration().locale;
        locale = android.getLanguage();
        return locale;
    }

    private String getPersistedLocaleLanguage() {
        return AppDep.getDep().getClientConstantsProvider().getPersistedLocaleLanguage();
    }

    /**
     * Runs on the EventPoster thread. Each tag DeviceInfo reports for the caller is produced and
     * posted in turn.
     */
    private void _postEvents(Object caller) {
        for (String eventTag : DeviceInfo.getAnnotatedSubscribeEvent(caller)) {
            postIfNotHandled(caller, eventTag);
        }
    }

    /**
     * With null, both tiers are emptied; otherwise only that key is removed from memory and
     * storage.
     */
    private void clearStoredEventData(String messageIdentifier) {

        if (messageIdentifier == null) {
            lruCache.evictAll();
            eventCachePrefs.clearEventCache();
        } else {
            lruCache.remove(messageIdentifier);
            eventCachePrefs.remove(messageIdentifier);
        }
    }

    private void onEventCacheInitialised() {
        evaluateLocaleLanguage(getCurrentLocaleLanguage());
    }

    /**
     * Deferred to the main looper, so the locale check runs after the constructor returns instead
     * of during construction.
     */
    private void postEventCacheInitialised() {
        Handler eventCacheInitialisedHandler = new Handler(Looper.getMainLooper());

        eventCacheInitialisedHandler.post(new Runnable() {
            @Override
            public void run() {
                onEventCacheInitialised();
            }
        });
    }

    static {
        // The thread must be started before getLooper is called, because a HandlerThread has no
        // looper until it runs.
        postEventsHandlerThread = new HandlerThread("EventPoster", Process.THREAD_PRIORITY_BACKGROUND);
        postEventsHandlerThread.start();

        postEventHandler = new Handler(postEventsHandlerThread.getLooper());
    }

    @Subscribe
    public void onEventMessage(final UIEvent uiMessage) {
        cacheMessage(uiMessage);
    }

    @Override
    public void postEvents(Object callingComponent) {

        final Object theCaller = callingComponent;
        postEventHandler.post(new Runnable() {
            @Override
            public void run() {
                _postEvents(theCaller);
            }
        });
    }

    @Override
    public boolean hasCategoryGamesContent(String gameIdentifier) {
        CategoryGamesContent content = (CategoryGamesContent) retrieveData(gameIdentifier, CategoryGamesContent.class, false);
        return content != null;
    }

    @Override
    public void register() {
        getEventBus().register(this);
    }

    @Override
    public void reInitialise() {
    }

    @Override
    public boolean isShutdownRequired() {
        return true;
    }

    /**
     * Unlike shutdownProcess, this also wipes the memory and persisted event data.
     */
    public void clearOnShutdown() {
        unregister();
        clearStoredEventData();
    }

    @Override
    public void shutdownProcess() {
        unregister();
    }

    /**
     * Existence check only: it does not load into memory or trigger a refresh.
     */
    public boolean checkForContent(UIEventMessageType uiEventType) {
        return checkLRUCacheAndPersistentStore(uiEventType.toString());
    }

    /**
     * Uses produceEvent without sending, so feed providers are not asked to reload, though a
     * persisted hit is still pulled into the LRU.
     */
    public boolean hasEvent(String eventTag) {
        UIEvent eventMessage = produceEvent(eventTag, false);
        return eventMessage != null;
    }

    /**
     * Stops at the first missing type and returns false, so with A missing, hasEvents(A, B) never
     * checks B. Empty input returns false. A type without a tag counts as missing.
     */
    public boolean hasEvents(UIEventMessageType... uiEvents) {
        boolean hasEvents = false;

        for (UIEventMessageType uiEventType : uiEvents) {
            hasEvents = hasEvent(getMessageTag(uiEventType));

            if (!hasEvents)
                break;
        }
        return hasEvents;
    }

    @Override
    public void removeFromCache(String messageId) {
        lruCache.remove(messageId);
    }

    /**
     * Unregistering first keeps incoming events from being cached during the wipe. Re-registering
     * before the request lets the responses be caught. With noPolling true, no data request is
     * made.
     */
    public void clearAllEvents(boolean noPolling) {
        unregister();
        clearStoredEventData();
        HoldOffProvider.getInstance().removeAllHoldOffs();
        register();

        if (!noPolling)
            UIEventRequester.Companion.invoke(EVENT_CACHE_REQUEST_DATA);
    }

    /**
     * Clears both tiers and the hold-off for the id, then requests it again. Non-standard ids are
     * requested unchanged. Standard ids go through valueOf, and if that throws, no request is
     * made.
     */
    public void clearSpecificEvent(String messageId) {

        String messageKey = messageId;

        clearStoredEventData(messageKey);
        HoldOffProvider.getInstance().removeHoldOff(messageKey);
        if (isStandardType(messageKey)) {
            try {
                messageKey = UIEventMessageType.valueOf(messageId).toString();
            } catch (IllegalArgumentException e) {
                messageKey = null;
            }
        }
        if (messageKey != null)
            UIEventRequester.Companion.invoke(EVENT_CACHE_REQUEST_DATA, messageKey);
    }

    /**
     * Runs synchronously on the calling thread, unlike postEvents.
     */
    public void postSpecificEvents(Object callingObject, UIEventMessageType... types) {
        for (UIEventMessageType type : types) {
            String tag = getMessageTag(type);
            postIfNotHandled(callingObject, tag);
        }
    }

    @Override
    public void postSpecificEvents(Object callingObject, int... types) {
        for (int key : types) {
            UIEventMessageType eventMessageType = UIEventMessageType.Companion.mapIdToInternalType(key);
            if (eventMessageType != null) {
                String tag = getMessageTag(eventMessageType);
                postIfNotHandled(callingObject, tag);
            }
        }
    }

    /**
     * Nothing happens when a locale is enforced. Otherwise a mismatch, for example persisted "en"
     * and device "de", clears all events with polling and then stores "de".
     */
    public void evaluateLocaleLanguage(String deviceLocale) {

        String enforcedLocale = AppDep.getDep().getDynamicConstants().getEnforcedLocale();
        if (enforcedLocale == null) {
            String persistedLocale = getPersistedLocaleLanguage();
            String locale = deviceLocale;
            if (!persistedLocale.equals(locale)) {
                clearAllEvents();
                AppDep.getDep().getClientConstantsProvider().setPersistedLocaleLanguage(locale);
            }
        }
    }

    /**
     * Types without a case return null. GAMES_ALL_FEED_API falls through into default, which only
     * breaks, so its tag is kept.
     */
    public String getMessageTag(UIEventMessageType messageType) {
        String messageID = null;

        switch (messageType) {
            case FEATURES_ENABLED_LIST_API:
                messageID = FeaturesEnabledEvent.Companion.getTAG();
                break;
            case CORE_CONTENT_FEED_API:
                messageID = CoreContentEvent.Companion.getTAG();
                break;
            case GAMES_HOME_PAGE_CONTENT_API:
                messageID = GamesHomePageContentEvent.Companion.getTAG();
                break;
            case COUNTRY_ALLOWED_API:
                messageID = CountryAllowedEvent.Companion.getTAG();
                break;
            case UNREAD_MESSAGES_API:
                messageID = UnreadMessageCountNotifier.Companion.getTAG();
                break;
            case OFFER_OPTIN_API:
                messageID = OfferOptinEvent.Companion.getTAG();
                break;
            case APP_STARTUP_PIPELINE_STATUS_SUCCESSFUL_COMPLETION:
                messageID = PipelineStatusEvent.Companion.getTAG();
                break;
            case GAME_SESSION_POLL_API:
                messageID = GameSessionPollEvent.Companion.getTAG();
                break;
            case APP_LOCALIZATION_CONTENT:
                messageID = LocalizationUIEvent.Companion.getTAG();
                break;
            case PERMISSIONS_REQUEST:
                messageID = PermissionsRequestEvent.Companion.getTAG();
                break;
            case GAMES_ALL_FEED_API:
                messageID = GamesAllDataEvent.Companion.getTAG();
            default:
                break;
        }
        return messageID;
    }

    /**
     * Registers on the bus right away; the locale check is queued on the main looper and may later
     * clear everything.
     */
    public UIEventOrchestrator(EventCachePrefs eventCachePrefs) {
        this.eventCachePrefs = eventCachePrefs;
        register();
        postEventCacheInitialised();
    }

    /**
     * Writes the value to both the LRU and storage under the same key.
     */
    public void storeData(String key, Object requestedData) {
        lruCache.put(key, requestedData);
        eventCachePrefs.persist(key, requestedData);
    }

    @Override
    public Object retrieveData(String key, Type type, boolean saveToCache) {
        CategoryGamesContent data = (CategoryGamesContent) lruCache.get(key);

        if (data == null) {
            data = (CategoryGamesContent) eventCachePrefs.load(key, type);
            if (data != null) {
                lruCache.put(key, data);
            }
        }

        return data;
    }

    @Override
    public void unregister() {
        getEventBus().unregister(this);
    }

    /**
     * Listeners registered here are notified from cacheMessage for each event received.
     */
    public void registerEventListener(EventListener listener) {
        onEventObserver.registerListener(listener);
    }

    public void unregisterEventListener(EventListener listener) {
        onEventObserver.unregisterListener(listener);
    }
}
