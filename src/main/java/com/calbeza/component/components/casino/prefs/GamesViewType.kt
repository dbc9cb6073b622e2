/*
 * Two grid sizes; the preferences switch maps checked to Small.
 */
package com.calbeza.component.components.casino.prefs

enum class GamesViewType { Large, Small }
