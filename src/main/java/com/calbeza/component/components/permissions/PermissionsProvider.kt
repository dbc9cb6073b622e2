package com.calbeza.component.components.permissions

import android.content.Context

/**
 * The app's runtime permissions module, set up with the application context.
 */
class PermissionsProvider(private val context: Context)
