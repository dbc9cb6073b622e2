package com.calbeza.component.utilities

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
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

/**
 * Hides the views beside this one from screen readers while the lifecycle lasts.
 */
fun Lifecycle.addSiblingViewsFocusabilityBlocker(view: View) =
    com.calbeza.orchestrator.auth.util.AccessibilityUtils.addSiblingViewsFocusabilityBlocker(this, view)
