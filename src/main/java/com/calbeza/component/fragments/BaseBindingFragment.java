package com.calbeza.component.fragments;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.interfaces.EventBus;
import com.calbeza.component.interfaces.EventConsumer;
import com.calbeza.component.interfaces.EventRegistrable;
import com.calbeza.component.interfaces.PresentationLayer;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.interfaces.UiEventReceiver;
import com.calbeza.component.utilities.UiEventQueue;
import com.calbeza.orchestrator.analytics.AnalyticsInterface;
import com.calbeza.orchestrator.interfaces.PresentationHost;

import authapi.BackKeyListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The base of the screens: it inflates the view binding, takes the events of its @Subscribe
 * methods from the component EventBus into a UiEventQueue (kept across saved instance state) and
 * hands them to uiReadyToBeUpdated on the main thread once the screen can show them (resumed, or
 * any time while it has a view when it receives events in background).
 */
public abstract class BaseBindingFragment<V extends ViewBinding> extends Fragment
        implements EventConsumer, EventRegistrable, UiEventReceiver {

    private V binding;
    private UiEventQueue eventQueueHandler;
    private boolean registerForEvents = true;
    private boolean receiveEventsInBackground;
    private int systemOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private final BackKeyListener onBackKeyListener = this::onBackKeyPressed;

    public abstract V injectLayout(LayoutInflater inflater, @Nullable ViewGroup container);

    public V getBinding() {
        return binding;
    }

    /**
     * The presentation layer of the activity showing this screen, or null when not attached.
     */
    @Nullable
    public PresentationLayer getPresentationLayer() {
        FragmentActivity activity = getActivity();
        return activity instanceof PresentationHost ? ((PresentationHost) activity).getPresentationLayer() : null;
    }

    public String getModuleTag() {
        return getClass().getCanonicalName();
    }

    /**
     * The name the screen is tagged under in analytics; by default its module tag.
     */
    public String getAnalyticsTag() {
        return getModuleTag();
    }

    /**
     * The attributes sent with the screen's analytics tag; none by default.
     */
    public Map<String, String> getAnalyticsAttributes() {
        return Collections.emptyMap();
    }

    /**
     * Tags the screen in analytics under getAnalyticsTag, with getAnalyticsAttributes.
     */
    public void analyticsTagScreen() {
        AnalyticsInterface analytics = AppDepComponent.componentDep.getAnalyticsHandler();
        if (analytics != null) {
            analytics.tagEvent(getAnalyticsTag(), getAnalyticsAttributes());
        }
    }

    public boolean getRegisterForEvents() {
        return registerForEvents;
    }

    public void setRegisterForEvents(boolean registerForEvents) {
        this.registerForEvents = registerForEvents;
    }

    public boolean getReceiveEventsInBackground() {
        return receiveEventsInBackground;
    }

    /**
     * true: the screen stays registered and takes its events while paused (set before onCreate).
     */
    public void setReceiveEventsInBackground(boolean receiveEventsInBackground) {
        this.receiveEventsInBackground = receiveEventsInBackground;
    }

    public int getSystemOrientation() {
        return systemOrientation;
    }

    /**
     * The orientation (ActivityInfo.SCREEN_ORIENTATION_*) the activity is asked for while this
     * screen is resumed.
     */
    public void setSystemOrientation(int systemOrientation) {
        this.systemOrientation = systemOrientation;
    }

    /**
     * Whether the screen is in the orientation it asked for, so no rotation is pending.
     */
    public boolean isOrientationCalm() {
        int orientation = getResources().getConfiguration().orientation;
        switch (systemOrientation) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                return orientation == Configuration.ORIENTATION_PORTRAIT;
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                return orientation == Configuration.ORIENTATION_LANDSCAPE;
            default:
                return true;
        }
    }

    // ----------------------------------------------------------------------------------------------
    // Events
    // ----------------------------------------------------------------------------------------------

    public void addToUIEventQueue(UIEvent event) {
        eventQueueHandler.addToEventQueue(event);
    }

    public boolean hasUIEvents() {
        return eventQueueHandler.hasEvents();
    }

    /**
     * The next queued event; check hasUIEvents first.
     */
    public UIEvent getUiEvent() {
        return eventQueueHandler.getEvent();
    }

    /**
     * Called on the main thread when queued events can be shown. Screens drain the queue
     * (hasUIEvents / getUiEvent); by default each event goes to uiReadyToBeUpdated(UIEvent).
     */
    public void uiReadyToBeUpdated() {
        while (hasUIEvents()) {
            uiReadyToBeUpdated(getUiEvent());
        }
    }

    /**
     * An event the screen itself does not handle; nothing is done with it here.
     */
    public void uiReadyToBeUpdated(UIEvent uiEvent) {
    }

    /**
     * The screen was shown again with new arguments.
     */
    public void handleArgumentsUpdated(@Nullable Bundle args) {
        setArguments(args);
    }

    /**
     * Returns true when the screen consumed the back key. A resumed screen is offered the key
     * through the presentation layer's back-key observer.
     */
    public boolean onBackKeyPressed() {
        return false;
    }

    private boolean isReadyToUpdateQueue() {
        return binding != null && (isResumed() || receiveEventsInBackground);
    }

    @Override
    public void register() {
        EventBus eventBus = AppDepComponent.componentDep.getEventBus();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
            // The event cache posts what it holds of the events this screen subscribes to.
            AppDepComponent.AppDepComponentListener eventCache = AppDepComponent.componentDep.getEventCacheInterface();
            if (eventCache != null) {
                eventCache.postEvents(this);
            }
        }
    }

    @Override
    public void unregister() {
        AppDepComponent.componentDep.getEventBus().unregister(this);
    }

    @Override
    public List<Long> getHandledEventIds() {
        return eventQueueHandler.getHandledEventIds();
    }

    @Override
    public boolean reKickEvent(long id) {
        return eventQueueHandler.reKickEvent(id);
    }

    // ----------------------------------------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------------------------------------

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventQueueHandler = new UiEventQueue(this::isReadyToUpdateQueue, this::uiReadyToBeUpdated, getModuleTag());
        if (savedInstanceState != null) {
            eventQueueHandler.addSavedUIEvents(savedInstanceState);
        }
        if (registerForEvents && receiveEventsInBackground) {
            register();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = injectLayout(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (systemOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            requireActivity().setRequestedOrientation(systemOrientation);
        }
        if (registerForEvents) {
            register();
        }
        // Shows what arrived while the screen could not.
        eventQueueHandler.setQueueReadyToBeUpdated();
        PresentationLayer presentationLayer = getPresentationLayer();
        if (presentationLayer != null) {
            presentationLayer.getBackKeyObserver().registerListener(onBackKeyListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PresentationLayer presentationLayer = getPresentationLayer();
        if (presentationLayer != null) {
            presentationLayer.getBackKeyObserver().unregisterListener(onBackKeyListener);
        }
        if (!receiveEventsInBackground) {
            unregister();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        eventQueueHandler.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
    }
}
