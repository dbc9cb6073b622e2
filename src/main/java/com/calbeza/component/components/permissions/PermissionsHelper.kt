package com.calbeza.component.components.permissions

/**
 * Gives the modules that need permissions (app update, downloads) the permissions provider; null
 * when the permissions module is off.
 */
class PermissionsHelper(private val permissionsProvider: PermissionsProvider?)
