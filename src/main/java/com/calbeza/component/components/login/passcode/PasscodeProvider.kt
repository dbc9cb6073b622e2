package com.calbeza.component.components.login.passcode

import com.calbeza.component.components.login.AuthenticationBaseProvider
import com.calbeza.orchestrator.auth.AuthDep

/**
 * The passcode login of the components: whether a signed-in user should be offered a passcode
 * (the members service allows it and none is set up on this device yet).
 */
class PasscodeProvider : AuthenticationBaseProvider() {

    fun shouldOfferPasscodeLogin(): Boolean {
        val auth = AuthDep.getDep() ?: return false
        val membersService = auth.membersServiceManager ?: return false
        return auth.user.isAuthenticated && membersService.isPasscodeAuthenticationAllowed &&
            !auth.user.userAuthenticationData.passcodeIsEnabled()
    }

    override fun handleIncomingEvents() {
        while (hasUIEvents()) {
            super.handleIncomingEvents(uiEvent)
        }
    }

    override fun isShutdownRequired() = false
}
