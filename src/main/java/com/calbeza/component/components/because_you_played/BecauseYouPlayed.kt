package com.calbeza.component.components.because_you_played

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed

/**
 * The because-you-played feed: for each recently played game (in the order of the request's
 * tokens) its name and the tokens of the games recommended for it.
 */
open class BecauseYouPlayed(
    var mappings: List<Mapping>? = null
) : BaseFeed(), Parcelable {

    class Mapping(
        var gameToken: String? = null,
        var gameName: String? = null,
        var recommendedGameTokens: List<String>? = null
    )

    override fun describeContents(): Int = 0

    /**
     * A null list writes a lone 0; otherwise 1, the size, then each mapping's three fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        mappings?.also { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach {
                out.writeString(it.gameToken)
                out.writeString(it.gameName)
                out.writeStringList(it.recommendedGameTokens)
            }
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<BecauseYouPlayed> {
        override fun createFromParcel(parcel: Parcel) = BecauseYouPlayed(
            if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<Mapping>(count).apply {
                    repeat(count) { add(Mapping(parcel.readString(), parcel.readString(), parcel.createStringArrayList())) }
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<BecauseYouPlayed>(size)
    }
}
