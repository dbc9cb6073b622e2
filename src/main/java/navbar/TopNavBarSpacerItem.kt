package navbar

import com.calbeza.component.adapter_framework.AdapterItem

/**
 * The first row of the casino games grid: room for the top bars laid over it (height in pixels).
 */
class TopNavBarSpacerItem(var height: Int) : AdapterItem
