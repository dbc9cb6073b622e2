package com.calbeza.component.components.casino.prefs

/**
 * Small matches the checked size switch and Large the unchecked one.
 */
internal enum class GamesViewType { Large, Small }
