/*
 * Drives the splash screen through its location-check and gambling-restriction states. Events from
 * the EventBus subscribers go onto the base fragment's UI event queue, and uiReadyToBeUpdated
 * drains that queue. Most state events only enqueue an AnimationRunnable; ONE_SECOND_TIMER_FIRED
 * and onResume each run at most one of them, so visible changes are paced and happen only while
 * the fragment is attached. Each runnable sets spinner, button, image and text visibility and the
 * message offset, then records its type in lastEventMessageType. That type and textHigh are saved
 * so a recreated fragment can replay its last state, and the CasinoSplash feature decides both the
 * layout and the logo behaviour.
 */
package com.calbeza.component.components.splash_screen

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding

import com.calbeza.component.AppDepComponent
import com.calbeza.component.AnimRes
import com.calbeza.component.ColorIds
import com.calbeza.component.DimenIds
import com.calbeza.component.DrawableIds
import com.calbeza.component.FractionIds
import com.calbeza.component.IntegerIds
import com.calbeza.component.StringIds
import com.calbeza.component.ViewIds
import com.calbeza.component.fragments.BaseBindingFragment
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.interfaces.UiEventReceiver
import com.calbeza.component.providers.HardcodedFeaturesProvider
import com.calbeza.component.uiEvents.MenuCloseEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.component.uiEvents.UIEventMessageType.*
import com.calbeza.component.uiEvents.UiEventMessage

import app.ui.binding.CasinoSplashScreenBinding
import app.ui.binding.SplashScreenBinding

import serviceupdates.ServiceUpdateEvent
import uievents.BaseUiEvent
import uievents.SplashScreenUpdateEvent

import org.greenrobot.eventbus.Subscribe

import java.util.LinkedList
import java.util.Queue

/**
 * Renders queued UI events into whichever binding injectLayout inflated; the view accessors below
 * call findViewById on every access and cache nothing.
 */
open class SplashScreenFragment : BaseBindingFragment<ViewBinding>(), UiEventReceiver {

    companion object {
        /**
         * Argument key whose int value onCreate turns into a UIEventMessageType and posts at once
         * through SplashScreenUpdateEvent.
         */
        const val DEMO_ONLY = "DEMO_ONLY"
        @JvmField
        val TAG: String = SplashScreenFragment::class.java.canonicalName ?: ""

        /**
         * Saved-state keys written in onSaveInstanceState and read back in onCreate when the
         * fragment is recreated without arguments.
         */
        private const val LAST_EVENT_MESSAGE_KEY = "LAST_EVENT_MESSAGE_KEY"
        private const val TEXT_HIGH_KEY = "TEXT_HIGH_KEY"

        private const val VIEW_ALPHA_VISIBLE = 1f
        private const val VIEW_ALPHA_INVISIBLE = 0f

        /**
         * URI scheme passed to Uri.fromParts when building the app-details settings intent.
         */
        private const val PACKAGE = "package"
    }

    /**
     * These getters read integer resources on every access, so they always reflect the current
     * resources.
     */
    private val fadeInAnimDuration: Int
        get() = resources.getInteger(IntegerIds.image_fade_in_anim_duration)
    private val fadeInStartOffset: Int
        get() = resources.getInteger(IntegerIds.image_fade_in_anim_startOffset)
    private val fadeOutAnimDuration: Int
        get() = resources.getInteger(IntegerIds.image_fade_out_anim_duration)
    private val splashTextAnimDuration: Int
        get() = resources.getInteger(IntegerIds.splash_text_anim_duration)
    private val splashTextAnimStartOffset: Int
        get() = resources.getInteger(IntegerIds.splash_text_anim_startOffset)

    /**
     * The view under this id is cloned into a ConstraintSet and reapplied in
     * adjustTopMarginPercent, so it must be a ConstraintLayout or the cast fails.
     */
    private val rootView: ConstraintLayout
        get() = binding.root.findViewById(ViewIds.scrollView)

    var messageGroup: LinearLayout
        get() = binding.root.findViewById(ViewIds.viewGroup_messages)
        set(value) {}

