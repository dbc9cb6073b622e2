package states

/**
 * The name of a state as the geocoder gives it (an address's admin area, e.g. "New Jersey").
 */
@JvmInline
value class StateName(val name: String)
