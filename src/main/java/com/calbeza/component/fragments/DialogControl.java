package com.calbeza.component.fragments;

import android.os.Bundle;

import com.calbeza.component.interfaces.DialogModel;
import com.calbeza.component.providers.DialogBuilder;

/**
 * The state of a dialog fragment: the model it was given in its arguments, whether its view is
 * shown, and whether the user dismissed it (rather than the system tearing it down).
 */
public class DialogControl {

    private DialogModel dialogModel = new DialogBuilder();
    private boolean viewCreated;
    private boolean dismissedViaUserAction;

    /**
     * Takes the model from the arguments; without one the dialog has an empty model.
     */
    public void initArgs(Bundle args) {
        DialogModel model = DialogBuilder.getDialogModelFromBundle(args);
        if (model != null) {
            dialogModel = model;
        }
    }

    public DialogModel getDialogModel() {
        return dialogModel;
    }

    public void onViewCreated() {
        viewCreated = true;
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    public void setDismissedViaUserAction() {
        dismissedViaUserAction = true;
    }

    public boolean isDismissedViaUserAction() {
        return dismissedViaUserAction;
    }

    public void onDestroy() {
        viewCreated = false;
    }
}
