package com.calbeza.orchestrator.auth.uiEvents

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.orchestrator.auth.AuthDep

/**
 * Reads an auth dialog request: the dialog's class name is the id of the model in the bundle.
 */
object AuthDialogEvents {

    fun getFragmentTag(bundle: Bundle?): String? = DialogBuilder.getDialogModelFromBundle(bundle)?.uuid

    /** A new dialog of the named class (null when it cannot be made). */
    fun getDialog(tag: String?): DialogFragment? = tag?.let { AuthDep.getDep().dialogPresenter.getDialog(it) }
}
