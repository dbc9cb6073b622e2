package app.teltara.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The texts of the in-game prize-drop widget as the backend sends them.
 */
@Parcelize
data class PrizeDropsWidgetResponse(
    @field:SerializedName("endsInText") val endsInText: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("subtitle") val subtitle: String? = null,
    @field:SerializedName("moreInfoText") val moreInfoText: String? = null,
    @field:SerializedName("snowflakeImage") val snowflakeImage: String? = null
) : Parcelable
