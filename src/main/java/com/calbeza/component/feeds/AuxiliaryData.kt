/*
 * Holds a package name and URL pair that Gson fills from the JSON keys "PN" and "URL" and that can
 * be sent through an Android Parcel. writeToParcel and AuxiliaryDataCreator must use the same
 * field order.
 */
package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AuxiliaryData(
    @SerializedName("PN")
    var packageName: String? = null,
    @SerializedName("URL")
    var url: String? = null
) : Parcelable {

    class AuxiliaryDataCreator : Parcelable.Creator<AuxiliaryData> {
        /**
         * Reads the strings in the order writeToParcel wrote them, packageName then url. Either
         * one may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = AuxiliaryData(
            packageName = parcel.readString(),
            url = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<AuxiliaryData>(size)

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.packageName)
        dest.writeString(this.url)
    }

    override fun toString(): String {
        return "AuxiliaryData{" +
                "packageName='" + packageName + '\'' +
                ", url='" + url + '\'' +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuxiliaryData> = AuxiliaryDataCreator()
    }
}
