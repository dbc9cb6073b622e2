package com.calbeza.component.fragments

import android.os.Bundle

/**
 * The arguments of the fail-to-load screens: the mark that the bundle is for an error screen, and
 * the container an error child screen goes into.
 */
object ErrorFragments {

    private const val ERROR_FRAGMENT_KEY = "ERROR_FRAGMENT"
    private const val ERROR_CONTAINER_KEY = "ERROR_CONTAINER"

    @JvmStatic
    fun setErrorFragment(bundle: Bundle) = bundle.putBoolean(ERROR_FRAGMENT_KEY, true)

    @JvmStatic
    fun setContainer(containerId: Int, bundle: Bundle) = bundle.putInt(ERROR_CONTAINER_KEY, containerId)

    /**
     * The container set with setContainer, or defaultContainerId when none was set.
     */
    @JvmStatic
    fun getContainer(bundle: Bundle?, defaultContainerId: Int): Int =
        bundle?.getInt(ERROR_CONTAINER_KEY, defaultContainerId) ?: defaultContainerId
}
