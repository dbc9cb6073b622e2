package com.calbeza.component.enums

/**
 * Backend environments, compared by name with the configured environment.
 */
enum class Environment {
    Live
}
