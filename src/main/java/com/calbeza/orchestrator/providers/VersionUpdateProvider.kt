package com.calbeza.orchestrator.providers

import com.calbeza.component.BaseComponent
import com.calbeza.component.components.permissions.PermissionsHelper

/**
 * The app-update module, with the permissions an update needs; nothing in the app asks it anything
 * yet.
 */
class VersionUpdateProvider(private val permissionsHelper: PermissionsHelper) : BaseComponent() {

    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
