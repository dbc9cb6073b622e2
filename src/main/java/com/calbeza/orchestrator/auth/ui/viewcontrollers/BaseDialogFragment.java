/*
 * Base for authentication dialogs that inflate a view binding, queue UI events until the fragment
 * is resumed, and adapt their display to the host app's configuration. onCreate builds the queue,
 * with isResumed as the readiness check and the no-argument uiReadyToBeUpdated as the update
 * action, and restores saved events. onResume marks the queue ready, and DialogEvents from the
 * event bus are queued. When the host configures a dialog container id, the fragment is added
 * inside that container instead of a dialog window, and outside touches are handled on that
 * container. The back key and soft-input mode are managed through the management interface.
 */
package com.calbeza.orchestrator.auth.ui.viewcontrollers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.fragments.DialogControl;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.interfaces.PresentationDisplayInterface;
import com.calbeza.component.interfaces.EventConsumer;
import com.calbeza.component.utilities.UiEventQueue;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.auth.AuthDep;
import com.calbeza.orchestrator.auth.uiEvents.DialogEvent;
import com.calbeza.orchestrator.auth.util.AccessibilityUtils;
import com.calbeza.orchestrator.R;

import authapi.BackKeyListener;
import authapi.DialogPresenter;

import org.jetbrains.annotations.NotNull;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseDialogFragment<VB extends ViewBinding> extends DialogFragment implements DialogPresenter, EventConsumer {

    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding returns null outside the
     * view lifecycle.
     */
    private VB _binding;
    private UiEventQueue eventQueueHandler;
    /**
     * Looked up on the first setCanceledOnTouchOutside call that finds it, then reused for later
     * calls.
     */
    private View dialogContainer;
    private DialogControl dialogControl = new DialogControl();
    /**
     * Registered in onResume and unregistered in onPause, so back presses reach this dialog only
     * while it is resumed.
     */
    private BackKeyListener onBackKeyListener = new BackKeyListener(){

        @Override
        public boolean eventFired() {
            return onBackKeyPressed();
        }
    };

    /**
     * The shade id comes from the host configuration; nothing happens when no id is configured or
     * when the decor view has no such view.
     */
    private void adjustDialogShade(ViewGroup decorView, int visibility) {
        Integer dialogShade = AuthDep.getDep().getExternalAppConfiguration().getDialogShade();
        if(dialogShade!=null) {
            View shade = decorView.findViewById(dialogShade);
            if(shade!=null){
                shade.setVisibility(visibility);
            }
        }
    }

    public VB getBinding(){
        return _binding;
    }

    public abstract VB injectLayout(LayoutInflater inflater, ViewGroup container);

    public abstract String getModuleTag();

    public DialogControl getDialogControl() {
        return dialogControl;
    }

    /**
     * Always returns true, so the back press is consumed even when the dialog is not cancelable
     * and stays open.
     */
    public boolean onBackKeyPressed() {
        if(isCancelable()) {
            dismiss();
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // remove title
        setStyle(STYLE_NO_TITLE,  R.style.auth_b365dialog);

        // Queued events are processed only while isResumed is true. Events saved in the bundle are
        // restored, so events queued before recreation are kept.
        UiEventQueue queue = new UiEventQueue(this::isResumed, this::uiReadyToBeUpdated, getModuleTag());
        this.eventQueueHandler = queue;
        if (savedInstanceState != null)
            queue.addSavedUIEvents(savedInstanceState);

        dialogControl.initArgs(getArguments());
    }

    public void addToUIEventQueue(UIEvent event) {
        eventQueueHandler.addToEventQueue(event);
    }

    public UIEvent getUiEvent() {
        return eventQueueHandler.getEvent();
    }

    /**
     * Empty update hook run by the queue; MessageDialogFragment overrides it to drain the queue.
     */
    public void uiReadyToBeUpdated() {}

    public boolean hasUIEvents() {
        return eventQueueHandler.hasEvents();
    }

    /**
     * injectLayout runs first, so getBinding is non-null when its root is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = injectLayout(inflater, container);
        // show the host's dialog shade behind the dialog
        if (container != null && getActivity() != null) {
            // container is non-null when the fragment is added into a parent view, as show does
            // when a dialog container id is configured.
            ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView().getRootView();
            adjustDialogShade(decorView, View.VISIBLE);
        }

        return getBinding().getRoot();
    }

    @Override
    public void onDestroy() {
        dialogControl.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Reverses onCreateView: it hides the shade, then the keyboard, and drops the binding only
        // after super. getActivity must be non-null here.
        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView().getRootView();
        adjustDialogShade(decorView, View.GONE);
        hideKeyboard(getView());
        super.onDestroyView();
        _binding = null;
    }

    @Subscribe
    public void onEventMessage(DialogEvent event) {
        addToUIEventQueue(event);
    }

    @Override
    public void onPause() {
        unregisterBackKeyListener();
        super.onPause();
    }

    @Override
    public void onResume() {
        // isResumed is false while the dialog is paused, so events wait in the queue; this marks
        // the queue ready to update again.
        setUiReadyToBeUpdated();
        registerBackKeyListener();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Queued events are written to the bundle so that onCreate can restore them with
        // addSavedUIEvents.
        eventQueueHandler.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // add accessibility control
        setupAccessibilityControl(view);

        super.onViewCreated(view, savedInstanceState);
        dialogControl.onViewCreated();
    }

    @Override
    public void register() {
        AppDep.getDep().getEventBus().register(this);
    }

    /**
     * Passes the dialog data to the model's display interface when one is set; otherwise nothing
     * happens.
     */
    public void sendOnPresented() {
        PresentationDisplayInterface onPresented = dialogControl.getDialogModel().getPresentationLayerDisplayInterface();
        if(onPresented!=null){
            onPresented.onPresented(dialogControl.getDialogModel().getDialogData());
        }
    }

    /**
     * With a container configured, the listener is set on that container, and null clears it.
     * Without one, a non-null listener makes the window dialog cancel on outside touch and null
     * turns that off. The first lookup needs getView to be non-null.
     */
    public void setCanceledOnTouchOutside(View.OnTouchListener touchListener) {
        if(dialogContainer==null) {
            Integer dialogContainerId = AuthDep.getDep().getExternalAppConfiguration().getDialogContainer();
            if (dialogContainerId != null) {
                dialogContainer = getView().getRootView().findViewById(dialogContainerId);
            }
        }
        if(dialogContainer!=null){
            dialogContainer.setOnTouchListener(touchListener);
        } else {
            Dialog dialog = getDialog();
            if (dialog != null) {
                boolean cancelable = touchListener != null ? true : false;
                dialog.setCanceledOnTouchOutside(cancelable);

            }
        }
    }

    public void setDismissedViaUserAction(){
        dialogControl.setDismissedViaUserAction();
    }
    /**
     * Values passed to the management interface's setSoftInputMode when the keyboard is shown and
     * hidden.
     */
    public static final int KEYBOARD_VISIBLE = 20;
    public static final int KEYBOARD_HIDDEN = 51;
    public void showKeyboard(View view) {
        AuthDep.getDep().getManagementInterface().setSoftInputMode(KEYBOARD_VISIBLE);
        InputMethodManager imgr = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imgr.showSoftInput(view, 1);
    }

    /**
     * Needs a non-null view: the keyboard is hidden from that view's window, then the soft-input
     * mode is set to KEYBOARD_HIDDEN.
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        AuthDep.getDep().getManagementInterface().setSoftInputMode(KEYBOARD_HIDDEN);
    }

    /**
     * With a configured container id, the fragment is added into that view and committed, so no
     * dialog window is created; otherwise the standard DialogFragment show is used.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Integer resourceId = AuthDep.getDep().getExternalAppConfiguration().getDialogContainer();
        if(resourceId != null) {
            androidx.fragment.app.FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(resourceId, this, tag);
            fragmentTransaction.commit();
        } else {
            super.show(manager, tag);
        }
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    private void unregisterBackKeyListener() {
        AuthDep.getDep().getManagementInterface().unRegisterBackKeyListener(onBackKeyListener);
    }

    private void registerBackKeyListener() {
        AuthDep.getDep().getManagementInterface().registerBackKeyListener(onBackKeyListener);
    }

    @Override
    public void unregister() {
        AppDep.getDep().getEventBus().unregister(this);
    }
    private void setUiReadyToBeUpdated() {
        eventQueueHandler.setQueueReadyToBeUpdated();
    }

    /**
     * Handles one queued event: DIALOG_PRIORITY_CHANGED dismisses this dialog, and other types are
     * ignored.
     */
    public void uiReadyToBeUpdated(UIEvent event) {
        switch (event.getUIEventType()) {
            case DIALOG_PRIORITY_CHANGED:
                dismiss();
                break;
        }
    }
    /**
     * Passes the parent view and this fragment's lifecycle to AccessibilityUtils; skipped when the
     * view has no parent.
     */
    private void setupAccessibilityControl(@NonNull View view) {
        //TalkBack control
        if(view.getParent()!= null) {
            AccessibilityUtils.addSiblingViewsFocusabilityBlocker(this.getLifecycle(),(View) view.getParent());
        }
    }
}
