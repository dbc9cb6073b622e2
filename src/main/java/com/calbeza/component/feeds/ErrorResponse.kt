/*
 * Carries a feed error code and moves it across a Parcel as one string, which ErrorResponseCreator
 * reads back to rebuild the object.
 */
package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ErrorResponse(
    @SerializedName("error_code")
    var errorCode: String = "",
) : BaseFeed(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorResponse> = ErrorResponseCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(errorCode)
    }
    class ErrorResponseCreator : Parcelable.Creator<ErrorResponse> {
        /**
         * Reads the single string that writeToParcel wrote; the non-null assertion relies on
         * errorCode having been written as a non-null String.
         */
        override fun createFromParcel(`in`: Parcel) = ErrorResponse(`in`.readString()!!)

        override fun newArray(size: Int): Array<ErrorResponse?> = arrayOfNulls(size)
    }
}
