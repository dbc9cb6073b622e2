/*
 * Holds one curated category slider's settings (order, description, tile size, game ids and
 * tokens, double-slider flag) and moves them between Android components through a Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order. Nullable values are
 * written as a 1/0 presence flag followed by the value when present. Equality, hashing and the
 * text form consider only description and tileSize.
 */
package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.components.gamepod.TileSize
import java.util.Objects

open class CuratedCategoriesSliders(
    var displayOrder: Int = 0,
    var description: String? = null,
    var tileSize: TileSize = TileSize.Small,
    var gameIdsList: List<Int>? = null,
    var gameTokensList: List<String> = arrayListOf(),
    var recentlyPlayedGameIndex: String? = null,
    var doubleSlider: Boolean? = false
) : Parcelable {
    /**
     * for parcelable
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Field order here must match createFromParcel exactly, since reordering shifts every
        // later read.
        out.writeInt(displayOrder)
        out.writeString(description)
        // Tile size is stored by enum name and restored with valueOf, which throws if the name
        // matches no TileSize constant.
        out.writeString(tileSize.name)
        // A null list writes only 0, while a list of [7, 9] writes 1, 2, 7, 9.
        gameIdsList?.also {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { id -> out.writeInt(id) }
        }?:out.writeInt(0)
        out.writeStringList(gameTokensList)
        out.writeString(recentlyPlayedGameIndex)
        // Null writes 0, true writes 1 then 1, and false writes 1 then 0, so null and false stay
        // distinct after reading.
        doubleSlider?.also {
            out.writeInt(1)
            out.writeInt(if(it) 1 else 0)
        }?:out.writeInt(0)
    }

    override fun describeContents(): Int = 0

    /**
     * Two sliders with the same description and tileSize are equal even if their order or game
     * lists differ, and hashCode uses the same two fields so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as CuratedCategoriesSliders
        return description == that.description && tileSize == that.tileSize
    }

    override fun hashCode(): Int {
        return Objects.hash(description, tileSize)
    }

    override fun toString(): String = "CuratedCategoriesSliders{ description='${description}', tileSize=${tileSize}}"
    
    companion object CREATOR : Parcelable.Creator<CuratedCategoriesSliders> {
        /**
         * to allow the class to be parcelable
         */
        override fun createFromParcel(parcel: Parcel) = CuratedCategoriesSliders(
            parcel.readInt(),
            parcel.readString(),
            TileSize.valueOf(parcel.readString()!!),
            if(parcel.readInt() == 0) null else {
                // The count read here sets the list capacity, and then exactly that many ints are
                // consumed.
                val count = parcel.readInt()
                ArrayList<Int>(count).apply {
                    repeat(count) { add(parcel.readInt()) }
                }
            },
            parcel.createStringArrayList()!!,
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<CuratedCategoriesSliders>(size)
    }
}
