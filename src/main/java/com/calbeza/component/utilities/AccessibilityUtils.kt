package com.calbeza.component.utilities

import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.calbeza.component.AppDepComponent

/**
 * Whether the user works the app through an accessibility service (a screen reader exploring by
 * touch).
 */
object AccessibilityUtils {

    @JvmStatic
    fun isAccessibilityMode(): Boolean {
        val manager = AppDepComponent.componentDep.appContext?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return manager?.isEnabled == true && manager.isTouchExplorationEnabled
    }
}
