/*
 * Holds one jackpot slider as a mutable Parcelable value compared by its contents. writeToParcel
 * and JackpotSliderCreator.createFromParcel share one field order: the token list, the display
 * order int, then five nullable strings. equals and hashCode both cover all seven constructor
 * properties, so two sliders rebuilt from separate parcels compare equal when their contents
 * match.
 */
package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

/**
 * A jackpot slider of the games home page content: its games, where it stands among the rows, its
 * background and logo images (CDN paths) and the labels of its large, medium and small jackpots.
 */
open class JackpotSlider(
    var gameTokensList: List<String> = arrayListOf(),
    var displayOrder: Int = 0,
    var backgroundImage: String? = null,
    var logoImage: String? = null,
    var largeJackpot: String? = null,
    var mediumJackpot: String? = null,
    var smallJackpot: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written in the order createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(gameTokensList)
        out.writeInt(displayOrder)
        out.writeString(backgroundImage)
        out.writeString(logoImage)
        out.writeString(largeJackpot)
        out.writeString(mediumJackpot)
        out.writeString(smallJackpot)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a plain JackpotSlider,
        // even when every value matches, so equals stays symmetric across the open class.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as JackpotSlider
        return gameTokensList == that.gameTokensList && displayOrder == that.displayOrder &&
                backgroundImage == that.backgroundImage && logoImage == that.logoImage &&
                largeJackpot == that.largeJackpot && mediumJackpot == that.mediumJackpot &&
                smallJackpot == that.smallJackpot
    }

    /**
     * Hashes the same seven properties equals compares, so equal sliders hash alike; because every
     * property is a var, changing one after the slider is used as a HashMap key or HashSet element
     * leaves it under its old hash.
     */
    override fun hashCode(): Int =
        Objects.hash(gameTokensList, displayOrder, backgroundImage, logoImage, largeJackpot, mediumJackpot, smallJackpot)

    companion object {
        // @JvmField turns CREATOR into a plain static field, which is where Android's Parcelable
        // lookup expects to find it.
        @JvmField
        val CREATOR: Parcelable.Creator<JackpotSlider> = JackpotSliderCreator()
    }

    class JackpotSliderCreator : Parcelable.Creator<JackpotSlider> {
        /**
         * A null list read back becomes an empty list, so gameTokensList keeps its non-null type;
         * the arguments follow the write order one for one.
         */
        override fun createFromParcel(parcel: Parcel) = JackpotSlider(
            parcel.createStringArrayList() ?: arrayListOf(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<JackpotSlider>(size)
    }
}
