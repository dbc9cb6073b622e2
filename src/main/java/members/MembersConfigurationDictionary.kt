package members

import android.os.Parcel
import android.os.Parcelable

/**
 * The members-site entry of the core content. The app reads its members configuration from the
 * client constants; this entry only travels with the feed.
 */
class MembersConfigurationDictionary : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembersConfigurationDictionary> = object : Parcelable.Creator<MembersConfigurationDictionary> {
            override fun createFromParcel(parcel: Parcel) = MembersConfigurationDictionary()

            override fun newArray(size: Int): Array<MembersConfigurationDictionary?> = arrayOfNulls(size)
        }
    }
}