    val logosGroup: ViewGroup
        get() = binding.root.findViewById(ViewIds.viewGroupLogos)

    var textSwitcher: TextSwitcher
        get() = binding.root.findViewById(ViewIds.text_switcher)
        set(value) {}

    var switcher: ImageSwitcher
        get() = binding.root.findViewById(ViewIds.image_switcher)
        set(value) {}

    private val imageView: ImageView
        get() = binding.root.findViewById(ViewIds.imageViewBet365Logo)

    val buttonSettings: Button
        get() = binding.root.findViewById(ViewIds.button_settings)

    val progressSpinner: ProgressBar
        get() = binding.root.findViewById(ViewIds.progressBarSpinner)

    /**
     * Starts as SPLASH_SCREEN_INITIAL_DISPLAY, so the first queued state of a different type
     * counts as a change in shouldPerformAnimation.
     */
    private var lastEventMessageType: UIEventMessageType? = SPLASH_SCREEN_INITIAL_DISPLAY
    /**
     * FIFO of pending view-state changes, filled by the animateAs* methods and
     * handleSplashScreenCompleted and drained one entry per processRunnablesQueue call.
     */
    private val animationRunnables: Queue<AnimationRunnable> = LinkedList()
    /**
     * True while the message group sits in its raised position; moveTextUp and moveTextDown check
     * it so the group is not translated twice in the same direction.
     */
    private var textHigh = true

    /**
     * Set only when state is restored from a saved bundle without arguments; it stops onCreate
     * from posting the initial-display event again.
     */
    private var restartedFragment: Boolean = false

    /**
     * Set when the fragment is opened with a restriction or check-error argument; it blocks
     * splashScreenInitialised in onStart and handleArgumentsUpdated until onStop clears it.
     */
    private var skipPipeline: Boolean = false

    // Remembers the handled event type and drops the event from the cache once run.
    abstract inner class AnimationRunnable(uiEventMessage: UIEvent) : Runnable {
        val uiEventMessageType = uiEventMessage.uiEventType
        val uiEventCacheTag = uiEventMessage.uiEventCacheTag
        override fun run() {
            // Subclasses call super.run() after updating widgets, so shouldPerformAnimation inside
            // them still compares against the previous state, and only then is the new type
            // recorded.
            lastEventMessageType = uiEventMessageType

            // An event without a cache tag leaves the cache untouched.
            uiEventCacheTag?.let {
                AppDepComponent.componentDep.eventCacheInterface.removeFromCache(it)
            }
        }

        /**
         * Returns false when the same state repeats; for example, two CHECK_IN_PROGRESS runnables
         * in a row make the second call moveTextDown(false), which snaps instead of animating.
         */
        fun shouldPerformAnimation(uiEventMessageType: UIEventMessageType): Boolean {
            return lastEventMessageType != uiEventMessageType
        }
    }

    /**
     * Synchronized on the fragment so two callers cannot both pass the size check and remove the
     * same head. When the fragment is detached, being removed or not added, the runnable stays
     * queued for a later timer tick or onResume.
     */
    @Synchronized
    fun processRunnablesQueue() {
        if (animationRunnables.size > 0 && isRunnableUiStateValidated()) {
            animationRunnables.remove().run()
        }
    }

    private fun isRunnableUiStateValidated() = !isDetached && !isRemoving && isAdded

