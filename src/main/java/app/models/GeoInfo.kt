/*
 * Holds a GeoState, a time string and a nullable integer TTL, filled by Gson through the
 * SerializedName keys and copied through a Parcel. The parcel holds the state's enum name, then
 * the time, then the TTL behind a presence flag, and CREATOR reads them in that order.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calbeza.component.components.geolocationbet365.GeoState
import com.calbeza.component.feeds.BaseFeed

open class GeoInfo(
    geoState: GeoState = GeoState.UNDETERMINED,
    geoTime: String? = null,
    geoTTL: Int? = null
) : BaseFeed(), Parcelable {
    @SerializedName("GeoState")
    var geoState: GeoState = geoState

    @SerializedName(value = "GeoTime")
    var geoTime: String? = geoTime

    @SerializedName(value = "GeoTTL")
    var geoTTL: Int? = geoTTL

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(geoState.name)
        out.writeString(geoTime)
        // A present TTL is written as 1 followed by its value, and a null one as a single 0; e.g.
        // 30 writes 1, 30 and null writes 0.
        geoTTL?.let {
            out.writeInt(1)
        }
        out.writeInt(geoTTL ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeoInfo> {
            override fun createFromParcel(parcel: Parcel): GeoInfo {
                return GeoInfo(
                    GeoState.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<GeoInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
