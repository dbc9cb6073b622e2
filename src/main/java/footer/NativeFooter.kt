package footer

import android.os.Parcel
import android.os.Parcelable

/**
 * The footer of the core content: its copyright line.
 */
class NativeFooter(var copyright: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(copyright)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeFooter> = object : Parcelable.Creator<NativeFooter> {
            override fun createFromParcel(parcel: Parcel) = NativeFooter(parcel.readString())

            override fun newArray(size: Int): Array<NativeFooter?> = arrayOfNulls(size)
        }
    }
}
