package app.teltara.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The texts of the prize-drop win modal as the backend sends them.
 */
@Parcelize
data class PrizeDropsWinResponse(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("mainHeader") val mainHeader: String? = null,
    @field:SerializedName("subHeader") val subHeader: String? = null,
    @field:SerializedName("winCashMessage") val winCashMessage: String? = null,
    @field:SerializedName("winFreeSpinsMessage") val winFreeSpinsMessage: String? = null,
    @field:SerializedName("winGoldenChipsMessage") val winGoldenChipsMessage: String? = null,
    @field:SerializedName("okText") val okText: String? = null,
    @field:SerializedName("description") val description: String? = null
) : Parcelable
