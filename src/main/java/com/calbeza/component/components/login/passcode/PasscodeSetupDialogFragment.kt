/*
 * The dialog is on the event bus from onCreate to onDestroy and waits for SET_ALT_AUTH_API or
 * SET_ALT_AUTH_FAIL after Next sends the passcode. The keypad's listener enables Next, and Next is
 * disabled again while a request is out. finish closes the dialog as the user's action and hands
 * the result to the passcodeSetupProvider, which passes it on to whoever offered the setup.
 */
package com.calbeza.component.components.login.passcode

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PasscodeSetupDialogBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.StringIds
import com.calbeza.component.fragments.BaseDialogFragment
import com.calbeza.component.interfaces.EventConsumer
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.auth.AuthCookies
import com.calbeza.orchestrator.auth.AuthDep
import com.calbeza.orchestrator.auth.AuthenticationConstants
import com.calbeza.orchestrator.feeds.SetAltAuthFeed
import org.greenrobot.eventbus.Subscribe

/**
 * The passcode setup offered after a login: the user chooses a passcode and Next sets it up with
 * the server (SetAltAuthFeed; the answer is kept by the alternative authentication provider).
 * Set up, the dialog closes; not now closes it without one. Either way the setup provider tells
 * the one who offered it.
 */
class PasscodeSetupDialogFragment : BaseDialogFragment<PasscodeSetupDialogBinding>(), EventConsumer {

    companion object {
        @JvmField
        val TAG: String = PasscodeSetupDialogFragment::class.java.canonicalName ?: ""

        /** Next: the passcode entered is set up. */
        @JvmStatic
        fun onConfirmClick(dialog: PasscodeSetupDialogFragment, view: View) {
            val passcode = dialog.passcodeView?.passcode ?: return
            // The listener enables Next on a full passcode, but nothing disables it on delete:
            // after 4 digits are entered and one is deleted, Next is still enabled, and this check
            // makes the click do nothing.
            if (passcode.length != PasscodeView.PASSCODE_LENGTH) return
            // Disabled while the request is out so it cannot be sent twice; after a failure it
            // comes back only when a full passcode is entered again.
            dialog.binding.buttonNext.isEnabled = false
            val data = AuthDep.getDep().user.userAuthenticationData
            // Sent with the pin login type, where the fingerprint setup uses the fingerprint type.
            SetAltAuthFeed.sendRequestMessage(data.deviceID ?: "", passcode, AuthCookies().anySessionToken ?: "",
                AuthenticationConstants.AuthMethods.Pin.loginType)
        }

        /** Not now: no passcode is set up. */
        @JvmStatic
        fun onSkipClick(dialog: PasscodeSetupDialogFragment, view: View) {
            dialog.finish(false)
        }
    }

    private var passcodeView: PasscodeView? = null

    private fun getString(key: String, fallbackId: Int): String =
        AppDepComponent.componentDep.stringsProvider?.getString("Auth", key, fallbackId) ?: getString(fallbackId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDepComponent.componentDep.eventBus.register(this)
    }

    override fun onDestroy() {
        AppDepComponent.componentDep.eventBus.unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewHeader.text = getString("SetUpPasscode", R.string.set_up_passcode)
        binding.textViewMessage.text = getString("SetUpPasscodeMessage", R.string.set_up_passcode_message)
        binding.buttonNext.text = getString("Next", R.string.next)
        binding.buttonCancel.text = getString("NotNow", StringIds.auth_not_now)
        binding.buttonNext.isEnabled = false
        passcodeView = PasscodeView(view.context).also {
            // Only a full passcode calls the listener, so this enables Next; the passcode itself
            // is read when Next is clicked.
            it.setPasscodeListener { binding.buttonNext.isEnabled = true }
            val form = binding.textViewMessage.parent as ViewGroup
            // Placed right after the message text within the message's parent.
            form.addView(it, form.indexOfChild(binding.textViewMessage) + 1)
        }
        binding.buttonNext.setOnClickListener { onConfirmClick(this, it) }
        binding.buttonCancel.setOnClickListener { onSkipClick(this, it) }
    }

    private fun finish(accepted: Boolean) {
        dialogControl.setDismissedViaUserAction()
        dismiss()
        // With no setup provider, nobody is told of the result.
        AppDepComponent.componentDep.passcodeSetupProvider?.onPasscodeSetupFinished(accepted)
    }

    @Subscribe
    fun onEventMessage(event: UIEvent) {
        val binding = binding ?: return
        when (event.uiEventType) {
            UIEventMessageType.SET_ALT_AUTH_API -> finish(true)
            // A failure keeps the dialog open: the digits are cleared and the message is replaced
            // with the failure text.
            UIEventMessageType.SET_ALT_AUTH_FAIL -> {
                passcodeView?.clear()
                binding.textViewMessage.text = getString("PasscodeSetupFailed", R.string.passcode_setup_failed)
            }
            else -> Unit
        }
    }
}
