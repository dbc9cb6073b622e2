/*
 * Holds the component layer's dependencies: the application and the orchestrator interface passed
 * to init, and the providers this layer creates itself. Owned providers that implement
 * ComponentModule are tracked in modules. shutdownSystem shuts down and forgets those that ask for
 * it, and reInitSystem recreates them and re-initialises every tracked module. The feature gates
 * that decide whether some providers exist read the orchestrator's dynamic constants, so they can
 * only pass once the orchestrator interface is stored.
 */
package com.calbeza.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import app.gameinfo.GameInfoPopupProvider;
import app.googlepay.GooglePayProvider;
import com.calbeza.component.components.bonus_dialog.BonusDialogProvider;
import com.calbeza.component.components.categories.CategoriesNavigationProvider;
import com.calbeza.component.components.currency_formatter.CurrencyFormatterProvider;
import com.calbeza.component.components.featured_page.FeaturedPageProvider;
import com.calbeza.component.components.gameinfo.GameInfoProvider;
import com.calbeza.component.components.germany.GermanySessionProvider;
import com.calbeza.component.components.home_page.HomePageProvider;
import com.calbeza.component.components.incentive_banner.IncentiveGameChecker;
import com.calbeza.component.components.incentive_banner.IncentiveProvider;
import com.calbeza.component.components.incentive_banner.IncentiveProviderImpl;
import com.calbeza.component.components.login.FingerprintProvider;
import com.calbeza.component.components.login.passcode.PasscodeProvider;
import com.calbeza.component.components.login.passcode.PasscodeSetupProvider;
import com.calbeza.component.components.members_menu.MembersMenuProvider;
import com.calbeza.component.components.navigation.NavBarProvider;
import com.calbeza.component.components.prize_drops.PrizeDropsProvider;
import com.calbeza.component.components.rooms.RoomsProvider;
import com.calbeza.component.components.session_header.SessionHeaderProvider;
import com.calbeza.component.components.webviews.oath.NavOauthProvider;
import com.calbeza.component.feeds.FeedDictionary;
import com.calbeza.component.feeds.FeedItemActions;
import com.calbeza.component.interfaces.ComponentModule;
import com.calbeza.component.interfaces.ContentInterface;
import com.calbeza.component.interfaces.DynamicConstantsInterface;
import com.calbeza.component.interfaces.EventBus;
import com.calbeza.component.interfaces.ImageProviderInterface;
import com.calbeza.component.interfaces.JackpotDataSource;
import com.calbeza.component.interfaces.Logger;
import com.calbeza.component.interfaces.UserConstantsInterface;
import com.calbeza.component.providers.GamesDictionaryProvider;
import com.calbeza.component.providers.HardcodedFeaturesProvider;
import com.calbeza.component.providers.OfferDialogProvider;
import com.calbeza.component.providers.OffersWebViewUrlDataProvider;
import com.calbeza.component.providers.StringsProvider;
import com.calbeza.orchestrator.analytics.AnalyticsInterface;
import com.calbeza.orchestrator.providers.ClientConstantsProvider;

import java.util.ArrayList;
import java.util.List;

import footer.FooterProvider;
import footer.NativeFooter;
import utility.DeviceInfo;

/**
 * What the components reach through AppDepComponent.componentDep. init must run first (the
 * orchestrator's COMPONENT_INITIALISATION module does it); before that the getters that read the
 * orchestrator interface return null.
 */
public final class ComponentDep {

    /**
     * Set by init and returned by getAppContext; getResources dereferences it without a null
     * check.
     */
    private Application application;
    /**
     * The forwarding getters check this for null before reading it; getOrchestratorInterface
     * returns it as it is.
     */
    private AppDepComponent.OrchestratorInterface orchestratorInterface;
    /**
     * The modules the component layer owns, shut down and re-initialised with it.
     */
    private final List<ComponentModule> modules = new ArrayList<>();

