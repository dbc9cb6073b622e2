/*
 * Routes requests to show, hide and look up screens and dialogs onto an Android FragmentManager,
 * mostly by building a fragment, dialog or header and passing it with a parameter Bundle to a
 * shared fragment factory. The shared showFragment and showDialogFragment paths first dismiss any
 * game info popup, then use the held manager whenever no other manager is given. The current game
 * info and game play screens are looked up again on every property read, so tokens and URLs follow
 * whatever fragment is attached at that moment. A holder Bundle of named saved-state bundles is
 * restored in onCreate and written out in onSavedInstanceState, and each entry can be read only
 * once. The home and search page classes are chosen by name from the application's manifest
 * metadata at run time.
 */
package com.calbeza.orchestrator

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import apperror.ApplicationErrorDialog
import backkey.BackKeyObserver
import config.ConfigFactory
import dialogs.AlertDialog
import dialogs.AlertImageDialog
import dialogs.ConfirmationDialog
import errors.ErrorChildScreen
import errors.ErrorScreenFragment
import holding.HoldingPageFragment
import inactivity.InactivityDialog
import app.offers.CasinoOffersFragment
import app.offers.InAppBrowserFragment
import inappbrowser.InAppBrowserParams
import loading.LoadingDialog
import location.LocationTimeOutScreen
import loggedin.LoggedInDialog
import offerpage.OfferParams
import offerpage.OffersFragment
import com.calbeza.component.components.slots.session_dialogs.SessionLimitDialog
import urls.WebUrlResolver
import versionupdate.VersionUpdateFragment
import withholdingtax.WithholdingTaxDialog
import zeroloss.ZeroLossLimitDialog
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.components.bonus_dialog.BonusDialogFragment
import com.calbeza.component.components.casino.gamespage.CasinoGamesPageFragment
import com.calbeza.component.components.casino.homepage.CasinoHomePageEventMessage
import com.calbeza.component.components.casino.homepage.CasinoHomePageUpdate
import com.calbeza.component.components.casino.navigation.TopNavBarFragment
import com.calbeza.component.components.casino.prefs.CasinoPreferencesFragment
import com.calbeza.component.components.casino.prefs.CasinoSortFragment
import com.calbeza.component.components.casino.prefs.CasinoSortListItem
import com.calbeza.component.components.casino.recent.CasinoRecentFragment
import com.calbeza.component.components.categories.CategoriesArgs
import com.calbeza.component.components.categories.CategoriesGamesFragment
import com.calbeza.component.components.categories.CategoriesNavBarFragment
import com.calbeza.component.components.featured_page.FeaturedPageActions
import com.calbeza.component.components.footer.FooterFragment
import com.calbeza.component.components.gameinfo.GameInfoScreen
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.components.germany.CrossProductDialogFragment
import com.calbeza.component.components.home_page.GamesHomePageFragment
import com.calbeza.component.components.home_page.BaseHomePageFragment as HomePageFragment
import com.calbeza.component.components.login.passcode.PasscodeDialogFragment
import com.calbeza.component.components.login.passcode.PasscodeSetupDialogFragment
import com.calbeza.component.components.members_menu.MembersData
import com.calbeza.component.components.members_menu.MembersMenuEvent as MembersMenuEvents
import com.calbeza.component.components.members_menu.MembersMenuFragment
import com.calbeza.component.components.members_menu.myoffers_tab.MyOffersCancelDialog
import com.calbeza.component.components.navigation.BottomNavigationFragment
import com.calbeza.component.components.navigation.NavigationFragment
import com.calbeza.component.components.navigation.UpperNavigationFragment
import com.calbeza.component.components.offers.OfferDialogFragment
import com.calbeza.component.components.prize_drops.PrizeDropsDialogFragment
import com.calbeza.component.components.prize_drops.views.TeltaRaActions
import com.calbeza.component.components.reality_check_dialog.RealityCheckDialogActions
import com.calbeza.component.components.regulatory_toasts.RegulatoryToastDialog
import com.calbeza.component.components.regulatory_toasts.RegulatoryToastEvents
import com.calbeza.component.components.rooms.RoomsPageFragment
import com.calbeza.component.components.search.GamesSearchFragment
import com.calbeza.component.components.search.SearchFragment
import com.calbeza.component.components.search.redesign.RedesignSearchView
import com.calbeza.component.components.session_header.NetPositionSessionHeader
import com.calbeza.component.components.session_header.SessionHeaderBundles
import com.calbeza.component.components.session_header.SessionHeaderFragment
import com.calbeza.component.components.session_header.SessionHeaderType
import com.calbeza.component.components.session_header.SlotsSessionHeader
import com.calbeza.component.components.slots.session_dialogs.GenericSessionDialog
import com.calbeza.component.components.slots.session_dialogs.SessionDialogActions
import com.calbeza.component.components.slots.session_dialogs.SessionDialogController
import com.calbeza.component.components.slots.session_dialogs.SessionOverDialog
import com.calbeza.component.components.slots.session_dialogs.SessionReminderDialog
import com.calbeza.component.components.slots.session_dialogs.SessionRestrictedDialog
import com.calbeza.component.components.splash_screen.SplashScreenFragment
import com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment
import com.calbeza.component.components.webviews.members.BaseWebViewFragment
import com.calbeza.component.components.webviews.members.NotificationsFragment
import com.calbeza.component.enums.AppMarket
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.fragments.ErrorFragments
import com.calbeza.component.interfaces.DisplayTrackable
import com.calbeza.component.interfaces.PresentationLayer
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.providers.DialogBuilder as DialogModelProvider
import com.calbeza.component.providers.DialogPriorities
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.DialogUIEvent
import com.calbeza.component.uiEvents.PresentationLayerEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl
import com.calbeza.orchestrator.auth.ui.viewcontrollers.BaseDialogFragment as DialogBaseFragment
import com.calbeza.orchestrator.auth.uiEvents.AuthDialogEvents
import com.calbeza.orchestrator.uiEvents.BundleEventDispatcher

import java.util.ArrayList

/**
 * A concrete implementation for showing different fragments and dialogs.
 */
class FragmentPresentationLayer(private var fragmentManager: FragmentManager) : PresentationLayer {
    /**
     * Holds the back-key listeners; onBackKeyPressed returns whatever its notifyListeners reports.
     */
    override val backKeyObserver = BackKeyObserver()

