/*
 * Holds the promotions header's pods as one Category and parcels them as a count followed by each
 * pod in turn. The creator reads that count, then builds exactly that many pods through
 * PromotionsPagePod.CREATOR, so the pod write and read code must stay in step for the rest of the
 * parcel to line up.
 */
package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.adapter_framework.Category
import com.calbeza.component.components.promo_header.PromotionsPagePod

data class HeaderPromotionsDictionary(
    var promotionsPagePodList: List<PromotionsPagePod> = emptyList()
) : Category, Parcelable {

    /**
     * The header heads the featured page, above every row.
     */
    override val displayOrder: Int get() = Int.MIN_VALUE

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderPromotionsDictionary> = HeaderPromotionsDictionaryCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size prefix tells the creator how many pods to read back; an empty list writes only
        // a 0 and reads back as an empty list.
        out.writeInt(promotionsPagePodList.size)
        promotionsPagePodList.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class HeaderPromotionsDictionaryCreator : Parcelable.Creator<HeaderPromotionsDictionary> {
        override fun createFromParcel(`in`: Parcel) =
            HeaderPromotionsDictionary(
                `in`.readInt().let { size ->
                    ArrayList<PromotionsPagePod>(size).apply {
                        // Pods are read in the order they were written, so list order survives the
                        // round trip.
                        repeat(size) {
                            add(PromotionsPagePod.CREATOR.createFromParcel(`in`))
                        }
                    }
                }
            )

        override fun newArray(size: Int): Array<HeaderPromotionsDictionary?> = arrayOfNulls(size)
    }
}
