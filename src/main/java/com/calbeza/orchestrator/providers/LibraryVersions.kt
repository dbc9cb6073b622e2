/*
 * Collects one version line per named class, read by reflection from that class's static package
 * and version fields. add and libraryVersions share one lock. The getter returns a copy, so
 * callers cannot change the stored list.
 */
package com.calbeza.orchestrator.providers

import java.util.ArrayList

class LibraryVersions {

    private val libraryList = ArrayList<String>()
    private val lock = Any()

    @Suppress("SameParameterValue")
    private fun getIntField(clazz: Class<*>?, fieldName: String): String? {
        var result: String? = null
        try {
            // The field is read as a static, so the class passed to get is not used as an
            // instance. A missing field gives null, which lets initVersion fall back.
            val value: Any? = clazz?.getDeclaredField(fieldName)?.get(clazz)
            result = (value as Int).toString()

        } catch (ignore: NoSuchFieldException) {

        }
        return result
    }

    @Suppress("SameParameterValue")
    private fun getStringField(clazz: Class<*>?, fieldName: String): String? {
        var result: String? = null
        try {
            val value: Any? = clazz?.getDeclaredField(fieldName)?.get(clazz)
            result = value as String

        } catch (ignore: NoSuchFieldException) {

        }
        return result
    }

    private fun initVersion(className: String): String {
        // If the class cannot be loaded, the exception propagates out of add.
        val clazz: Class<*>? = this::class.java.classLoader?.loadClass(className)
        // Each value uses the first field name, then the second, then "NotFound!". Example:
        // package "com.example.lib", version "1.2" and code 34 give "example.lib 1.2 (build 34)".
        val packageName = getStringField(clazz, LIBRARY_PACKAGE_NAME_FIELD) ?: (getStringField(clazz, APPLICATION_ID_FIELD) ?: FIELD_ERROR)
        val versionName = getStringField(clazz, BET365_VERSION_NAME_FIELD) ?: (getStringField(clazz, VERSION_NAME_FIELD) ?: FIELD_ERROR)
        val versionCode = getIntField(clazz, BET365_VERSION_CODE_FIELD) ?: (getIntField(clazz, VERSION_CODE_FIELD) ?: FIELD_ERROR)

        return String.format(VERSION_FORMAT, trimPackage(packageName), versionName, versionCode)
    }

    /**
     * Every match of the prefix pattern is removed, wherever it occurs in the name.
     */
    private fun trimPackage(s: String) = PACKAGE_HEADER.toRegex().replace(s, "")

    fun add(name: String?): Unit = synchronized(lock) {
        // Null or empty names are ignored, and a repeated name adds a repeated line.
        name?.let { if (it.isNotEmpty()) libraryList.add(initVersion(it)) }
    }

    val libraryVersions: List<String> get() = synchronized(lock) { ArrayList(libraryList) }

    companion object {
        private const val FIELD_ERROR = "NotFound!"
        private const val LIBRARY_PACKAGE_NAME_FIELD = "LIBRARY_PACKAGE_NAME"
        private const val BET365_VERSION_NAME_FIELD = "BET365_VERSION_NAME"
        private const val BET365_VERSION_CODE_FIELD = "BET365_VERSION_CODE"
        private const val APPLICATION_ID_FIELD = "APPLICATION_ID"
        private const val VERSION_NAME_FIELD = "VERSION_NAME"
        private const val VERSION_CODE_FIELD = "VERSION_CODE"
        private const val PACKAGE_HEADER = "(com\\.bet365\\.|com\\.)"
        private const val VERSION_FORMAT = "%s %s (build %s)"
    }
}
