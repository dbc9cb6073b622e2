/*
 * Shows the session-limit dialog. The companion's show wraps a SessionLimitReachedModel in a
 * DialogBuilder and passes it to UIEventDispatcher under SHOW_LIMIT_REACHED_POSTMODAL. The
 * fragment wires its positive button once its view exists.
 */
package com.calbeza.component.components.casinonj

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.binding.CustomisableCloseDialogBinding
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.interfaces.DialogModel
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.uiEvents.UIEventDispatcher
import com.calbeza.component.uiEvents.UIEventMessageType

class LimitReachedDialog : BaseDialogFragment<CustomisableCloseDialogBinding>() {

    private fun setClickListeners() {
        binding.buttonPositive.setOnClickListener {
            clickPositive()
        }

    }

    /**
     * Returns empty CreationExtras, so view-model factories get no extras through this property.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set after super.onViewCreated, once binding refers to the created view.
        setClickListeners()
    }

    companion object {
        private fun createModel(): DialogModel {
            return DialogBuilder().withModel(SessionLimitReachedModel())
        }

        fun show() {
            UIEventDispatcher(UIEventMessageType.SHOW_LIMIT_REACHED_POSTMODAL, createModel())
        }
    }
}