    override fun uiReadyToBeUpdated() {
        // Keeps reading uiEvent while hasUIEvents reports pending events; every event, handled or
        // not, is then passed to the base implementation through also.
        while (hasUIEvents()) {
            val eventMessage: UIEvent = uiEvent
            eventMessage.let {
                when (it.uiEventType) {
                    // Both location error types share one runnable; getTextForMessage picks the
                    // wording from the event's actual type.
                    SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR, SPLASH_SCREEN_ON_LOCATION_MODE_ERROR -> {
                        animateAsLocationCheckError(it)
                    }
                    SPLASH_SCREEN_INITIAL_DISPLAY -> {
                        // Runs immediately rather than through the runnable queue.
                        animateLogo()
                    }
                    SPLASH_SCREEN_COMPLETED -> {
                        // Reality checks restart when the event is read, but the fragment is
                        // removed only once its runnable is popped by a later tick or onResume.
                        handleSplashScreenCompleted(it)
                    }
                    SPLASH_SCREEN_ON_LOCATION_ALLOWED -> {
                        animateAsLocationAllowed(it)
                    }
                    SPLASH_SCREEN_ON_GAMBLING_RESTRICTED -> {
                        animateAsGamblingRestricted(it)
                    }
                    SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS -> {
                        animateAsLocationCheckInProgress(it)
                    }
                    SPLASH_SCREEN_ON_LOCATION_PERMISSIONS_ERROR -> {
                        animateAsLocationPermissionError(it)
                    }
                    ONE_SECOND_TIMER_FIRED -> {
                        // Each timer tick applies at most one queued state change.
                        processRunnablesQueue()
                    }
                    LOCATION_TIMEOUT_DISPLAY -> {
                        presentationLayer?.showLocationTimeOutScreen()
                    }
                    // Both types re-post the SPLASH_SCREEN_INITIALISED event.
                    LOCATION_TIMEOUT_RETRY,
                    LOCATION_SERVICES_UPDATED -> {
                        splashScreenInitialised()
                    }
                    else -> {}
                }
            }.also {
                super.uiReadyToBeUpdated(eventMessage)
            }
        }
    }

    /**
     * Each animateAs* method only enqueues; the widgets change when processRunnablesQueue pops the
     * runnable.
     */
    private fun animateAsLocationPermissionError(
        eventMessage: UIEvent
    ) {
        animationRunnables.add(object : AnimationRunnable(eventMessage) {
            override fun run() {
                setLocationPermissionErrorViewWidgets(shouldPerformAnimation(SPLASH_SCREEN_ON_LOCATION_PERMISSIONS_ERROR))
                super.run()
            }
        })
    }

    private fun animateAsLocationCheckInProgress(
        eventMessage: UIEvent
    ) {
        animationRunnables.add(object : AnimationRunnable(eventMessage) {
            override fun run() {
                setLocationCheckInProgressWidgets(shouldPerformAnimation(SPLASH_SCREEN_ON_LOCATION_CHECK_IN_PROGRESS))
                super.run()
            }
        })
    }

    private fun animateAsGamblingRestricted(
        eventMessage: UIEvent
    ) {
        animationRunnables.add(object : AnimationRunnable(eventMessage) {
            override fun run() {
                setGamblingRestrictedWidgets(shouldPerformAnimation(SPLASH_SCREEN_ON_GAMBLING_RESTRICTED))
                super.run()
            }
        })
    }

    private fun animateAsLocationAllowed(
        eventMessage: UIEvent
    ) {
        animationRunnables.add(object : AnimationRunnable(eventMessage) {
            override fun run() {
                // The allowed state takes no animate flag and leaves the message position as it
                // is.
                setGamblingLocationAllowedWidgets()
                super.run()
            }
        })
    }

    private fun animateAsLocationCheckError(uiEventMessage: UIEvent) {
        animationRunnables.add(object : AnimationRunnable(uiEventMessage) {
            override fun run() {
                setLocationCheckErrorViewWidgets(
                    shouldPerformAnimation(SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR),
                    getTextForMessage(uiEventMessage)
                )
                super.run()
            }
        })
    }

    private fun handleSplashScreenCompleted(
        eventMessage: UIEvent
    ) {
        AppDepComponent.componentDep.orchestratorInterface.authenticationProviderInterfaceLimited.restartRealityChecks()
        animationRunnables.add(object : AnimationRunnable(eventMessage) {
            override fun run() {
                // moduleTag is the same tag under which getShowFragmentTransaction added this
                // fragment.
                presentationLayer?.removeSplashScreenFragment(moduleTag)
                super.run()
            }
        })
    }