    /**
     * Created directly, not through addModule, together with the next two and offerDialogProvider,
     * so these four never enter modules and are never shut down or released.
     */
    private StringsProvider stringsProvider;
    private GameInfoProvider gameInfoProvider;
    private OffersWebViewUrlDataProvider offersWebViewUrlDataProvider;
    private CurrencyFormatterProvider currencyFormatterProvider;
    private NavBarProvider navBarProvider;
    private CategoriesNavigationProvider categoriesNavigationProvider;
    private SessionHeaderProvider sessionHeaderProvider;
    private FeaturedPageProvider featuredPageProvider;
    private RoomsProvider roomsProvider;
    private MembersMenuProvider membersMenuProvider;
    private GameInfoPopupProvider gameInfoPopupProvider;
    private FingerprintProvider fingerprintProvider;
    private PasscodeProvider passcodeProvider;
    private PasscodeSetupProvider passcodeSetupProvider;
    private OfferDialogProvider offerDialogProvider;
    private BonusDialogProvider bonusDialogProvider;
    private GermanySessionProvider germanySessionProvider;
    /**
     * Null unless the TeltaRaGoService in-development feature was on when setupModules last ran.
     */
    private PrizeDropsProvider teltaRaProvider;
    /**
     * Null unless the NavOauthProvider in-development feature was on when setupModules last ran.
     */
    private NavOauthProvider oauthProvider;
    /**
     * Only while the incentive feature is on; without it the home feed leaves the incentive banner out.
     */
    private IncentiveProvider incentiveProvider;

    /**
     * The footer of the core content.
     */
    private final FooterProvider footerProvider = new FooterProvider() {
        @Override
        public NativeFooter getNativeFooter() {
            // Looks the dictionary up on each call instead of caching it, so the footer follows
            // the content interface's current dictionary; it is null when either step yields null.
            FeedDictionary feedDictionary = getFeedDictionary();
            return feedDictionary == null ? null : feedDictionary.getNativeFooter();
        }

        @Override
        public List<FeedItemActions> getHelpLinksDictionaryElements() {
            FeedDictionary feedDictionary = getFeedDictionary();
            return feedDictionary == null ? null : feedDictionary.getHelpLinksDictionaryElements();
        }
    };

    /**
     * Package-private, so code outside com.calbeza.component gets the instance through
     * AppDepComponent.componentDep.
     */
    ComponentDep() {
    }

    /**
     * Both fields are stored before setupModules runs, because its feature checks read the dynamic
     * constants through orchestratorInterface; in the other order every hardcoded feature would
     * read as off. A second call replaces both fields but keeps providers that already exist.
     */
    public void init(Application application, AppDepComponent.OrchestratorInterface orchestratorInterface) {
        this.application = application;
        this.orchestratorInterface = orchestratorInterface;
        setupModules();
    }

