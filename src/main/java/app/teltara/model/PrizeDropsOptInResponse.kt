/*
 * A Gson-mapped model for the prize-drop opt-in content (texts, image and optional terms) that can
 * be passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order, seven strings then the terms block, because a Parcel
 * carries values by position and not by name.
 */
package app.teltara.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrizeDropsOptInResponse(
    @SerializedName("ends_in_text") val endIn: String? = "",
    @SerializedName("snowflake_image") val snowflakeImage: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("subtitle") val subtitle: String? = "",
    @SerializedName("prizes_title") val prizeTitle: String? = "",
    @SerializedName("opt_in_text") val optInText: String? = "",
    @SerializedName("no_text") val noText: String? = "",
    @SerializedName("terms_and_conditions") var termsAndConditions: TermsAndConditions? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endIn)
        parcel.writeString(snowflakeImage)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(prizeTitle)
        parcel.writeString(optInText)
        parcel.writeString(noText)
        // Copied into a local val because the property is a var, which Kotlin cannot smart-cast to
        // non-null after the null check.
        val termsAndConditions = this.termsAndConditions
        // A leading 0/1 marks whether the terms follow
        if (termsAndConditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            termsAndConditions.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrizeDropsOptInResponse> {
        override fun createFromParcel(parcel: Parcel): PrizeDropsOptInResponse {
            // Constructor arguments follow the write order exactly; swapping two reads would
            // silently put one text into another field. readString may return null, which every
            // String? parameter accepts.
            return PrizeDropsOptInResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else TermsAndConditions.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PrizeDropsOptInResponse?> {
            return arrayOfNulls(size)
        }
    }
}
