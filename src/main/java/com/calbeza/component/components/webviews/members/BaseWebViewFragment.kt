package com.calbeza.component.components.webviews.members

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.binding.WebviewScreenBinding
import com.calbeza.component.AppDepComponent
import com.calbeza.component.R
import com.calbeza.component.components.members_menu.MembersData
import com.calbeza.component.interfaces.AuthProviderInterface
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.providers.DialogPriorities
import com.calbeza.component.interfaces.UIEvent
import com.calbeza.component.uiEvents.UIEventMessageType
import org.greenrobot.eventbus.Subscribe
import uimessages.JsEvaluator

/**
 * A page of the members site (account history, preferences, deposit, a menu link) in a web view
 * over the screen; the URL comes in the arguments. Back goes back in the page first, then closes
 * the page.
 */
open class BaseWebViewFragment : com.calbeza.component.components.webviews.base.BaseWebViewFragment<WebviewScreenBinding>() {

    companion object {
        val TAG: String = BaseWebViewFragment::class.java.canonicalName ?: ""

        /**
         * Asks for the members page of the screen type to be shown (a MembersUiEventMessage of the
         * given type carrying its URL).
         */
        @JvmStatic
        fun showMembersPage(uiEventMessageType: UIEventMessageType, membersScreenType: MembersData.MembersScreenType, dialogPriorities: DialogPriorities?) {
            MembersUiEventMessage(uiEventMessageType, MembersData.getMembersUrl(membersScreenType.path))
        }
    }

    private val fragmentTag: String
        get() = javaClass.canonicalName ?: ""

    protected val orchestratorInterface: AppDepComponent.OrchestratorInterface
        get() = AppDepComponent.componentDep.orchestratorInterface

    protected val authenticationInterface: AuthProviderInterface
        get() = orchestratorInterface.authenticationProviderInterfaceLimited

    override fun injectLayout(inflater: LayoutInflater, container: ViewGroup?): WebviewScreenBinding =
        WebviewScreenBinding.inflate(inflater, container, false)

    override val webViewContainer: FrameLayout
        get() = binding.webviewContainer

    override fun getWebViewProgressBar(): ProgressBar? = binding.webviewProgressBar

    override fun getShowFragmentTransaction(ft: FragmentTransaction): FragmentTransaction =
        ft.addToBackStack(fragmentTag).add(R.id.dialogContainer, this, fragmentTag)

    /**
     * Closes the page; false when it cannot close yet.
     */
    open fun handleMembersClose(): Boolean {
        close()
        return true
    }

    fun close() {
        if (isAdded && !isRemoving) {
            parentFragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Tells the dialog model in the arguments that its page has been presented.
     */
    fun sendOnPresented() {
        val model = DialogBuilder.getDialogModelFromBundle(arguments)
        model?.presentationLayerDisplayInterface?.onPresented(model.dialogData)
    }

    override fun onBackKeyPressed(): Boolean =
        super.onBackKeyPressed() || handleMembersClose()

    /**
     * Script for the page on screen (a post message, the outcome of a sign-in through the system
     * browser).
     */
    @Subscribe
    fun onEventMessage(event: JsEvaluator) = addToUIEventQueue(event)

    override fun uiReadyToBeUpdated(uiEvent: UIEvent) {
        (uiEvent as? JsEvaluator)?.let { evaluateJavascript(it.script) }
        super.uiReadyToBeUpdated(uiEvent)
    }
}