    /**
     * Creates the providers the component layer owns and does not hold yet: all of them at init,
     * and after a shutdown the ones that were shut down. A provider of a feature is created only
     * while the feature is on. The providers register on the event bus as they are created.
     */
    private void setupModules() {
        // Each line creates a provider only when its field is null, so a repeat call keeps live
        // providers and only fills the gaps that release left.
        if (stringsProvider == null) stringsProvider = new StringsProvider();
        if (gameInfoProvider == null) gameInfoProvider = new GameInfoProvider();
        if (offersWebViewUrlDataProvider == null) offersWebViewUrlDataProvider = new OffersWebViewUrlDataProvider();
        // From here on, providers go through addModule, so those implementing ComponentModule are
        // tracked for shutdown and re-initialisation in creation order.
        if (currencyFormatterProvider == null) currencyFormatterProvider = addModule(new CurrencyFormatterProvider());
        if (navBarProvider == null) navBarProvider = addModule(new NavBarProvider());
        if (categoriesNavigationProvider == null) categoriesNavigationProvider = addModule(new CategoriesNavigationProvider());
        if (sessionHeaderProvider == null) sessionHeaderProvider = addModule(new SessionHeaderProvider());
        if (featuredPageProvider == null) featuredPageProvider = addModule(new FeaturedPageProvider());
        if (roomsProvider == null) roomsProvider = addModule(new RoomsProvider());
        if (membersMenuProvider == null) membersMenuProvider = addModule(new MembersMenuProvider());
        if (gameInfoPopupProvider == null) gameInfoPopupProvider = addModule(new GameInfoPopupProvider());
        if (fingerprintProvider == null) fingerprintProvider = addModule(new FingerprintProvider());
        if (passcodeProvider == null) passcodeProvider = addModule(new PasscodeProvider());
        if (passcodeSetupProvider == null) passcodeSetupProvider = addModule(new PasscodeSetupProvider());
        // Created directly like the first three, so it is never released or recreated.
        if (offerDialogProvider == null) offerDialogProvider = new OfferDialogProvider();
        if (bonusDialogProvider == null) bonusDialogProvider = addModule(new BonusDialogProvider());
        if (germanySessionProvider == null) germanySessionProvider = addModule(new GermanySessionProvider());
        // The feature is checked only at creation: once the provider exists, it stays even if the
        // feature later turns off, unless shutdownSystem releases it.
        if (teltaRaProvider == null && isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.TeltaRaGoService)) {
            teltaRaProvider = addModule(new PrizeDropsProvider());
        }
        if (oauthProvider == null && isFeatureEnabled(HardcodedFeaturesProvider.InDevelopmentFeature.NavOauthProvider)) {
            oauthProvider = addModule(new NavOauthProvider());
        }
        // Gated by IncentiveGameChecker rather than the hardcoded features, and the field holds
        // the IncentiveProviderImpl implementation.
        if (incentiveProvider == null && IncentiveGameChecker.Companion.isIncentiveEnabled()) {
            incentiveProvider = addModule(new IncentiveProviderImpl());
        }
    }

    /**
     * Returns its argument with its own type, so each assignment in setupModules stays one
     * expression. A provider that does not implement ComponentModule is returned without being
     * tracked.
     */
    private <T> T addModule(T provider) {
        if (provider instanceof ComponentModule) {
            modules.add((ComponentModule) provider);
        }
        return provider;
    }

    /**
     * Drops the provider a shut down module is, so that setupModules creates it again.
     */
    private void release(Object module) {
        // Compares by identity, so only the field holding this exact instance is cleared. A module
        // held by no field clears nothing, and fields created directly are never touched.
        if (currencyFormatterProvider == module) currencyFormatterProvider = null;
        if (navBarProvider == module) navBarProvider = null;
        if (categoriesNavigationProvider == module) categoriesNavigationProvider = null;
        if (sessionHeaderProvider == module) sessionHeaderProvider = null;
        if (featuredPageProvider == module) featuredPageProvider = null;
        if (roomsProvider == module) roomsProvider = null;
        if (membersMenuProvider == module) membersMenuProvider = null;
        if (gameInfoPopupProvider == module) gameInfoPopupProvider = null;
        if (fingerprintProvider == module) fingerprintProvider = null;
        if (passcodeProvider == module) passcodeProvider = null;
        if (passcodeSetupProvider == module) passcodeSetupProvider = null;
        if (bonusDialogProvider == module) bonusDialogProvider = null;
        if (germanySessionProvider == module) germanySessionProvider = null;
        if (teltaRaProvider == module) teltaRaProvider = null;
        if (oauthProvider == module) oauthProvider = null;
        if (incentiveProvider == module) incentiveProvider = null;
    }

    /**
     * Hands the orchestrator's logger to com.calbeza.component.Log.
     */
    public void initLogger(Logger logger) {
        // Log.INSTANCE is how Java reaches a Kotlin object, so the logger is set on that single
        // shared instance.
        Log.INSTANCE.setLogger(logger);
    }

    /**
     * Shuts down the component modules that need it, later ones first, and drops them: reInitSystem
     * creates them again.
     */
    public void shutdownSystem() {
        // Walks from the end, so remove(i) never shifts an index still to be visited, and modules
        // shut down in reverse creation order. Example: with modules [A, B, C] and only B needing
        // shutdown, i=2 keeps C, i=1 shuts down and removes B, and i=0 keeps A, leaving [A, C].
        for (int i = modules.size() - 1; i >= 0; i--) {
            ComponentModule module = modules.get(i);
            if (module.isShutdownRequired()) {
                module.shutdown();
                // Removal and release together keep the list and the fields in step, so
                // setupModules sees the gap and recreates this provider. Modules that need no
                // shutdown stay in the list and are only re-initialised later.
                modules.remove(i);
                release(module);
            }
        }
    }

    public void reInitSystem() {
        // setupModules runs first, so recreated providers are already in modules when the loop
        // runs. Each module, whether kept or just created, then gets reInitialise. A gated
        // provider whose feature is now off is not recreated and stays null.
        setupModules();
        for (ComponentModule module : modules) {
            module.reInitialise();
        }
    }

    /**
     * The name of the component layer's BuildConfig, recorded with the library versions.
     */
    public String getBuildConfig() {
        // Returns only the class's canonical name, not any of its build values.
        return BuildConfig.class.getCanonicalName();
    }

    public Context getAppContext() {
        return application;
    }

    public Resources getResources() {
        // Throws NullPointerException before init, unlike the forwarding getters, because
        // application is not null-checked.
        return application.getResources();
    }

    public EventBus getEventBus() {
        // Comes from EventBusWrapper, not from the orchestrator interface, so this getter does not
        // read orchestratorInterface.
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

    public ImageProviderInterface getImageProviderInterface() {
        return orchestratorInterface == null ? null : orchestratorInterface.getImageProviderInterface();
    }

    public JackpotDataSource getJackpotProvider() {
        // The jackpot provider is nullable in OrchestratorInterface, so this can return null after
        // init as well.
        return orchestratorInterface == null ? null : orchestratorInterface.getJackpotProviderInterface();
    }

    public UserConstantsInterface getUserConstantsInterface() {
        // Returns the orchestrator's user profile provider under the UserConstantsInterface type.
        return orchestratorInterface == null ? null : orchestratorInterface.getUserProfileProviderInterface();
    }

    /**
     * The features of the current market configuration, or null before init.
     */
    public HardcodedFeaturesProvider getHardcodedFeaturesProvider() {
        DynamicConstantsInterface dynamicConstants = getDynamicConstantsInterface();
        // Builds a new HardcodedFeaturesProvider on every call from the current application
        // features. A change in the dynamic constants therefore shows up at the next check, and
        // callers get a fresh instance each time.
        return dynamicConstants == null ? null : new HardcodedFeaturesProvider(dynamicConstants.getApplicationFeatures());
    }

    public boolean isFeatureEnabled(HardcodedFeaturesProvider.Feature feature) {
        HardcodedFeaturesProvider provider = getHardcodedFeaturesProvider();
        // A null provider counts as disabled, so every hardcoded-feature gate fails until the
        // orchestrator interface is set.
        return provider != null && provider.isFeatureEnabled(feature);
    }

    // ----------------------------------------------------------------------------------------------
    // What the orchestrator hands in
    // ----------------------------------------------------------------------------------------------

    public ClientConstantsProvider getClientConstantsInterface() {
        return orchestratorInterface == null ? null : orchestratorInterface.getClientConstantsProviderInterface();
    }

    public AnalyticsInterface getAnalyticsHandler() {
        return orchestratorInterface == null ? null : orchestratorInterface.getAnalyticsInterface();
    }

    public ContentInterface getContentProviderInterface() {
        return orchestratorInterface == null ? null : orchestratorInterface.getContentInterface();
    }

    public GamesDictionaryProvider getGamesDictionaryProvider() {
        // The games dictionary, Google Pay and home page providers are nullable in
        // OrchestratorInterface, so these getters can return null after init too.
        return orchestratorInterface == null ? null : orchestratorInterface.getGamesDictionaryProvider();
    }

    public GooglePayProvider getGooglePayProvider() {
        return orchestratorInterface == null ? null : orchestratorInterface.getGooglePayProvider();
    }

    public DeviceInfo getUtilityInterface() {
        return orchestratorInterface == null ? null : orchestratorInterface.getUtilityInterface();
    }

    /**
     * The home page provider of the games type home page, when that home page is on.
     */
    public HomePageProvider getHomePageProvider() {
        return orchestratorInterface == null ? null : orchestratorInterface.getHomePageProvider();
    }

    // ----------------------------------------------------------------------------------------------
    // What the component layer owns (null before init, and while its feature is off)
    // ----------------------------------------------------------------------------------------------

    public StringsProvider getStringsProvider() {
        // Owned getters return the field as it stands, so a released module also reads as null
        // between shutdownSystem and reInitSystem.
        return stringsProvider;
    }

    public GameInfoProvider getGameInfoProvider() {
        return gameInfoProvider;
    }

    public OffersWebViewUrlDataProvider getOffersWebViewUrlDataProvider() {
        return offersWebViewUrlDataProvider;
    }

    public CurrencyFormatterProvider getCurrencyFormatterProvider() {
        return currencyFormatterProvider;
    }

    public NavBarProvider getNavBarProvider() {
        return navBarProvider;
    }

    public CategoriesNavigationProvider getCategoriesNavigationProvider() {
        return categoriesNavigationProvider;
    }

    public SessionHeaderProvider getSessionHeaderProvider() {
        return sessionHeaderProvider;
    }

    public FeaturedPageProvider getFeaturedPageProvider() {
        return featuredPageProvider;
    }

    public RoomsProvider getRoomsProvider() {
        return roomsProvider;
    }

    public MembersMenuProvider getMembersMenuProvider() {
        return membersMenuProvider;
    }

    public GameInfoPopupProvider getGameInfoPopupProvider() {
        return gameInfoPopupProvider;
    }

    public FingerprintProvider getFingerprintProvider() {
        return fingerprintProvider;
    }

    public PasscodeProvider getPasscodeProvider() {
        return passcodeProvider;
    }

    public PasscodeSetupProvider getPasscodeSetupProvider() {
        return passcodeSetupProvider;
    }

    public OfferDialogProvider getOfferDialogProvider() {
        return offerDialogProvider;
    }

    public BonusDialogProvider getBonusDialogProvider() {
        return bonusDialogProvider;
    }

    public GermanySessionProvider getGermanySessionProvider() {
        return germanySessionProvider;
    }

    public PrizeDropsProvider getTeltaRaProvider() {
        return teltaRaProvider;
    }

    public NavOauthProvider getOauthProvider() {
        return oauthProvider;
    }

    public IncentiveProvider getIncentiveProvider() {
        return incentiveProvider;
    }

    public FooterProvider getFooterProvider() {
        // One instance created with this object, so it can be handed out before init. Its methods
        // return null until a content interface with a dictionary exists.
        return footerProvider;
    }

    /**
     * No provider of active slots sessions is part of the component layer here; AppDep's
     * gamingSessionProvider reads this.
     */
    public ComponentModule getSlotsActiveSessionProvider() {
        return null;
    }

    /**
     * No net position provider is part of the component layer here (the net position header reads
     * the content interface); AppDep's netPositionProvider reads this.
     */
    public ComponentModule getNetPositionProvider() {
        return null;
    }

    private FeedDictionary getFeedDictionary() {
        // Null when the orchestrator interface is unset or its content interface is null, which
        // the footer methods pass on as null.
        ContentInterface contentInterface = getContentProviderInterface();
        return contentInterface == null ? null : contentInterface.getFeedDictionary();
    }
}
