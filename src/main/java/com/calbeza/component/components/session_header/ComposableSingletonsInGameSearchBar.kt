package com.calbeza.component.components.session_header

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.graphics.a0_2
import androidx.compose.ui.graphics.y_2
import com.calbeza.component.DrawableIds
import resources.PainterLoader

/**
 * Each icon lambda is created once here and reused by every caller.
 */
object `ComposableSingletons$InGameSearchBarKt` {
    // Each icon skips recomposition when nothing changed and the composer allows skipping
    internal var lambda_1: Function2<Composer, Int, Unit> = a_2.c(false, -567462785) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.q()) {
            composer.v()
        } else {
            // "Search" is the content description read out by accessibility services.
            IconKt.a(PainterLoader.load(DrawableIds.search_icon_white, composer), "Search", null, y_2.d, composer, 3128, 4)
        }
    }

    internal var lambda_2: Function2<Composer, Int, Unit> = a_2.c(false, -1413852753) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.q()) {
            composer.v()
        } else {
            // Clear, previous and next each pass their own copy of the same tint, so a color
            // change must be made in all three.
            IconKt.a(PainterLoader.load(DrawableIds.casino_header_cross, composer), "Clear", null, a0_2.b(4280876987L), composer, 3128, 4)
        }
    }

    internal var lambda_3: Function2<Composer, Int, Unit> = a_2.c(false, 956135806) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.q()) {
            composer.v()
        } else {
            // Previous and next matches use separate chevron icons and separate descriptions.
            IconKt.a(PainterLoader.load(DrawableIds.up_chevron, composer), "Previous match", null, a0_2.b(4280876987L), composer, 3128, 4)
        }
    }

    internal var lambda_4: Function2<Composer, Int, Unit> = a_2.c(false, 404608885) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.q()) {
            composer.v()
        } else {
            IconKt.a(PainterLoader.load(DrawableIds.down_chevron, composer), "Next match", null, a0_2.b(4280876987L), composer, 3128, 4)
        }
    }
}
