/*
 * Parcels the games/all list: writeToParcel writes the list, and the creator reads it back as an
 * array list with the game class's loader.
 */
package events

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.components.gamepod.GameDictionary
import com.calbeza.component.feeds.BaseFeed

/**
 * The games/all feed: every game the product offers in the user's country.
 */
class GamesAllDataItem(
    var gameDictionaryList: List<GameDictionary>? = null
) : BaseFeed(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the list is written, so BaseFeed state such as lastFetchedTime is not restored; a
        // null list reads back as null.
        out.writeList(gameDictionaryList)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GamesAllDataItem> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(parcel: Parcel) =
                GamesAllDataItem(parcel.readArrayList(GameDictionary::class.java.classLoader) as List<GameDictionary>?)

            override fun newArray(size: Int): Array<GamesAllDataItem?> = arrayOfNulls(size)
        }
    }
}
