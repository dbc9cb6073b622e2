/*
 * Sort option keys; only Default and AZ produce analytics events.
 */
package com.calbeza.component.components.casino.prefs

enum class SortListIdentifier {
    Default,
    Recommended,
    AZ,
    New,
    Recent
}
