package com.calbeza.component.fragments;

import androidx.viewbinding.ViewBinding;

import com.calbeza.component.interfaces.ConfirmationListener;
import com.calbeza.component.interfaces.DialogModel;
import com.calbeza.component.providers.DialogBuilder;

/**
 * A component dialog whose buttons answer the callback of its model (a DialogBuilder).
 */
public abstract class BaseDialogFragment<V extends ViewBinding> extends BaseFragment<V> {

    /**
     * The user confirmed: the dialog closes and the model's callback is told.
     */
    public void clickPositive() {
        getDialogControl().setDismissedViaUserAction();
        dismiss();
        DialogModel model = getDialogControl().getDialogModel();
        ConfirmationListener callback = model instanceof DialogBuilder ? ((DialogBuilder) model).getCallback() : null;
        if (callback != null) {
            callback.onConfirmedPositive(model.getDialogData());
        }
    }

    /**
     * The user declined: the dialog closes and the model's callback is told.
     */
    public void clickNegative() {
        getDialogControl().setDismissedViaUserAction();
        dismiss();
        DialogModel model = getDialogControl().getDialogModel();
        ConfirmationListener callback = model instanceof DialogBuilder ? ((DialogBuilder) model).getCallback() : null;
        if (callback != null) {
            callback.onConfirmedNegative(model.getDialogData());
        }
    }
}
