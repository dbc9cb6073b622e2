package com.calbeza.component.components.rooms

import android.os.Parcelable
import com.calbeza.component.adapter_framework.Category
import com.calbeza.component.feeds.BaseFeed
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The bingo rooms as the rooms request answers. It is also the rooms row of the home page, which
 * comes first there.
 */
@Parcelize
open class RoomsData(
    @field:SerializedName("rooms") val rooms: List<RoomData>? = null
) : BaseFeed(), Category, Parcelable {

    override val displayOrder: Int
        get() = 0
}
