package state

import com.calbeza.component.enums.AppMarket

/**
 * Maps an admin area (a state, by code such as "NJ" or by name such as "New Jersey") to the market
 * that covers it. Any other area belongs to no split market (ROW).
 */
object StateMapper {

    @JvmStatic
    fun mapStates(stateId: String?): AppMarket =
        AppMarket.values().firstOrNull { market ->
            market.areas.contains(stateId) || market.name.equals(stateId?.replace(" ", ""), ignoreCase = true)
        } ?: AppMarket.ROW
}