    companion object {
        // Manifest meta-data key naming the home page fragment class that showMainScreen loads;
        // when the key is absent, the default below is used.
        private const val PRESENTATION_LAYER_HOMEPAGE_KEY = "HomePageClass"

        // This name is passed to ClassLoader.loadClass, which expects a binary name; the canonical
        // name matches that only for a top-level class.
        private val PRESENTATION_LAYER_HOMEPAGE_DEFAULT =
            GamesHomePageFragment::class.java.canonicalName

        // Manifest meta-data key naming the search page class that showSearchFragment loads on
        // first load; the default below is used when the key is absent.
        private const val PRESENTATION_LAYER_SEARCHPAGE_KEY = "SearchPageClass"

        private val PRESENTATION_LAYER_SEARCHPAGE_DEFAULT =
            GamesSearchFragment::class.java.canonicalName

        // Key under which the whole savedStateBundles holder is stored in, and restored from, the
        // activity's instance state.
        private const val PRESENTATION_LAYER_SAVED_STATE_BUNDLES = "PRESENTATION_LAYER_SAVED_STATE_BUNDLES"

        // The answer arrives later in AllowedScreenReceiver rather than as a return value; the
        // request lists the web view and error screen tags as the allowed screens. @Synchronized
        // locks on the companion, so concurrent callers build and dispatch their requests one at a
        // time.
        @JvmStatic
        @Synchronized
        fun isOnAllowedScreen(callback: AllowedScreenCallback) {
            BundleEventDispatcher.invoke(
                BundleEventDispatcher.getBundle(
                    AllowedScreenReceiver(callback), ArrayList<String>().apply {
                        add(BaseWebViewFragment.TAG)
                        add(ErrorScreenFragment.TAG)
                    }
                )
            )
        }

        // A null Handler makes ResultReceiver run onReceiveResult directly on whichever thread
        // sends the result, so the callback must not assume the main thread.
        private class AllowedScreenReceiver(val callback: AllowedScreenCallback) : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // Result code 1001 means that no allowed screen is showing
                val isOnAllowedScreen = resultCode != 1001

                // Every other result code, zero included, reports true; resultData is ignored.
                callback.isAllowed(isOnAllowedScreen)
            }
        }
    }

    /**
     * Single-method callback that receives the answer of isOnAllowedScreen.
     */
    interface AllowedScreenCallback {
        fun isAllowed(isAllowed: Boolean)
    }

    /**
     * Used only by showAssociationButton and removeAssociationButton, and by them only when it
     * reports an editor.
     */
    private val configFactory = ConfigFactory()

    /**
     * Starts as an empty holder. onCreate replaces it with the restored bundle, which is null if
     * the saved state lacks the key; saving and consuming then do nothing.
     */
    private var savedStateBundles: Bundle? = Bundle()

    /**
     * Looked up through the fragment factory on every read; null when no such screen is attached
     * to the held manager.
     */
    override val currentGameInfoScreen: GameInfoScreen?
        get() = AppDep.dep.fragmentFactory.findFragment(
            GameInfoScreen::class.java,
            fragmentManager
        ) as GameInfoScreen?

    override val currentGameInfoToken: String?
        get() {
            // Null when there is no info screen or it has no current dictionary; otherwise the
            // dictionary's token, which may itself be null.
            val gameInfoScreen: GameInfoScreen? = currentGameInfoScreen
            if (gameInfoScreen != null) {
                val dictionary = gameInfoScreen.currentGameDictionary
                if (dictionary != null) return dictionary.gameToken
            }
            return null
        }

    override val currentGamePlayScreen: GamePlayWebViewFragment?
        get() {
            val fragmentFactory = AppDep.dep.fragmentFactory
            val fragmentManager: FragmentManager = fragmentManager
            val findFragment = fragmentFactory.findFragment(
                GamePlayWebViewFragment::class.java,
                fragmentManager
            )
            return findFragment as GamePlayWebViewFragment?
        }

    override val currentGamePlayToken: String?
        get() {
            // The elvis return gives null when no play screen is attached; a screen without a
            // dictionary also yields null.
            val playWebViewFragment: GamePlayWebViewFragment = currentGamePlayScreen ?: return null
            return playWebViewFragment.gameDictionary?.gameToken
        }

    override val currentGamePlayUrl: String?
        get() {
            val playWebViewFragment: GamePlayWebViewFragment? = currentGamePlayScreen
            // Resolved from the fragment's arguments, which preloadGamePlayScreen replaces, so the
            // URL reflects the most recently preloaded parameters.
            return if (playWebViewFragment != null) WebUrlResolver.getUrlToLoad(playWebViewFragment.arguments) else null
        }

    /**
     * Child manager of the fragment tagged with the home page TAG; null until such a fragment is
     * in the held manager.
     */
    override val homePageChildFragmentManager: FragmentManager?
        get() = getChildFragmentManager(HomePageFragment.TAG)

    /**
     * False both when no play screen exists and when one exists but is not displayed, for example
     * while it is only preloaded.
     */
    override val isGamePlayScreenVisible: Boolean
        get() = currentGamePlayScreen?.isDisplayed ?: false

    /**
     * Returns at most one header description as (class, type, tag), because each branch below adds
     * a single entry. The list is empty when the session header provider is missing or declines,
     * and also when no branch matches.
     */
    private fun getInGameSessionHeaderFragmentClasses(): ArrayList<Triple<Class<out SessionHeaderFragment>, SessionHeaderType, String>> {
        val fragmentClasses: ArrayList<Triple<Class<out SessionHeaderFragment>, SessionHeaderType, String>> =
            arrayListOf()

        // Comparing with true treats a null provider the same as a false answer.
        if (AppDepComponent.componentDep.sessionHeaderProvider?.shouldShowSessionHeader() == true) {
            val slotsInlineSessionHeader = Triple(
                SlotsSessionHeader::class.java,
                SessionHeaderType.GAME_PLAY_INLINE_SLOTS,
                SlotsSessionHeader.TAG
            )

            // The Netherlands and Sweden headers share one class and tag and differ only by type,
            // which SessionHeaderBundles puts into each header's bundle.
            val nlSessionHeader = Triple(
                SessionHeaderFragment::class.java,
                SessionHeaderType.GAME_PLAY_INLINE_NL,
                SessionHeaderFragment.TAG
            )
            val swedenSessionHeader = Triple(
                SessionHeaderFragment::class.java,
                SessionHeaderType.SWEDEN_HEADER,
                SessionHeaderFragment.TAG
            )

            with(AppDep.dep) {
                // Branches are tried in order, so net position wins over the slots gaming session
                // feature, which wins over Netherlands, then Sweden, then header info for any
                // market. Example: net position enabled but not required and the slots feature on
                // gives the slots inline header, even if Netherlands header info is also
                // available.
                if (contentProvider.isNetPositionEnabled && contentProvider.isNetPositionRequired) {
                    val fragmentClass =
                        Triple(NetPositionSessionHeader::class.java, SessionHeaderType.GAME_PLAY_NET_POSITION, NetPositionSessionHeader.TAG)
                    fragmentClasses.add(fragmentClass)
                } else if (isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.SlotsGamingSession)) {
                    fragmentClasses.add(slotsInlineSessionHeader)
                } else if (contentProvider.isHeaderInfoAvailable(AppMarket.Netherlands)) {
                    fragmentClasses.add(nlSessionHeader)
                } else if (contentProvider.isHeaderInfoAvailable(AppMarket.Sweden)) {
                    fragmentClasses.add(swedenSessionHeader)
                } else if (contentProvider.isHeaderInfoAvailable()) {
                    fragmentClasses.add(
                        Triple(
                            SessionHeaderFragment::class.java,
                            SessionHeaderType.GAME_PLAY_INLINE_DEFAULT,
                            SessionHeaderFragment.TAG
                        )
                    )
                }
            }
        }
        return fragmentClasses
    }

    private fun getString(stringId: Int): String {
        return AppDepComponent.componentDep.resources.getString(stringId)
    }

    /**
     * Formats the resource string with param as its single format argument.
     */
    private fun getStringWithParam(stringId: Int, param: String): String {
        return AppDepComponent.componentDep.resources.getString(stringId, param)
    }

    /**
     * False when no fragment has the tag, and also when one has it but is not visible, for example
     * when it is hidden or its view is not attached.
     */
    private fun isFragmentShowing(fragmentName: String): Boolean {
        val f: Fragment? = fragmentManager.findFragmentByTag(fragmentName)
        return f?.isVisible ?: false
    }

    private val isRegulatoryToastShown: Boolean
        get() = isFragmentShowing(RegulatoryToastDialog.TAG)

    override val isRegulatoryToastDark: Boolean
        get() = isGamePlayScreenVisible // Toast are dark ONLY when any Game Play is present

    /**
     * Looks the menu up by MembersMenuFragment.TAG, whereas removeMembersMenu uses the tag given
     * by the members menu provider.
     */
    override val isScreenUpdateAllowed: Boolean
        get() = !isFragmentShowing(MembersMenuFragment.TAG)

    private fun removeSaveStateBundle(bundleName: String?) {
        if (savedStateBundles != null) {
            savedStateBundles!!.remove(bundleName)
        }
    }

    private fun showGamePlayWebViewFragment(parameterBundle: Bundle?) {
        showFragment(GamePlayWebViewFragment(), fragmentManager, parameterBundle)
    }

    /**
     * Pops back to and including the oldest entry, which empties the whole back stack in one
     * synchronous step; nothing happens when there are no entries. Example: entries A, B and C are
     * all popped at once. A null manager falls back to the held one.
     */
    fun clearBackStackOnFragmentManager(manager: FragmentManager?) {
        val fm = manager ?: fragmentManager
        val fragmentCount = fm.backStackEntryCount
        if (fragmentCount > 0) {
            val entry: FragmentManager.BackStackEntry = fm.getBackStackEntryAt(0)
            fm.popBackStackImmediate(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun clearErrorScreen() {
        removeFragmentByTag(ErrorScreenFragment.TAG, fragmentManager)
    }

    /**
     * Reads once: the entry is removed right after it is read, so a second call with the same name
     * returns null. With a null holder this returns null and the removal does nothing.
     */
    override fun getAndConsumeSavedStateBundle(bundleName: String?): Bundle? {
        val bundle = if (savedStateBundles == null) null else savedStateBundles!!.getBundle(bundleName)
        removeSaveStateBundle(bundleName)
        return bundle
    }

    /**
     * Null when no fragment has the tag. A fragment that is found but not yet attached makes
     * AndroidX's childFragmentManager throw IllegalStateException.
     */
    override fun getChildFragmentManager(fragmentTag: String): FragmentManager? {
        val fragment = fragmentManager.findFragmentByTag(fragmentTag)
        return fragment?.childFragmentManager
    }

    /**
     * Matches the exact runtime class, so subclasses of featureType are left out and null entries
     * never match. A null feature set gives an empty list.
     */
    fun getConfiguredFeaturesList(featureType: Class<out HardcodedFeaturesProvider.Feature>): List<HardcodedFeaturesProvider.Feature> {
        return (AppDep.dep.dynamicConstants.applicationFeatures ?: emptySet()).filter {
            featureType == it?.javaClass
        }
    }

    override fun getErrorScreenFragment(childFragmentManager: FragmentManager): Fragment? {
        return childFragmentManager.findFragmentByTag(ErrorScreenFragment.TAG)
    }

    /**
     * The error bundle, when given, goes under ERROR_BUNDLE, and ErrorFragments.setErrorFragment
     * then fills the same bundle; showChildFailToLoad later adds a container id to it.
     */
    private fun getFailToLoadParams(errorBundle: Bundle?): Bundle {
        val bundle = Bundle()

        if (errorBundle != null) {
            bundle.putBundle("ERROR_BUNDLE", errorBundle)
        }
        ErrorFragments.setErrorFragment(bundle)

        return bundle
    }

    /**
     * Same as the overload above, but the error bundle comes from the event's dataObject, which
     * must be a Bundle or null for the cast to succeed.
     */
    private fun getFailToLoadParams(dispatcher: PresentationLayerEvent<*>?): Bundle {
        val bundle = Bundle()

        if (dispatcher != null) {
            bundle.putBundle("ERROR_BUNDLE", dispatcher.dataObject as Bundle?)
        }
        ErrorFragments.setErrorFragment(bundle)

        return bundle
    }

    override fun hasErrorScreen(childFragmentManager: FragmentManager): Boolean {
        return getErrorScreenFragment(childFragmentManager) != null
    }

    /**
     * Counts every fragment the held manager lists, whether or not it is visible.
     */
    override fun hasExistingFragments(): Boolean {
        val fragments = fragmentManager.fragments
        return fragments.isNotEmpty()
    }

    /**
     * stopPreloadingGame relies on this, so only a play screen that is attached but not displayed
     * is ever removed there.
     */
    override fun hasPreloadedGamePlayWebViewFragment(): Boolean {
        val playWebViewFragment = currentGamePlayScreen
        return playWebViewFragment != null && !playWebViewFragment.isDisplayed
    }

    /**
     * Finds the top level fragment in the FragmentManager
     */
    private fun findTopFragment(fm: FragmentManager): Fragment? {
        // The list is kept in the order fragments were added, so reversing it and taking the first
        // gives the most recently added fragment, skipping any DisplayTrackable that is not
        // displayed. Example: [home, play not displayed, dialog] gives dialog, and [home, play not
        // displayed] gives home.
        val fragments = fm.fragments.filter {
            // A DisplayTrackable only counts towards the top level fragment while it is displayed
            if (it is DisplayTrackable) {
                return@filter it.isDisplayed
            }
            return@filter true
        }.asReversed()
        return fragments.firstOrNull() // firstOrNull will return null if there are no fragments
    }

    override fun hideFooter(childFragmentManager: FragmentManager) {
        removeFragmentByTag(FooterFragment.TAG, childFragmentManager)
    }

    /**
     * Checks only whether any tag resolves to a fragment in the held manager; unlike
     * isOnBackStack, it does not consult back stack entry names. An empty list gives false.
     */
    fun isFragmentInBackStack(fs: List<String>): Boolean {
        for (tag in fs) {
            if (fragmentManager.findFragmentByTag(tag) != null) {
                return true
            }
        }
        return false
    }

    /**
     * Looks only inside the home page's child manager, so it returns false for tags that exist
     * only in the top-level manager and whenever the home page is missing.
     */
    override fun isFragmentResumed(fragmentTag: String): Boolean {
        val fragmentManager: FragmentManager? = homePageChildFragmentManager

        if (fragmentManager != null) {
            val tabFragment = fragmentManager.findFragmentByTag(fragmentTag)
            if (tabFragment != null) {
                return tabFragment.isResumed
            }
        }
        return false
    }

    /**
     * Compares with findTopFragment, so a DisplayTrackable that is not displayed is never the
     * front fragment, and the result is false when the manager has no eligible fragment.
     */
    override fun isFrontFragment(fm: FragmentManager?, f: Fragment): Boolean {
        val _fm = fm ?: fragmentManager
        return f == findTopFragment(_fm)
    }

    /**
     * Matches back stack entry names, not fragment tags; entries added without a name are skipped,
     * so a null tag never matches.
     */
    fun isOnBackStack(tag: String?, fm: FragmentManager): Boolean {
        val fragmentCount = fm.backStackEntryCount
        for (i in 0 until fragmentCount) {
            val entry: FragmentManager.BackStackEntry = fm.getBackStackEntryAt(i)
            if ((entry.name ?: continue) == tag) return true
        }
        return false
    }

    fun onBackKeyPressed(): Boolean {
        return backKeyObserver.notifyListeners()
    }

    /**
     * Must run before any getAndConsumeSavedStateBundle call if bundles saved by
     * onSavedInstanceState are to be seen; a null savedInstanceState keeps the fresh empty holder.
     */
    fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            savedStateBundles = savedInstanceState.getBundle(PRESENTATION_LAYER_SAVED_STATE_BUNDLES)
        }
    }

    /**
     * The welcome dialog model is built only for a logged-in user with the PostLoginDialog feature
     * enabled, and only after requestBalances calls back. The offer dialog and authentication
     * providers are notified right away on every call, whether logged in or not.
     */
    fun onPostLoginModalsDismissed(loggedIn: Boolean) {
        if (loggedIn && AppDep.dep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.PostLoginDialog)) {
            // With the balance this request brings; the activity shows it once it is in front.
            AppDep.dep.userProfileProvider.requestBalances {
                // With no currency formatter the balance is null, and the message below becomes an
                // empty string.
                val balance = AppDepComponent.componentDep.currencyFormatterProvider?.getFormattedAmount(AppDep.dep.userProfileProvider.totalBalance)
                DialogUIEvent(UIEventMessageType.SHOW_LOGGED_IN_DIALOG, DialogModelProvider.create("LoggedInDialog").withTitle(R.string.welcome_back).withMessage(balance ?: ""))
            }
        }
        AppDepComponent.componentDep.offerDialogProvider?.onPostLoginModalsDismissed(loggedIn)
        AppDep.dep.authenticationProvider.onPostLoginModalsDismissed()
    }

    /**
     * Stores the holder as it is; a null holder writes a null entry, which onCreate later restores
     * as null.
     */
    fun onSavedInstanceState(outState: Bundle) {
        outState.putBundle(PRESENTATION_LAYER_SAVED_STATE_BUNDLES, savedStateBundles)
    }

    /**
     * An existing play screen is reused: its arguments are replaced and preloadChangeUrl is called
     * with the new params. Otherwise clearWebViewInstance runs before a fresh fragment is
     * preloaded into the held manager through the factory.
     */
    fun preloadGamePlayScreen(gamePlayParams: Bundle?) {
        val playWebViewFragment = currentGamePlayScreen

        if (playWebViewFragment != null) {
            playWebViewFragment.arguments = gamePlayParams

            playWebViewFragment.preloadChangeUrl(gamePlayParams)
        } else {
            GamePlayWebViewFragment.Companion.clearWebViewInstance()
            AppDep.dep.fragmentFactory.preloadFragment(
                GamePlayWebViewFragment(),
                fragmentManager,
                gamePlayParams
            )
        }
    }

    /**
     * Delegates to the game play manager and does nothing when none is configured.
     */
    override fun presentGame(gameDictionary: GameDictionary?, directLaunch: Boolean) {
        val gamePlayManager = AppDep.dep.gamePlayManager
        gamePlayManager?.presentGame(gameDictionary, directLaunch)
    }

    /**
     * This and showAssociationButton act only when the config factory reports an editor; otherwise
     * the view tree is left untouched.
     */
    fun removeAssociationButton(viewTree: ViewGroup?) {
        if (configFactory.hasEditor) {
            configFactory.removeEditorButton(viewTree)
        }
    }

    /**
     * A null manager falls back to the held one, and tolerant is passed to the factory unchanged.
     */
    override fun removeFragmentByTag(tag: String?, fm: FragmentManager?, tolerant: Boolean) {
        val manager = fm ?: fragmentManager
        AppDep.dep.fragmentFactory.removeFragmentByTag(tag, manager, tolerant)
    }

    /**
     * Does not remove the fragment itself: it sends a removal request event, and only when the
     * menu exists and is not already being removed. A null provider gives a null tag, which
     * matches no fragment, so no event is sent.
     */
    override fun removeMembersMenu() {
        val fragmentManager = this.fragmentManager
        val membersMenu = fragmentManager.findFragmentByTag(AppDepComponent.componentDep.membersMenuProvider?.menuFragmentTAG)

        if (membersMenu != null && !membersMenu.isRemoving()) {
            MembersMenuEvents.invoke(UIEventMessageType.MEMBERS_DROPDOWN_REMOVAL_REQUEST)
        }
    }

    /**
     * Reaches only headers in the held manager's own list, not those that showSessionHeader adds
     * to the navigation fragment's child manager.
     */
    fun removeSessionHeader() {
        fragmentManager.fragments.filterIsInstance<SessionHeaderFragment>().forEach {
            it.removeSessionHeader()
        }
    }

    override fun removeSplashScreenFragment(fragmentName: String?) {
        removeFragmentByTag(fragmentName, fragmentManager)
    }

    /**
     * Overwrites any bundle stored under the same name and is dropped when the holder is null; a
     * null savedStateBundle stores a null entry, which a later read returns as null.
     */
    override fun saveSavedStateBundle(bundleName: String?, savedStateBundle: Bundle?) {
        if (savedStateBundles != null) {
            savedStateBundles!!.putBundle(bundleName, savedStateBundle)
        }
    }

    override fun showAlertDialog(parameterBundle: Bundle) {
        showDialogFragment(AlertDialog(), parameterBundle)
    }

    override fun showAlertImageDialog(parameterBundle: Bundle) {
        showDialogFragment(AlertImageDialog(), parameterBundle)
    }

    fun showApplicationErrorDialog() {
        showFragment(
            ApplicationErrorDialog()
        )
    }

    fun showAssociationButton(viewTree: View) {
        if (configFactory.hasEditor) {
            configFactory.showEditorButton(viewTree, this)
        }
    }

    /**
     * The tag taken from the bundle both selects the dialog through getDialog and is passed as the
     * fragment tag. The returned dialog must be the auth DialogBaseFragment type for the cast to
     * succeed. The factory is called directly here, after the same popup dismissal.
     */
    override fun showAuthDialog(parameterBundle: Bundle) {
        AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()

        AuthDialogEvents.apply {
            val tag = getFragmentTag(parameterBundle)
            val dialog = getDialog(tag)
            AppDep.dep.fragmentFactory.showDialogFragment(
                dialog as DialogBaseFragment<*>, fragmentManager, tag, parameterBundle
            )
        }
    }

    /**
     * GenericSessionDialog also backs the child support, geo location, limit reached, post-logout,
     * reality-check logged-out, stacking and state-changed dialogs; these calls differ only in the
     * parameter bundle passed in.
     */
    override fun showBigPrizeDialog(parameterBundle: Bundle) {
        showFragment(GenericSessionDialog(), parameterBundle = parameterBundle)
    }

    override fun showBonusDialog(parameterBundle: Bundle) {
        showFragment(BonusDialogFragment(), fragmentManager, parameterBundle)
    }

    override fun showCasinoGamesGrid(fm: FragmentManager?) {
        showFragment(CasinoGamesPageFragment(), fm)
    }

    override fun showCasinoUpperNavBar(fm: FragmentManager?) {
        showFragment(TopNavBarFragment(), fm)
    }

    override fun showCategoriesNavBar(fm: FragmentManager?, parameterBundle: Bundle?) {
        showFragment(CategoriesNavBarFragment(), fm, parameterBundle)
    }

    /**
     * Uses the same InAppBrowserParams bundle as showInAppBrowserScreen, but a different fragment
     * class.
     */
    fun showCasinoInAppBrowserScreen(url: String?) {
        showFragment(
            CasinoOffersFragment(),
            parameterBundle = InAppBrowserParams(url).parameterBundle
        )
    }

    override fun showChildFailToLoad(aClass: Class<out ErrorChildScreen>?, fm: FragmentManager?) {
        showChildFailToLoad(aClass, fm, null)
    }

    /**
     * Builds the error bundle and tags it with the child error container id, then creates aClass
     * through its no-argument constructor; a null class means nothing is shown. Class.newInstance
     * needs an accessible no-argument constructor and rethrows any exception that constructor
     * throws.
     */
    override fun showChildFailToLoad(
        aClass: Class<out ErrorChildScreen>?,
        fm: FragmentManager?,
        errorParams: Bundle?
    ) {
        val bundle: Bundle = getFailToLoadParams(errorParams)

        ErrorFragments.setContainer(R.id.childErrorContainer, bundle)
        if (aClass != null) {
            val child = aClass.newInstance()

            if (child != null) showFragment(child, fm, bundle)
        }
    }

    override fun showChildSupportDialog(parameterBundle: Bundle) {
        showFragment(GenericSessionDialog(), parameterBundle = parameterBundle)
    }

    override fun showConfirmationDialog(parameterBundle: Bundle) {
        showDialogFragment(ConfirmationDialog(), parameterBundle)
    }

    override fun showCrossProductDialog(parameterBundle: Bundle?) {
        showFragment(CrossProductDialogFragment(), parameterBundle = parameterBundle)
    }

    /**
     * Always throws, so this implementation must not be asked to show the demo members menu.
     */
    override fun showDemoMembersMenu() {
        throw NotImplementedError("This should be accessible only from demo /ComponentApp DemoTopNavBarFragment/")
    }

    /**
     * The given tag is passed to the factory, which lets showRegulatoryToastDialog register its
     * dialog under a known tag that isRegulatoryToastShown later checks.
     */
    override fun showDialogFragment(dialogFragment: BaseDialogFragment<*>, fragmentManagerTag: String?, parameterBundle: Bundle?) {
        AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()
        AppDep.dep.fragmentFactory.showDialogFragment(
            dialogFragment, fragmentManager, fragmentManagerTag, parameterBundle
        )
    }

    /**
     * The tag argument is the uuid of the dialog model read from the bundle; when the bundle holds
     * no model, a null tag is passed.
     */
    override fun showDialogFragment(dialogFragment: BaseDialogFragment<*>, parameterBundle: Bundle?) {
        AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()

        AppDep.dep.fragmentFactory.showDialogFragment(dialogFragment, fragmentManager, DialogModelProvider.getDialogModelFromBundle(parameterBundle)?.uuid, parameterBundle)
    }

    override fun showErrorScreen() {
        showFailToLoad(null)
    }

    /**
     * Unlike showChildFailToLoad, this sets no container id and always uses the held manager.
     */
    fun showFailToLoad(dispatcher: PresentationLayerEvent<*>?) {
        val bundle: Bundle = getFailToLoadParams(dispatcher)
        showFragment(ErrorScreenFragment(), parameterBundle = bundle)
    }

    override fun showFooter(fragmentManager: FragmentManager) {
        showFragment(FooterFragment(), fragmentManager)
    }

    /**
     * Most screens pass through here, so showing any of them closes an open game info popup; a
     * null manager falls back to the held one.
     */
    override fun showFragment(fragment: UiEventReceiver, fm: FragmentManager?, parameterBundle: Bundle?) {
        AppDepComponent.componentDep.gameInfoPopupProvider?.dismiss()
        val manager = fm ?: fragmentManager

        AppDep.dep.fragmentFactory.showFragment(fragment, manager, parameterBundle)
    }

    /**
     * Rate-my-app is notified only for an authenticated user with the feature enabled and a known
     * balance. A new play fragment is added only when none exists. A preloaded one is displayed
     * instead, and the arguments given to preloadGamePlayScreen stay in effect because
     * gamePlayParams is not used on that path.
     */
    fun showGamePlayScreen(gamePlayParams: Bundle) {
        val playWebViewFragment = currentGamePlayScreen
        val appDep = AppDep.dep
        if (appDep.authenticationProvider.isAuthenticated &&
            appDep.isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.RateMyApp) &&
            appDep.userProfileProvider.totalBalance != null
        ) {
            appDep.rateMyAppProvider?.gamePlayStarting(appDep.userProfileProvider.totalBalance)
        }
        if (playWebViewFragment == null) {
            showGamePlayWebViewFragment(gamePlayParams)
        } else {
            appDep.fragmentFactory.displayPreloadedFragment(playWebViewFragment, fragmentManager)
        }
    }

    override fun showGameSessionStart(parameterBundle: Bundle?) {
        showDialogFragment(SessionDialogController(), parameterBundle)
    }

    /**
     * A null dictionary gives an empty list shown at position 0, with slide-up off.
     */
    override fun showGameInfoPage(gameDictionary: GameDictionary?) {
        showGameInfoPage(0, arrayListOf<GameDictionary>().apply { gameDictionary?.let { add(it) } }, false)
    }

    override fun showGameInfoPage(parameterBundle: Bundle?) {
        showFragment(GameInfoScreen(), parameterBundle = parameterBundle)
    }

    /**
     * Delegates to the three-argument overload with slide-up off, passing a copy made by toList.
     */
    override fun showGameInfoPage(position: Int, gamesList: List<GameDictionary>) {
        showGameInfoPage(position, gamesList.toList(), false)
    }

    /**
     * A null list becomes empty. The unchecked cast does not check elements, so a Parcelable that
     * is not a GameDictionary fails only where the provider reads it. With no game info provider,
     * the info screen gets a null bundle.
     */
    override fun showGameInfoPage(position: Int, gamesList: List<Parcelable>?, shouldSlideUp: Boolean) {
        val listedGames = gamesList ?: emptyList()
        showGameInfoPage(
            AppDepComponent.componentDep.gameInfoProvider?.getBundleFromGamesList(
                listedGames as List<GameDictionary>,
                position,
                shouldSlideUp
            )
        )
    }

    override fun showGeoLocationDialog(parameterBundle: Bundle) {
        showFragment(GenericSessionDialog(), parameterBundle = parameterBundle)
    }

    fun showHoldingPage(parameterBundle: Bundle?) {
        showFragment(HoldingPageFragment(), parameterBundle = parameterBundle)
    }

    /**
     * Counterpart of showHoldingPage; it uses the default manager argument of removeFragmentByTag.
     */
    fun hideHoldingPage() {
        removeFragmentByTag(
            HoldingPageFragment.Companion.TAG
        )
    }

    /**
     * Shows the featured page only when a featured page provider is configured; otherwise nothing
     * happens.
     */
    override fun showHomeScreenFeatured(fm: FragmentManager?) {
        if (AppDepComponent.componentDep.featuredPageProvider != null) {
            showFragment(FeaturedPageActions(), fm)
        }
    }

    @JvmOverloads
    fun showHomeScreenFeatured(fm: FragmentManager?, gameId: String?, gameToken: String?, directLaunch: Boolean = false) {
        if (AppDepComponent.componentDep.featuredPageProvider != null) {
            val bundle = Bundle().apply {
                putString("GAME_ID", gameId)
                putString("GAME_TOKEN", gameToken)
                putBoolean("DEEPLINK_KEY_DIRECT_LAUNCH", directLaunch)
            }

            showFragment(FeaturedPageActions(), fm, bundle)
        }
    }

    override fun showHomeScreenGames(fm: FragmentManager?, selectedPosition: Int) {
        showFragment(
            CategoriesGamesFragment(),
            fm,
            CategoriesArgs.getSelectedPositionParameter(selectedPosition)
        )
    }

    fun showHomeScreenGames(fm: FragmentManager?, categoryName: String?, gameId: String?, gameToken: String?, directLaunch: Boolean = false) {

        val bundle = Bundle().apply {
            putString("CATEGORY_NAME", categoryName)
            putString("GAME_ID", gameId)
            putString("GAME_TOKEN", gameToken)
            putBoolean("DEEPLINK_KEY_DIRECT_LAUNCH", directLaunch)
        }

        showFragment(CategoriesGamesFragment(), fm, bundle)
    }

    /**
     * A live OffersFragment is reused by loading the new params into it, and a new one is created
     * only when none exists or it is being removed. A null fm finds nothing here, but showFragment
     * then adds the new fragment to the held manager.
     */
    override fun showHomeScreenOffers(fm: FragmentManager?, offerParams: OfferParams?) {
        val offerFrag = fm?.findFragmentByTag(OffersFragment.TAG)
        if (offerFrag != null && !offerFrag.isRemoving) {
            (offerFrag as OffersFragment).loadUrl(offerParams)
        } else {
            val params = if (offerParams == null) null else offerParams!!.asParameterBundle
            showFragment(OffersFragment(), fm, params)
        }
    }

    override fun showHomeScreenRooms(fm: FragmentManager?) {
        showFragment(RoomsPageFragment(), fm)
    }

    override fun showHomeScreenSearch(fm: FragmentManager?) {
        showFragment(RedesignSearchView(), fm)
    }

    fun showInAppBrowserScreen(url: String?) {
        showFragment(
            InAppBrowserFragment(),
            parameterBundle = InAppBrowserParams(url).parameterBundle
        )
    }

    /**
     * Returns true when at least one header was shown. Each header is created with its no-argument
     * constructor and receives a bundle carrying its type and tag.
     */
    override fun showInGameSessionHeadersAsAppropriate(fm: FragmentManager?): Boolean {
        var uiVisibilityOverride = false
        val fragmentClassWithType = getInGameSessionHeaderFragmentClasses()

        if (fragmentClassWithType.isNotEmpty()) {
            uiVisibilityOverride = true
            for ((fragmentClass, type, tag) in fragmentClassWithType) {
                val fragment: SessionHeaderFragment = fragmentClass.newInstance()
                showFragment(
                    fragment,
                    fm,
                    SessionHeaderBundles.createBundle(sessionHeaderType = type, tag)
                )
            }
        }

        return uiVisibilityOverride
    }

    override fun showInactivityDialog(parameterBundle: Bundle) {
        showDialogFragment(InactivityDialog(), parameterBundle)
    }

    override fun showLimitReachedDialog(parameterBundle: Bundle) {
        showFragment(GenericSessionDialog(), parameterBundle = parameterBundle)
    }

    override fun showLoadingDialog(parameterBundle: Bundle) {
        showFragment(LoadingDialog(), fragmentManager, parameterBundle)
    }

    override fun showLocationTimeOutScreen() {
        showFragment(LocationTimeOutScreen())
    }

    fun showLoggedInDialog(parameterBundle: Bundle) {
        showDialogFragment(LoggedInDialog(), parameterBundle)
    }

    override fun showLowerNavBar(fm: FragmentManager?) {
        showFragment(BottomNavigationFragment(), fm)
    }

    /**
     * Reads the HomePageClass meta-data, falling back to the games home page, and creates the
     * class through the app context's class loader. The manifest must declare meta-data, because
     * metaData is null otherwise. The named class must extend BaseHomePageFragment and have an
     * accessible no-argument constructor.
     */
    fun showMainScreen() {
        val host = AppDep.dep.appContext
        val packageManager = host.packageManager
        val appInfo = packageManager.getApplicationInfo(host.packageName, PackageManager.GET_META_DATA)
        val fragmentClassName = appInfo.metaData.getString(
            PRESENTATION_LAYER_HOMEPAGE_KEY, PRESENTATION_LAYER_HOMEPAGE_DEFAULT
        )
        val clazz = host.javaClass.classLoader?.loadClass(fragmentClassName)
        val instance: HomePageFragment<*> = clazz?.newInstance() as HomePageFragment<*>

        showFragment(instance)
    }

    /**
     * The members pages go through BaseWebViewFragment.showMembersPage rather than showFragment,
     * so the popup dismissal in showFragment is not applied here.
     */
    override fun showMembersAccountHistoryPage(dialogPriorities: DialogPriorities) {
        BaseWebViewFragment.showMembersPage(
            UIEventMessageType.MEMBERS_SHOW_ACCOUNT_HISTORY,
            MembersData.MembersScreenType.ACCOUNT_HISTORY,
            dialogPriorities
        )
    }

    /**
     * Rebuilds the callback from the bundle and hands it to the authentication provider; nothing
     * is added to a fragment manager here.
     */
    override fun showMembersNotificationsSessionLimit(parameterBundle: Bundle) {
        AppDep.dep.authenticationProvider.presentSessionLimitNotification(
            PresentationLayerEvent.getPresentationLayerCallback(
                parameterBundle
            )
        )
    }

    override fun showMembersPreferencesPage(dialogPriorities: DialogPriorities) {
        BaseWebViewFragment.showMembersPage(
            UIEventMessageType.MEMBERS_SHOW_PREFERENCES,
            MembersData.MembersScreenType.PREFERENCES,
            dialogPriorities
        )
    }

    override fun showMembersDepositPage(priorities: DialogPriorities?) {
        BaseWebViewFragment.showMembersPage(
            UIEventMessageType.MEMBERS_SHOW_DEPOSIT,
            MembersData.MembersScreenType.DEPOSIT,
            priorities
        )
    }

    /**
     * Does nothing when there is no provider or the provider creates no fragment.
     */
    override fun showMembersMenu() {
        val provider = AppDepComponent.componentDep.membersMenuProvider
        if (provider != null) {
            val menuFragment = provider.createMenuFragment()
            if (menuFragment != null) {
                showFragment(menuFragment)
            }
        }
    }

    fun showMembersScreen(bundle: Bundle) {
        showFragment(BaseWebViewFragment(), parameterBundle = bundle)
    }

    fun showMembersScreen(membersScreenType: MembersData.MembersScreenType) {
        showFragment(BaseWebViewFragment(), parameterBundle = membersScreenType.parameterBundle)
    }

    override fun showMyOffersCancelDialog(params: Bundle?) {
        showFragment(MyOffersCancelDialog(), parameterBundle = params)
    }

    fun showNotificationsScreen(bundle: Bundle) {
        showFragment(NotificationsFragment(), parameterBundle = bundle)
    }

    fun showNotificationsScreen(membersScreenType: MembersData.MembersScreenType) {
        showFragment(NotificationsFragment(), parameterBundle = membersScreenType.parameterBundle)
    }

    override fun showOfferDialog(parameterBundle: Bundle?) {
        showFragment(OfferDialogFragment(), parameterBundle = parameterBundle)
    }

    override fun showPasscodeDialog(parameterBundle: Bundle) {
        showDialogFragment(PasscodeDialogFragment(), parameterBundle)
    }

    override fun showPasscodeSetupDialog(parameterBundle: Bundle) {
        showDialogFragment(PasscodeSetupDialogFragment(), parameterBundle)
    }

    fun showPostLogoutDialog(parameterBundle: Bundle) {
        showFragment(
            GenericSessionDialog(),
            parameterBundle = parameterBundle
        )
    }

    override fun showPreferencesNavBar(fm: FragmentManager?) {
        showFragment(CasinoPreferencesFragment(), fm)
    }

    override fun showPrizeDripsOptOutConfirmationDialog(dialogModelBundle: Bundle) {
        showDialogFragment(TeltaRaActions(), dialogModelBundle)
    }

    override fun showPrizeDropsInGameDialog(parameterBundle: Bundle?) {
        showFragment(PrizeDropsDialogFragment(), parameterBundle = parameterBundle)
    }

    override fun showRateAppDialog(activity: Activity, receiver: ResultReceiver?) {
        AppDep.dep.rateMyAppProvider?.showRateMyAppDialog(activity, receiver)
    }

    override fun showRealityCheckDialog(parameterBundle: Bundle) {
        showDialogFragment(RealityCheckDialogActions(), parameterBundle)
    }

    override fun showRealityCheckLoggedOutDialog(parameterBundle: Bundle) {
        showFragment(GenericSessionDialog(), parameterBundle = parameterBundle)
    }

    override fun showRecentFragment(parameterBundle: Bundle?) {
        showFragment(CasinoRecentFragment(), parameterBundle = parameterBundle)
    }

    /**
     * While a toast dialog is visible, further toasts go to it as ADDITIONAL_REGULATORY_TOAST
     * events instead of opening a new dialog. A new dialog is made non-cancelable and registered
     * under its TAG. One that exists but is not yet visible counts as not shown, so another dialog
     * is added in that case.
     */
    override fun showRegulatoryToastDialog(toastBundle: Bundle) {

        if (!isRegulatoryToastShown) {
            RegulatoryToastDialog().apply {
                this.isCancelable = false
                showDialogFragment(this, RegulatoryToastDialog.Companion.TAG, toastBundle)
            }
        } else {
            RegulatoryToastEvents.invoke(UIEventMessageType.ADDITIONAL_REGULATORY_TOAST, toastBundle)
        }
    }

    /**
     * Does nothing when no URL is configured; otherwise the URL is sent as an in-app browser event
     * rather than shown through a fragment here.
     */
    override fun showResponsibleGambling() {
        AppDepComponent.componentDep.contentProviderInterface.responsibleGamblingURL?.let {
            UIEventMessage_InAppBrowserUrl.invoke(it)
        }
    }

    /**
     * A false firstLoad removes the search fragment by tag. A true one reports the search shortcut
     * as used and shows the class named by the SearchPageClass meta-data, which has the same
     * manifest and constructor requirements as showMainScreen.
     */
    override fun showSearchFragment(firstLoad: Boolean) {
        if (!firstLoad) {
            removeFragmentByTag(SearchFragment.TAG, fragmentManager)
        } else {
            val appDep = AppDep.dep
            appDep.shortcutProvider.reportSearchShortcutUsed()
            val host = appDep.appContext
            val packageManager = host.packageManager
            val appInfo = packageManager.getApplicationInfo(host.packageName, PackageManager.GET_META_DATA)
            val fragmentClassName = appInfo.metaData.getString(
                PRESENTATION_LAYER_SEARCHPAGE_KEY, PRESENTATION_LAYER_SEARCHPAGE_DEFAULT
            )
            val clazz = host.javaClass.classLoader?.loadClass(fragmentClassName)
            val instance: SearchFragment<*> = clazz?.newInstance() as SearchFragment<*>

            showFragment(instance)
        }
    }

    override fun showSessionEnd(parameterBundle: Bundle?) {
        showDialogFragment(SessionDialogActions(), parameterBundle)
    }

    /**
     * Adds the header to the navigation fragment's child manager. If that fragment is missing, the
     * null manager makes showFragment use the held manager instead.
     */
    fun showSessionHeader(parameterBundle: Bundle) {
        val sessionHeaderFragment = SessionHeaderBundles.getSessionHeaderFragment(parameterBundle)
        showFragment(sessionHeaderFragment, getChildFragmentManager(NavigationFragment.Companion.TAG), parameterBundle)
    }

    fun showSessionLimitDialog(parameterBundle: Bundle) {
        showFragment(SessionLimitDialog(), parameterBundle = parameterBundle)
    }

    override fun showSessionOver(parameterBundle: Bundle?) {
        showDialogFragment(SessionOverDialog(), parameterBundle)
    }

    override fun showSessionReminder(parameterBundle: Bundle?) {
        showDialogFragment(SessionReminderDialog(), parameterBundle)
    }

    override fun showSessionRestricted(parameterBundle: Bundle?) {
        showDialogFragment(SessionRestrictedDialog(), parameterBundle)
    }

    override fun showSplashScreen() {
        showSplashScreen(null)
    }

    override fun showSplashScreen(parameterBundle: Bundle?) {
        showFragment(SplashScreenFragment(), parameterBundle = parameterBundle)
    }

    override fun showStackingDialog(parameterBundle: Bundle) {
        showFragment(GenericSessionDialog(), fragmentManager, parameterBundle)
    }

    override fun showStateChangedDialog(parameterBundle: Bundle) {
        showFragment(GenericSessionDialog(), parameterBundle = parameterBundle)
    }

    override fun showUpperNavBar(fm: FragmentManager?) {
        showFragment(UpperNavigationFragment(), fm)
    }

    /**
     * The back stack is emptied first, so back presses cannot pop to entries that came before the
     * update page.
     */
    fun showVersionUpdatePage() {
        clearBackStackOnFragmentManager(fragmentManager)
        showFragment(VersionUpdateFragment())
    }

    override fun showWithholdingTaxDialog(parameterBundle: Bundle) {
        showFragment(WithholdingTaxDialog(), fragmentManager, parameterBundle)
    }

    override fun showZeroLossLimitDialog(parameterBundle: Bundle) {
        showFragment(ZeroLossLimitDialog(), fragmentManager, parameterBundle)
    }

    /**
     * Removes the play screen only while it is preloaded and not displayed, passing tolerant as
     * true to the factory.
     */
    override fun stopPreloadingGame() {
        if (hasPreloadedGamePlayWebViewFragment()) {
            removeFragmentByTag(GamePlayWebViewFragment.TAG, fragmentManager, true)
        }
    }

    /**
     * Works as a toggle: a live sort fragment is hidden through a home page event, and otherwise a
     * new one is shown. The tag looked up is the class's canonical name, so the hide branch runs
     * only if the fragment was added under that tag.
     */
    override fun toggleSortOptions(sortItem: CasinoSortListItem?) {
        val fragmentManager: FragmentManager = fragmentManager
        val sortFragment = fragmentManager.findFragmentByTag(CasinoSortFragment::class.java.canonicalName)

        if (sortFragment != null && !sortFragment.isRemoving()) {
            val update = CasinoHomePageUpdate(CasinoHomePageUpdate.Event.HIDE_DISPLAY_SORT_MENU)
            CasinoHomePageEventMessage.invoke(update)
        } else {
            val parameterBundle = if (sortItem == null) null else sortItem.parameterBundle
            showFragment(CasinoSortFragment(), parameterBundle = parameterBundle)
        }
    }
}
