/*
 * Describes one available prize: an optional title and value plus three optional lists of
 * FreeSpin, GoldenChip and Cash entries, which Gson fills and which is passed between Android
 * components as a Parcelable. Strings are written directly, while each list gets a presence flag,
 * a size and its elements. createFromParcel reads all five fields back in the same order.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeltaRaAvailablePrize(
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("value")
    val value: String? = null,
    @field:SerializedName("free_spins")
    val freeSpinsList: List<FreeSpin>? = emptyList(),
    @field:SerializedName("golden_chips")
    val goldenChipsList: List<GoldenChip>? = emptyList(),
    @field:SerializedName("cash")
    val cashList: List<Cash>? = emptyList()
) : Parcelable {

    override fun describeContents() = 0

    // Every nullable list is preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so the strings need no separate
        // presence flag.
        out.writeString(title)
        out.writeString(value)
        if (freeSpinsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, three free spins write 1, 3 and three FreeSpin payloads, while a null
            // list writes only 0.
            out.writeInt(freeSpinsList.size)
            for (freeSpin in freeSpinsList) {
                freeSpin.writeToParcel(out, flags)
            }
        }
        if (goldenChipsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(goldenChipsList.size)
            for (goldenChip in goldenChipsList) {
                goldenChip.writeToParcel(out, flags)
            }
        }
        if (cashList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cashList.size)
            for (cash in cashList) {
                cash.writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TeltaRaAvailablePrize> {
        override fun createFromParcel(parcel: Parcel): TeltaRaAvailablePrize {
            val title = parcel.readString()
            val value = parcel.readString()
            val freeSpinsList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The ArrayList is sized from the parcel and filled by calling FreeSpin.CREATOR
                // once per counted element.
                ArrayList<FreeSpin>(size).apply { repeat(size) { add(FreeSpin.CREATOR.createFromParcel(parcel)) } }
            }
            val goldenChipsList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<GoldenChip>(size).apply { repeat(size) { add(GoldenChip.CREATOR.createFromParcel(parcel)) } }
            }
            val cashList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Cash>(size).apply { repeat(size) { add(Cash.CREATOR.createFromParcel(parcel)) } }
            }
            // Lists that were null on write come back as null here, not as the empty-list
            // defaults.
            return TeltaRaAvailablePrize(title, value, freeSpinsList, goldenChipsList, cashList)
        }

        override fun newArray(size: Int) = arrayOfNulls<TeltaRaAvailablePrize?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeltaRaAvailablePrize> = Creator()
    }
}
