package com.calbeza.component.enums

/**
 * The variant of the app a configuration builds.
 */
enum class AppVariant {
    ROW
}