    private fun splashScreenInitialised() {
        SplashScreenUpdateEvent.invoke(SPLASH_SCREEN_INITIALISED, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setReceiveEventsInBackground(true)
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait; other devices keep their orientation.
        if (AppDepComponent.componentDep.utilityInterface.isPhoneDevice)
            systemOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Arguments take priority over saved state: when arguments exist the saved bundle is
        // ignored and restartedFragment stays false, so the initial-display event is still posted.
        if (arguments != null) {
            val args = requireArguments()
            if (args.containsKey(DEMO_ONLY)) {
                val msgType = UIEventMessageType.getUIMessageType(args.getInt(DEMO_ONLY))
                SplashScreenUpdateEvent.invoke(msgType, true)
            } else if (args.containsKey("ERROR_TYPE_GAMBLING_RESTRICTED")) {
                // Restriction launches bypass the pipeline and put a MenuCloseEvent carrying the
                // restriction type straight onto this fragment's queue.
                skipPipeline = true
                val msgType = UIEventMessageType.getUIMessageType(args.getInt("ERROR_TYPE_GAMBLING_RESTRICTED"))
                addToUIEventQueue(MenuCloseEvent.invoke(msgType))
            } else if (args.containsKey(SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR.toString())) {
                skipPipeline = true
                addToUIEventQueue(MenuCloseEvent.invoke(SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR))
            }
        } else if (savedInstanceState == null) {
            // On a fresh start, any SplashScreenUpdateEvent cached under its tag is removed first.
            AppDepComponent.componentDep.eventCacheInterface.removeFromCache(SplashScreenUpdateEvent.uiEventCacheTag)
        } else {
            restartedFragment = true
            // A restored fragment replays its last recorded state by posting it back into its own
            // queue.
            lastEventMessageType = UIEventMessageType.getUIMessageType(
                savedInstanceState.getInt(LAST_EVENT_MESSAGE_KEY)
            )
            textHigh = savedInstanceState.getBoolean(TEXT_HIGH_KEY)
            lastEventMessageType?.let { eventMessageType ->
                onEventMessage(SplashScreenUpdateEvent.invoke(eventMessageType, false, false))
            }
        }
        // Fresh, argument-driven and demo starts all begin with the initial display (logo
        // animation).
        if (!restartedFragment) {
            onEventMessage(SplashScreenUpdateEvent.invoke(SPLASH_SCREEN_INITIAL_DISPLAY, false, false))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null last type is not written at all.
        lastEventMessageType?.let { outState.putInt(LAST_EVENT_MESSAGE_KEY, it.value) }
        outState.putBoolean(TEXT_HIGH_KEY, textHigh)
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        // Clearing the flag here lets the next onStart call splashScreenInitialised, provided
        // orientation is calm.
        skipPipeline = false
        super.onStop()
    }

    fun animateLogo() {
        // The animation is loaded from the application context on every call.
        val anim: Animation = AnimationUtils.loadAnimation(AppDepComponent.componentDep.appContext, AnimRes.animate_logo)
        // The logo stays static in the Casino app
        if (!isCasinoApp()) {
            logosGroup.startAnimation(anim)
            imageView.startAnimation(anim)
        }
    }

    /**
     * A missing features provider counts as disabled because of the == true comparison.
     */
    private fun isCasinoApp() = AppDepComponent.componentDep.hardcodedFeaturesProvider?.isFeatureEnabled(HardcodedFeaturesProvider.ProductFeature.CasinoSplash) == true

    /**
     * Both layouts must contain every ViewIds entry looked up by the accessors, since they are
     * used whichever binding is chosen.
     */
    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return if (isCasinoApp()) {
            CasinoSplashScreenBinding.inflate(inflater, container, false)
        } else {
            SplashScreenBinding.inflate(inflater, container, false)
        }
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction {
        // Fade in on enter and fade out on exit; the pop animations are 0, so back-stack pops are
        // not animated.
        ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0)
        ft.replace(ViewIds.mainContainer, this, moduleTag)
        return ft
    }

    /**
     * Returns null for any type other than the two location errors;
     * setLocationCheckErrorViewWidgets then keeps whatever text the switcher already shows.
     */
    fun getTextForMessage(uiEventMessage: UIEvent): String? {
        return when (uiEventMessage.uiEventType) {
            SPLASH_SCREEN_ON_LOCATION_CHECK_ERROR -> AppDepComponent.componentDep.stringsProvider?.getString("General", "PleaseEnableLocationSE", StringIds.please_enable_location_se)
            SPLASH_SCREEN_ON_LOCATION_MODE_ERROR -> {
                AppDepComponent.componentDep.stringsProvider?.getString(
                    "General",
                    "PleaseEnableLocationMethods",
                    StringIds.please_enable_locating_methods
                )
            }
            else -> {
                null
            }
        }
    }

    /**
     * Hides the spinner, shows the button, image and text, and raises the message group; with a
     * null message the previous text stays.
     */
    fun setLocationCheckErrorViewWidgets(animate: Boolean, message: String? = null) {
        animateLogoToTop()
        setViewAlpha(progressSpinner, false)
        setViewAlpha(buttonSettings, true)
        setViewAlpha(switcher, true)
        setViewAlpha(textSwitcher, true)
        moveTextUp(animate)
        setImageSwitcherImageResource(DrawableIds.gambling_checker)
        if (message != null) {
            setTextSwitcherText(message)
        }
        buttonSettings.text = AppDepComponent.componentDep.stringsProvider?.getString("General", "GoToSettings", StringIds.go_to_settings)
        // The listener is replaced on each call; setLocationPermissionErrorViewWidgets sets a
        // different one on the same button, so the last state applied decides what a tap opens.
        buttonSettings.setOnClickListener {
            onClickSettings()
        }
    }

    /**
     * The only state that lowers the message group, making room for the spinner.
     */
    private fun setLocationCheckInProgressWidgets(animate: Boolean) {
        animateLogoToTop()
        setViewAlpha(progressSpinner, true)
        setViewAlpha(buttonSettings, false)
        setViewAlpha(switcher, true)
        setViewAlpha(textSwitcher, true)
        moveTextDown(animate)
        setImageSwitcherImageResource(DrawableIds.location_checking)
        setTextSwitcherText(
            AppDepComponent.componentDep.stringsProvider?.getString(
                "General",
                "WeNeedToCheckYourLoc",
                StringIds.we_need_to_check_your_loc
            ) ?: ""
        )
    }

    /**
     * Shows the image and text but hides the button, so the restricted state offers no action.
     */
    private fun setGamblingRestrictedWidgets(animate: Boolean) {
        animateLogoToTop()
        setViewAlpha(progressSpinner, false)
        setViewAlpha(buttonSettings, false)
        setViewAlpha(switcher, true)
        setViewAlpha(textSwitcher, true)
        moveTextUp(animate)
        setImageSwitcherImageResource(DrawableIds.gambling_restricted)
        setTextSwitcherText(
            AppDepComponent.componentDep.stringsProvider?.getString("General", "WeBeleiveThatGambling", StringIds.we_believe_that_gambling_) ?: ""
        )
    }

    private fun setImageSwitcherImageResource(sourceIdResource: Int) {
        switcher.setImageResource(sourceIdResource)
    }

    /**
     * getFraction scales the fraction resource by screen height with base heightPixels and pbase
     * 1; e.g. a "10%" value on a 2000 px screen gives diffY 200 px, so the group moves up by 200
     * px.
     */
    private fun moveTextUp(animate: Boolean) {
        val displayMetrics: DisplayMetrics = AppDepComponent.componentDep.resources.displayMetrics
        val diffY = AppDepComponent.componentDep.resources.getFraction(FractionIds.splash_text_anim_diffY, displayMetrics.heightPixels, 1)

        if (animate && !textHigh) {
            messageGroup.clearAnimation()
            messageGroup.animate()
                .setStartDelay(splashTextAnimStartOffset.toLong())
                .setDuration(splashTextAnimDuration.toLong())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationYBy(-diffY)
                .start()
        }
        // Marked raised even when nothing was animated, so a later moveTextDown(true) still
        // translates down.
        textHigh = true
    }

    private fun moveTextDown(animate: Boolean) {
        val displayMetrics: DisplayMetrics = AppDepComponent.componentDep.resources.displayMetrics
        val diffY = AppDepComponent.componentDep.resources.getFraction(FractionIds.splash_text_anim_diffY, displayMetrics.heightPixels, 1)

        // When no animation runs, translationY is set straight to diffY, a lowered position that
        // is absolute rather than relative to the current one.
        if (animate && textHigh) {
            messageGroup.clearAnimation()
            messageGroup.animate()
                .setStartDelay(0L)
                .setDuration(splashTextAnimDuration.toLong())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .translationYBy(diffY)
                .start()
        } else {
            messageGroup.translationY = diffY
        }
        textHigh = false
    }

    /**
     * Only the casino layout pins the logo views to the top; the other layout leaves its
     * constraints alone.
     */
    private fun animateLogoToTop() {
        if (isCasinoApp()) {
            this.adjustTopMarginPercent(logosGroup)
            this.adjustTopMarginPercent(imageView)
        }
    }

    /**
     * Clones the root's current constraints, connects the view's top to the root's top, and
     * applies the set back; a null view reapplies the unchanged constraints.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun adjustTopMarginPercent(viewToChange: View?) {
        val originalConstraintSet = ConstraintSet()
        originalConstraintSet.clone(rootView)
        viewToChange?.let {
            val xId = it.id
            val yId = rootView.id
            originalConstraintSet.connect(xId, ConstraintSet.TOP, yId, ConstraintSet.TOP)
        }
        originalConstraintSet.applyTo(rootView)
    }

    fun setTextSwitcherText(textId: Int, imageId: Int) {
        // The string from imageId is formatted into the textId string as its argument.
        val gravText = getString(textId, getString(imageId))
        textSwitcher.setText(gravText)
        textSwitcher.announceForAccessibility(gravText)
    }

    fun setTextSwitcherText(text: String) {
        textSwitcher.setText(text)
        textSwitcher.announceForAccessibility(text)
    }

    /**
     * Fade-in makes the view visible and enabled when the delayed animation starts; fade-out sets
     * it GONE and disabled only when the animation ends. A null view is ignored.
     */
    fun setViewAlpha(view: View?, show: Boolean) {
        view?.let {
            if (show) {
                view.animate()
                    .setStartDelay(fadeInStartOffset.toLong())
                    .setDuration(fadeInAnimDuration.toLong())
                    .alpha(VIEW_ALPHA_VISIBLE)
                    .withStartAction {
                        view.visibility = View.VISIBLE
                        view.isEnabled = true
                    }.start()
            } else {
                view.animate()
                    .setDuration(fadeOutAnimDuration.toLong())
                    .alpha(VIEW_ALPHA_INVISIBLE)
                    .withEndAction {
                        view.visibility = View.GONE
                        view.isEnabled = false
                    }.start()
            }
        }
    }

    fun onClickSettings() {
        // Opens the system location-source settings screen.
        startSettingsActivity(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    }

    override fun handleArgumentsUpdated(args: Bundle?) {
        super.handleArgumentsUpdated(args)
        // Uses the same gate as onStart, so new arguments restart initialisation unless a
        // restriction launch is skipping the pipeline.
        if (isOrientationCalm() && !skipPipeline) {
            splashScreenInitialised()
        }
    }

    fun onClickAppPermissions() {
        // Opens this app's details page in system settings.
        startSettingsActivity(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    }

    private fun startSettingsActivity(action: String) {
        val intent = Intent()
        intent.action = action
        // Only the app-details action needs a data URI, built from the "package" scheme and the
        // application id.
        if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS == action) {
            val packageUri = Uri.fromParts(PACKAGE, AppDepComponent.componentDep.dynamicConstantsInterface.applicationId, null)
            intent.data = packageUri
        }
        try {
            this.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Falls back to the general settings screen; an ActivityNotFoundException from that
            // fallback is not caught.
            startSettingsActivity()
        }
    }

    private fun startSettingsActivity() {
        val intent1 = Intent()
        intent1.action = Settings.ACTION_SETTINGS
        startActivity(intent1)
    }

    /**
     * Leaves only the spinner visible while the flow continues.
     */
    private fun setGamblingLocationAllowedWidgets() {
        animateLogoToTop()
        setViewAlpha(progressSpinner, true)
        setViewAlpha(buttonSettings, false)
        setViewAlpha(switcher, false)
        setViewAlpha(textSwitcher, false)
    }

    private fun setLocationPermissionErrorViewWidgets(animate: Boolean) {
        animateLogoToTop()
        setViewAlpha(progressSpinner, false)
        setViewAlpha(buttonSettings, true)
        setViewAlpha(switcher, true)
        setViewAlpha(textSwitcher, true)
        moveTextUp(animate)
        setImageSwitcherImageResource(DrawableIds.gambling_checker)

        // The GeoLocation regulated feature decides between asking for precise location and asking
        // for the location permission itself.
        val message = if (AppDepComponent.componentDep.isFeatureEnabled(HardcodedFeaturesProvider.RegulatedFeature.GeoLocation)) {
            AppDepComponent.componentDep.stringsProvider?.getString("General", "PleaseEnablePreciseLocation", StringIds.please_enable_precise_location)
        } else {
            AppDepComponent.componentDep.stringsProvider?.getString("General", "PleaseGrantLocationPermission", StringIds.please_grant_location_permission)
        }
        setTextSwitcherText(message ?: "")

        buttonSettings.text = AppDepComponent.componentDep.stringsProvider?.getString("General", "GoToAppPermissions", StringIds.go_to_app_permissions)
        buttonSettings.setOnClickListener {
            onClickAppPermissions()
        }
    }

    /**
     * EventBus calls whichever overload matches the posted event type; all of them just enqueue
     * the event for uiReadyToBeUpdated.
     */
    @Subscribe
    fun onEventMessage(event: ServiceUpdateEvent) {
        this.addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: BaseUiEvent<*>) {
        this.addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: UiEventMessage<*>) {
        this.addToUIEventQueue(event)
    }

    @Subscribe
    fun onEventMessage(event: SplashScreenUpdateEvent<*>) {
        this.addToUIEventQueue(event)
    }

    override fun onStart() {
        super.onStart()
        // Posts SPLASH_SCREEN_INITIALISED on every start unless orientation is not calm or a
        // restriction launch set skipPipeline.
        if (isOrientationCalm() && !skipPipeline) {
            splashScreenInitialised()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs one pending runnable, covering state changes that were queued while the fragment
        // was not added.
        processRunnablesQueue()
    }

    @SuppressLint("Deprecation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewSwitcher refuses a third child, and setFactory adds two new views, so any children
        // inflated from the layout are removed first.
        switcher.removeAllViews()
        switcher.setFactory {
            // Image views are built with the application context, centred and wrap-content inside
            // the switcher's FrameLayout.
            ImageView(requireActivity().applicationContext).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams = params
            }
        }
        buttonSettings.text = AppDepComponent.componentDep.stringsProvider?.getString("General", "GoToSettings", StringIds.go_to_settings)

        textSwitcher.removeAllViews()
        textSwitcher.setFactory {
            TextView(requireActivity().applicationContext).apply {
                val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams = params
                // The text colour is resolved through the fragment's context, while the view
                // itself uses the application context.
                setTextColor(ContextCompat.getColor(requireContext(), ColorIds.splashScreenText))
                val textSize = this@SplashScreenFragment.resources.getDimension(DimenIds.splash_screen_textSize)
                val lineSpacingExtra = this@SplashScreenFragment.resources.getDimension(DimenIds.splash_screen_lineSpacingExtra)
                // The multiplier is stored as an integer resource and converted to float for
                // setLineSpacing.
                val lineSpacingMultiplier = this@SplashScreenFragment.resources.getInteger(IntegerIds.splash_screen_lineSpacingMultiplier)

                // The size is a pixel value from getDimension, so it is applied in PX units to
                // avoid scaling it twice.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                gravity = Gravity.CENTER_HORIZONTAL
                setLineSpacing(lineSpacingExtra, lineSpacingMultiplier.toFloat())
                // 0 is Layout.HYPHENATION_FREQUENCY_NONE, so long words are not hyphenated.
                hyphenationFrequency = 0
                // Focusable so accessibility services can reach the text, but not focusable in
                // touch mode, so taps don't move focus.
                isFocusable = true
                isFocusableInTouchMode = false
            }
        }
    }
}
