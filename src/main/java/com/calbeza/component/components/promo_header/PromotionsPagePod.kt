/*
 * Holds a promotion page's title, image URLs, terms and call-to-action data as an adapter item
 * that can travel in a Parcel. writeToParcel and createFromParcel must handle fields in the same
 * order. The secondary call to action is preceded by an int presence flag so that a null value
 * survives the round trip. updateCallToActionsWithPromotionName copies debugName into both
 * call-to-action objects.
 */
package com.calbeza.component.components.promo_header

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.components.call_to_action.CallToAction
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.components.call_to_action.CallToActionDictionary

data class PromotionsPagePod (
    var title: String? = null,
    var portraitImageUrl: String? = null,
    var landscapeImageUrl: String? = null,
    var termsAndConditions: List<String>? = null,
    var callToActionDictionary: CallToActionDictionary? = null,
    var secondaryCallToAction: CallToAction? = null,
    var debugName: String? = null,
) : AdapterItem, Parcelable {

    fun updateCallToActionsWithPromotionName() {
        // A call to action that is still null is skipped, so one assigned later gets no promotion
        // name until this runs again.
        callToActionDictionary?.promotionName = debugName
        secondaryCallToAction?.promotionName = debugName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(portraitImageUrl)
        parcel.writeString(landscapeImageUrl)
        parcel.writeStringList(termsAndConditions)
        parcel.writeParcelable(callToActionDictionary, flags) 
        
        // Write the presence flag BEFORE the object
        parcel.writeInt(if (secondaryCallToAction != null) 1 else 0)
        // With a flag of 0, createFromParcel reads no CallToAction data and goes straight to
        // debugName.
        secondaryCallToAction?.writeToParcel(parcel, flags)

        parcel.writeString(debugName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionsPagePod> {
        override fun createFromParcel(parcel: Parcel): PromotionsPagePod {
            // Arguments are read positionally in write order, so a new field must be written and
            // read at the same point.
            return PromotionsPagePod(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readParcelable(PromotionsPagePod::class.java.classLoader),
                parcel.readInt().let { containsSecondaryCallToAction ->
                    if (containsSecondaryCallToAction != 0) CallToAction.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromotionsPagePod?> {
            return arrayOfNulls(size)
        }
    }

}
