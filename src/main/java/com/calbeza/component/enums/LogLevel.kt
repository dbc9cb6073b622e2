package com.calbeza.component.enums

/**
 * Levels of the component log. intRepresentation is the android.util.Log priority, the number the
 * orchestrator's logger maps a level by.
 */
enum class LogLevel(val intRepresentation: Int) {
    DEBUG(android.util.Log.DEBUG),
    WARN(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR)
}
