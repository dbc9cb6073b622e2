/*
 * The dialog is on the event bus from onCreate to onDestroy and answers LoginUIEvents. Its
 * PasscodeView, built in onViewCreated, starts a pin login as soon as PASSCODE_LENGTH digits are
 * in. A spinner then shows until PASSCODE_LOGIN_SUCCESS closes the dialog or
 * PASSCODE_LOGIN_DID_FAIL hides the spinner again.
 */
package com.calbeza.component.components.login.passcode

import android.os.Bundle
import android.view.View
import app.ui.binding.PasscodeLoginDialogBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.interfaces.EventConsumer
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.auth.AuthDep
import loginevents.LoginUIEvents
import org.greenrobot.eventbus.Subscribe

/**
 * The passcode login (asked for by PASSCODE_PERFORM): the passcode entered is sent as a pin login.
 * A success closes the dialog; a wrong passcode is said and can be entered again. When the server
 * has dropped the passcode (too many attempts, none set), or on forgot passcode, the password
 * login takes over.
 */
class PasscodeDialogFragment : BaseDialogFragment<PasscodeLoginDialogBinding>(), EventConsumer {

    companion object {
        /**
         * The dialog's canonical class name, the id a dialog model names it by; it is empty if the
         * class has none.
         */
        @JvmField
        val TAG: String = PasscodeDialogFragment::class.java.canonicalName ?: ""
    }

    private var passcodeView: PasscodeView? = null

    /**
     * Text from the Auth group of the strings provider; with no provider, the inner
     * getString(fallbackId) is the Fragment's resource lookup, not this overload.
     */
    private fun getString(key: String, fallbackId: Int): String =
        AppDepComponent.componentDep.stringsProvider?.getString("Auth", key, fallbackId) ?: getString(fallbackId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDepComponent.componentDep.eventBus.register(this)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so bus events stop reaching a destroyed dialog; it
        // must stay paired with the register in onCreate.
        AppDepComponent.componentDep.eventBus.unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewHeader.text = getString("EnterPasscode", R.string.enter_passcode)
        binding.buttonForgotPasscode.text = getString("ForgotPasscode", R.string.forgot_passcode)
        binding.buttonCancel.text = getString("Cancel", R.string.cancel)
        binding.textViewIncorrectPinAttempts.visibility = View.GONE
        binding.spinnerContainer.root.visibility = View.GONE
        passcodeView = PasscodeView(view.context).also {
            it.setPasscodeListener { passcode -> login(passcode) }
            // Added as the container's first child, ahead of the children the layout already
            // holds.
            binding.pinAndErrorContainer.addView(it, 0)
        }
        binding.buttonCancel.setOnClickListener { PasscodeLoginDialog.onCancelClick(PasscodeLoginDialog(this), it) }
        binding.buttonForgotPasscode.setOnClickListener { presentStandardLogin() }
    }

    private fun login(passcode: String) {
        binding.textViewIncorrectPinAttempts.visibility = View.GONE
        binding.spinnerContainer.root.visibility = View.VISIBLE
        AuthDep.getDep().loginManager.run {
            // The login manager is set up for a passcode login before the pin request is sent.
            setupForPasscodeLogin()
            executePinLoginRequest(passcode)
        }
    }

    private fun presentStandardLogin() {
        // Marked as dismissed by the user before closing, as the cancel button also does.
        dialogControl.setDismissedViaUserAction()
        dismiss()
        AuthDep.getDep().standardLoginProvider.presentStandardLogin()
    }

    @Subscribe
    fun onEventMessage(event: LoginUIEvents) {
        // An event that arrives while no view is bound is ignored.
        val binding = binding ?: return
        when (event.uiEventType) {
            UIEventMessageType.PASSCODE_LOGIN_SUCCESS -> dismiss()
            UIEventMessageType.PASSCODE_LOGIN_DID_FAIL -> {
                binding.spinnerContainer.root.visibility = View.GONE
                // If the failure left the passcode disabled, entering it again cannot succeed, so
                // the password login takes over; otherwise the digits are cleared for a new try.
                if (!AuthDep.getDep().user.userAuthenticationData.passcodeIsEnabled()) {
                    presentStandardLogin()
                } else {
                    passcodeView?.clear()
                    binding.textViewIncorrectPinAttempts.text = getString("IncorrectPasscode", R.string.incorrect_passcode)
                    binding.textViewIncorrectPinAttempts.visibility = View.VISIBLE
                }
            }
            else -> Unit
        }
    }
}
