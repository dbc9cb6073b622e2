package com.calbeza.component.components.download_provider

import com.calbeza.component.BaseComponent
import com.calbeza.component.components.permissions.PermissionsHelper

/**
 * The downloads module, with the permissions a download needs.
 */
class DownloadProvider(private val permissionsHelper: PermissionsHelper) : BaseComponent() {

    override fun isShutdownRequired() = false

    override fun shutdownProcess() {}

    override fun reInitialise() {}
}
