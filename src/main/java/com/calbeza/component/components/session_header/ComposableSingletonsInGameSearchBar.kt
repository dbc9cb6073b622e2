/*
 * Holds four composable lambdas, each drawing one icon for an in-game search bar: search, clear,
 * previous match and next match. They live as internal mutable fields on a singleton object, so
 * every caller reads the same lambda instance. The search icon is tinted white, and the other
 * three share one fixed tint value.
 */
package com.calbeza.component.components.session_header

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.calbeza.component.DrawableIds

object `ComposableSingletons$InGameSearchBarKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(painterResource(DrawableIds.search_icon_white), "Search", tint = Color.White)
    }

    internal var lambda_2: @Composable () -> Unit = {
        Icon(painterResource(DrawableIds.casino_header_cross), "Clear", tint = Color(4280876987L))
    }

    internal var lambda_3: @Composable () -> Unit = {
        Icon(painterResource(DrawableIds.up_chevron), "Previous match", tint = Color(4280876987L))
    }

    internal var lambda_4: @Composable () -> Unit = {
        Icon(painterResource(DrawableIds.down_chevron), "Next match", tint = Color(4280876987L))
    }
}
