package state

import com.calbeza.component.enums.AppMarket
import states.StateName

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

    /**
     * The area code (e.g. "NJ") of the market covering the state; "" for a state of no split
     * market.
     */
    @JvmStatic
    fun getAreaCodeForState(stateName: StateName): String = mapStates(stateName.name).areas.firstOrNull() ?: ""
}
