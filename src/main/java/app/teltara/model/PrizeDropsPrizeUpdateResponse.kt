/*
 * Carries a prize-drop update: an id, an end time, three optional prize lists and a remaining
 * count, which Gson fills from snake_case JSON and which is sent between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must walk the six fields in the same
 * order, each behind a presence flag. The lists hand their elements to the FreeSpin, GoldenChip
 * and Cash parcel methods. Any field that is added, removed or reordered has to change in both
 * places.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizeDropsPrizeUpdateResponse(
    @field:SerializedName("prize_drop_id")
    val teltaRaId: Int?,
    @field:SerializedName("end_date")
    val endDate: Long? = 0,
    @field:SerializedName("free_spins")
    val freeSpinsList: List<FreeSpin>? = emptyList(),
    @field:SerializedName("golden_chips")
    val goldenChipsList: List<GoldenChip>? = emptyList(),
    @field:SerializedName("cash")
    val cashList: List<Cash>? = emptyList(),
    @field:SerializedName("total_prizes_remaining")
    val totalPrizeRemaining: Int? = 0
) : Parcelable {

    override fun describeContents() = 0

    // Every nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, teltaRaId = 7 writes the ints 1, 7, while null writes only 0.
        // createFromParcel reads back in exactly this order.
        if (teltaRaId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(teltaRaId)
        }
        if (endDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(endDate)
        }
        if (freeSpinsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. For example,
            // two spins write 1, 2 and then both spin payloads, an empty list writes 1, 0, and
            // null writes only 0, so empty and null stay distinct.
            out.writeInt(freeSpinsList.size)
            for (freeSpin in freeSpinsList) {
                // Elements are written inline without a class name, so the reader must use the
                // matching CREATOR for each element type.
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
        if (totalPrizeRemaining == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalPrizeRemaining)
        }
    }

    class Creator : Parcelable.Creator<PrizeDropsPrizeUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): PrizeDropsPrizeUpdateResponse {
            // Kotlin evaluates the condition first, so the flag is read before the value and the
            // read order matches the write order.
            val teltaRaId = if (parcel.readInt() == 0) null else parcel.readInt()
            val endDate = if (parcel.readInt() == 0) null else parcel.readLong()
            val freeSpinsList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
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
            // This tests the flag the other way round from the lines above but means the same
            // thing: a nonzero flag means a value follows.
            val totalPrizeRemaining = if (parcel.readInt() != 0) parcel.readInt() else null
            return PrizeDropsPrizeUpdateResponse(
                teltaRaId,
                endDate,
                freeSpinsList,
                goldenChipsList,
                cashList,
                totalPrizeRemaining
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PrizeDropsPrizeUpdateResponse?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeDropsPrizeUpdateResponse> = Creator()
    }
}
