package com.calbeza.component.components.navigation

/**
 * What the nav bar login button starts (the orchestrator's NavBarLoginHandler).
 */
interface LoginButtonListener {
    fun onButtonLoginClicked()
}
