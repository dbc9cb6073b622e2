/*
 * Declares the presentation operations that screens reach through getPresentationLayer.
 * BaseBindingFragment gets this object from an activity implementing PresentationHost, and it is
 * null when the activity is not one. Screens add their back-key listener to backKeyObserver on
 * resume and remove it on pause, so only resumed screens are offered the key. Many show methods
 * take a Bundle of parameters, and several take a FragmentManager, which getChildFragmentManager
 * or homePageChildFragmentManager can supply.
 */
package com.calbeza.component.interfaces

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import backkey.BackKeyObserver
import com.calbeza.component.components.casino.prefs.CasinoSortListItem
import com.calbeza.component.components.gameinfo.GameInfoScreen
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.components.webviews.gameplay.GamePlayWebViewFragment
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.providers.DialogPriorities
import errors.ErrorChildScreen
import offerpage.OfferParams

/**
 * What the screens ask of the presentation layer of the activity (the orchestrator's
 * FragmentPresentationLayer): showing and removing the screens, dialogs and bars, and the state of
 * the game play and game info screens.
 */
interface PresentationLayer {
    /**
     * BaseBindingFragment registers and unregisters the same method reference held in a final
     * field; a fresh this::onBackKeyPressed would be a new object and would not match on
     * unregister.
     */
    val backKeyObserver: BackKeyObserver
    /**
     * The current game info and game play screens, their tokens and the URL are all nullable, so
     * each caller must handle none being set.
     */
    val currentGameInfoScreen: GameInfoScreen?
    val currentGameInfoToken: String?
    val currentGamePlayScreen: GamePlayWebViewFragment?
    val currentGamePlayToken: String?
    val currentGamePlayUrl: String?
    val homePageChildFragmentManager: FragmentManager?
    val isGamePlayScreenVisible: Boolean
    val isRegulatoryToastDark: Boolean
    val isScreenUpdateAllowed: Boolean
    fun clearErrorScreen()
    fun getAndConsumeSavedStateBundle(bundleName: String?): Bundle?
    fun getChildFragmentManager(fragmentTag: String): FragmentManager?
    fun getErrorScreenFragment(childFragmentManager: FragmentManager): Fragment?
    fun hasErrorScreen(childFragmentManager: FragmentManager): Boolean
    fun hasExistingFragments(): Boolean
    fun hasPreloadedGamePlayWebViewFragment(): Boolean
    fun hideFooter(childFragmentManager: FragmentManager)
    fun isFragmentResumed(fragmentTag: String): Boolean
    fun isFrontFragment(fm: FragmentManager?, f: Fragment): Boolean
    fun presentGame(gameDictionary: GameDictionary?, directLaunch: Boolean)
    /**
     * The defaults for fm and tolerant apply only to Kotlin callers; Java callers must pass all
     * three arguments.
     */
    fun removeFragmentByTag(tag: String?, fm: FragmentManager? = null, tolerant: Boolean = false)
    fun removeMembersMenu()
    fun removeSplashScreenFragment(fragmentName: String?)
    fun saveSavedStateBundle(bundleName: String?, savedStateBundle: Bundle?)
    /**
     * The dialog show methods differ in nullability: this group needs a non-null Bundle, while
     * others such as showCrossProductDialog and showOfferDialog accept null.
     */
    fun showAlertDialog(parameterBundle: Bundle)
    fun showAlertImageDialog(parameterBundle: Bundle)
    fun showAuthDialog(parameterBundle: Bundle)
    fun showBigPrizeDialog(parameterBundle: Bundle)
    fun showBonusDialog(parameterBundle: Bundle)
    fun showCasinoGamesGrid(fm: FragmentManager?)
    fun showCasinoUpperNavBar(fm: FragmentManager?)
    fun showCategoriesNavBar(fm: FragmentManager?, parameterBundle: Bundle?)
    /**
     * The overloads differ only by errorParams; the shorter one passes no error Bundle.
     */
    fun showChildFailToLoad(aClass: Class<out ErrorChildScreen>?, fm: FragmentManager?)
    fun showChildFailToLoad(aClass: Class<out ErrorChildScreen>?, fm: FragmentManager?, errorParams: Bundle?)
    fun showChildSupportDialog(parameterBundle: Bundle)
    fun showConfirmationDialog(parameterBundle: Bundle)
    fun showCrossProductDialog(parameterBundle: Bundle?)
    fun showDemoMembersMenu()
    /**
     * The fragment is a BaseDialogFragment, which reads its DialogModel from its arguments in
     * onCreate; arguments without a model leave it with a fresh DialogBuilder.
     */
    fun showDialogFragment(dialogFragment: BaseDialogFragment<*>, fragmentManagerTag: String?, parameterBundle: Bundle?)
    fun showDialogFragment(dialogFragment: BaseDialogFragment<*>, parameterBundle: Bundle?)
    fun showErrorScreen()
    fun showFooter(fragmentManager: FragmentManager)
    /**
     * Takes any UiEventReceiver; BaseFragment supplies getShowFragmentTransaction, which adds it
     * under its canonical class name. The defaults for fm and parameterBundle serve Kotlin callers
     * only.
     */
    fun showFragment(fragment: UiEventReceiver, fm: FragmentManager? = null, parameterBundle: Bundle? = null)
    fun showGameSessionStart(parameterBundle: Bundle?)
    /**
     * Four overloads open the game info page: from one game, from a Bundle, or at a position in a
     * game list. The Parcelable list form also takes shouldSlideUp, and that list may be null.
     */
    fun showGameInfoPage(gameDictionary: GameDictionary?)
    fun showGameInfoPage(parameterBundle: Bundle?)
    fun showGameInfoPage(position: Int, gamesList: List<GameDictionary>)
    fun showGameInfoPage(position: Int, gamesList: List<Parcelable>?, shouldSlideUp: Boolean)
    fun showGeoLocationDialog(parameterBundle: Bundle)
    fun showHomeScreenFeatured(fm: FragmentManager?)
    fun showHomeScreenGames(fm: FragmentManager?, selectedPosition: Int)
    fun showHomeScreenOffers(fm: FragmentManager?, offerParams: OfferParams?)
    fun showHomeScreenRooms(fm: FragmentManager?)
    fun showHomeScreenSearch(fm: FragmentManager?)
    fun showInGameSessionHeadersAsAppropriate(fm: FragmentManager?): Boolean
    fun showInactivityDialog(parameterBundle: Bundle)
    fun showLimitReachedDialog(parameterBundle: Bundle)
    fun showLoadingDialog(parameterBundle: Bundle)
    fun showLocationTimeOutScreen()
    fun showLowerNavBar(fm: FragmentManager?)
    /**
     * showMembersDepositPage accepts null priorities, while the account history and preferences
     * pages require a DialogPriorities.
     */
    fun showMembersAccountHistoryPage(dialogPriorities: DialogPriorities)
    fun showMembersNotificationsSessionLimit(parameterBundle: Bundle)
    fun showMembersPreferencesPage(dialogPriorities: DialogPriorities)
    fun showMembersDepositPage(priorities: DialogPriorities?)
    fun showMembersMenu()
    fun showMyOffersCancelDialog(params: Bundle?)
    fun showOfferDialog(parameterBundle: Bundle?)
    fun showPasscodeDialog(parameterBundle: Bundle)
    fun showPasscodeSetupDialog(parameterBundle: Bundle)
    fun showPreferencesNavBar(fm: FragmentManager?)
    fun showPrizeDripsOptOutConfirmationDialog(dialogModelBundle: Bundle)
    fun showPrizeDropsInGameDialog(parameterBundle: Bundle?)
    /**
     * The only member that takes an Activity explicitly; the ResultReceiver may be null.
     */
    fun showRateAppDialog(activity: Activity, receiver: ResultReceiver?)
    fun showRealityCheckDialog(parameterBundle: Bundle)
    fun showRealityCheckLoggedOutDialog(parameterBundle: Bundle)
    fun showRecentFragment(parameterBundle: Bundle?)
    fun showRegulatoryToastDialog(toastBundle: Bundle)
    fun showResponsibleGambling()
    fun showSearchFragment(firstLoad: Boolean)
    fun showSessionEnd(parameterBundle: Bundle?)
    fun showSessionOver(parameterBundle: Bundle?)
    fun showSessionReminder(parameterBundle: Bundle?)
    fun showSessionRestricted(parameterBundle: Bundle?)
    fun showSplashScreen()
    fun showSplashScreen(parameterBundle: Bundle?)
    fun showStackingDialog(parameterBundle: Bundle)
    fun showStateChangedDialog(parameterBundle: Bundle)
    fun showUpperNavBar(fm: FragmentManager?)
    fun showWithholdingTaxDialog(parameterBundle: Bundle)
    fun showZeroLossLimitDialog(parameterBundle: Bundle)
    fun stopPreloadingGame()
    fun toggleSortOptions(sortItem: CasinoSortListItem?)
}
