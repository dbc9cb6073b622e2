package location

/**
 * The location a domain-redirection check is made for: the country, the state within it, and the
 * state the user is active in.
 */
class LocationSelection(
    val countryId: String?,
    val countryStateId: String?,
    val activeStateId: String?
)
