package com.calbeza.component.components.session_header

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The sizes of a SessionHeaderStyle as Dp values: the Java getters (overridden per market) give
// them as plain dp numbers.

val SessionHeaderStyle.elapsedTimeTextSize: Dp get() = getElapsedTimeTextSize_D9Ej5fM().dp

val SessionHeaderStyle.buttonsTextSize: Dp get() = getButtonsTextSize_D9Ej5fM().dp

val SessionHeaderStyle.buttonsBorderWidth: Dp get() = getButtonsBorderWidth_D9Ej5fM().dp

val SessionHeaderStyle.buttonsPadding: Dp get() = getButtonsPadding_D9Ej5fM().dp

val SessionHeaderStyle.buttonsContainerBorderWidth: Dp get() = getButtonsContainerBorderWidth_D9Ej5fM().dp

val SessionHeaderStyle.buttonsContainerHorizontalPadding: Dp get() = getButtonsContainerHorizontalPadding_D9Ej5fM().dp

val SessionHeaderStyle.buttonsTextHorizontalPadding: Dp get() = getButtonsTextHorizontalPadding_D9Ej5fM().dp
