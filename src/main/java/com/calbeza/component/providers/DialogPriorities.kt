package com.calbeza.component.providers

/**
 * Priorities of the dialogs waiting to be presented.
 */
enum class DialogPriorities {
    SYSTEM_DEFAULT
}
