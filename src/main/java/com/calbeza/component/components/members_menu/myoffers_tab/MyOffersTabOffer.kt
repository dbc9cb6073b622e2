/*
 * Holds one offer for the my-offers tab, read from the feed by field keys, and carries it between
 * Android components by writing every property to a Parcel in a fixed order and reading them back
 * through the private constructor. After parsing, one of the two companion extension functions
 * must run to derive promotionId, promotionType and promotionState from offerId, offerType and
 * offerStatus. getMatchingItem and getMatchingItemPos compare offers only by those derived values.
 * Offers that never passed through either function all carry a null id and state 0, so they match
 * each other.
 */
package com.calbeza.component.components.members_menu.myoffers_tab

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.adapter_framework.AdapterItem
import com.calbeza.component.components.offers.PromotionType
import com.calbeza.component.feeds.EligibleGame
import com.google.gson.annotations.SerializedName

/**
 * Offer parsed from the feed by SerializedName keys. The five fields without a key are never filled
 * by that mapping; the promotion fields are derived by updateMainValues or updateMainValuesDemo.
 */
class MyOffersTabOffer(
    @field:SerializedName("offer_id") var offerId: Int? = null,
    @field:SerializedName("offer_token") var offerToken: String? = null,
    @field:SerializedName("offer_category") var offerCategory: String? = null,
    @field:SerializedName("offer_type") var offerType: String? = null,
    @field:SerializedName("offer_status") var offerStatus: String? = null,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("terms_conditions_link_text") var tcsLinkText: String? = null,
    @field:SerializedName("terms_conditions_link_destination") var tcsLinkDestination: String? = null,
    @field:SerializedName("terms_conditions_link_tooltip") var tcsLinkTooltip: String? = null,
    @field:SerializedName("offer_expired_text") var offerExpiredText: String? = null,
    @field:SerializedName("offer_expired_description") var offerExpiredDescription: String? = null,
    @field:SerializedName("offer_expiry_time") var expiryDateTime: String? = null,
    @field:SerializedName("offer_completed_text") var offerCompletedText: String? = null,
    @field:SerializedName("offer_completed_description") var offerCompletedDescription: String? = null,
    @field:SerializedName("offer_completed_image") var offerCompletedImagePath: String? = null,
    @field:SerializedName("offer_claimed_description") var claimedDescription: String? = null,
    @field:SerializedName("offer_value_title") var valueTitle: String? = null,
    @field:SerializedName("offer_value_initial") var offerValueInitial: Int? = null,
    @field:SerializedName("offer_value_remaining") var valueRemaining: Int = 0,
    @field:SerializedName("wagering_progress_text") var wageringProgress: String? = null,
    @field:SerializedName("percentage_complete") var percentageCompleted: Double = 0.0,
    @field:SerializedName("offer_expires_text") var offerExpiresText: String? = null,
    @field:SerializedName("cancel_offer_button_text") var cancelButtonText: String? = null,
    @field:SerializedName("cancel_offer_button_destination") var cancelButtonDestination: String? = null,
    @field:SerializedName("cancel_message_text") var cancellationText: String? = null,
    @field:SerializedName("eligible_games") var eligibleGames: List<EligibleGame> = emptyList(),
    @field:SerializedName("eligible_games_text") var eligibleGamesTitle: String? = null,
    @field:SerializedName("view_all_games_text") var viewAllTitle: String? = null,
    @field:SerializedName("play_game_text") var playGameTitle: String? = null,
    @field:SerializedName("is_single_game") var isSingleGame: Boolean? = null,
    @field:SerializedName("offer_unclaimed_description") var notClaimedDescription: String? = null,
    @field:SerializedName("terms_conditions_summary") var tcsSummary: String? = null,
    @field:SerializedName("claim_offer_button_text") var claimButtonText: String? = null,
    @field:SerializedName("claim_offer_button_destination") var claimButtonDestination: String? = null,
    @field:SerializedName("bonus_funds_info_text") var bonusFundsInfoText: String? = null,
    @field:SerializedName("bonus_funds_title") var bonusFundsTitle: String? = null,
    @field:SerializedName("bonus_funds_amount") var bonusFundsAmount: Double = 0.0,
    @field:SerializedName("bonus_funds_amount_formatted") var bonusFundsAmountFormatted: String? = null,
    @field:SerializedName("ringfenced_funds_info_text") var myFundsInfoText: String? = null,
    @field:SerializedName("ringfenced_funds_title") var myFundsTitle: String? = null,
    @field:SerializedName("ringfenced_funds_amount") var myFundsAmount: Double = 0.0,
    @field:SerializedName("ringfenced_funds_amount_formatted") var ringfencedFundsAmountFormatted: String? = null,
    @field:SerializedName("is_deposit_matched") var showDepositButton: Boolean = false,
    var noOffersData: NoOffersData? = null,
    var isGamesAreaVisible: Boolean = false,
    var promotionId: String? = null,
    var promotionType: Int = 0,
    var promotionState: Int = 0
) : AdapterItem, Parcelable {

    // Nullable values are stored as a presence flag followed by the value
    private constructor(parcel: android.os.Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<EligibleGame>(size).apply {
                // The count read just before is the eligibleGames.size written by writeToParcel,
                // so exactly that many games are read. A count that differs from the records
                // actually written would shift every later read onto the wrong field.
                var i = 0
                while (i != size) {
                    add(EligibleGame.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0).takeIf { true },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else NoOffersData.CREATOR.createFromParcel(parcel),
        (parcel.readInt() != 0).takeIf { true } ?: false,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    // Writes in exactly the order the private constructor reads, with no field names in the
    // stream, so adding, removing or reordering a property must change both places alike.
    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        with(parcel) {
            // also returns the non-null value, so the elvis branch runs only when offerId is null.
            // The constructor's flag check expects either a 1 followed by the value or a lone 0.
            offerId?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(offerToken)
            writeString(offerCategory)
            writeString(offerType)
            writeString(offerStatus)
            writeString(title)
            writeString(tcsLinkText)
            writeString(tcsLinkDestination)
            writeString(tcsLinkTooltip)
            writeString(offerExpiredText)
            writeString(offerExpiredDescription)
            writeString(expiryDateTime)
            writeString(offerCompletedText)
            writeString(offerCompletedDescription)
            writeString(offerCompletedImagePath)
            writeString(claimedDescription)
            writeString(valueTitle)
            // Same presence-flag layout as offerId; for example, 500 is written as 1 then 500, and
            // null as just 0.
            offerValueInitial?.also {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeInt(valueRemaining)
            writeString(wageringProgress)
            writeDouble(percentageCompleted)
            writeString(offerExpiresText)
            writeString(cancelButtonText)
            writeString(cancelButtonDestination)
            writeString(cancellationText)
            // The size goes first so the constructor knows how many EligibleGame records to read
            // back; an empty list writes only 0.
            writeInt(eligibleGames.size)
            eligibleGames.forEach { it.writeToParcel(this, flags) }
            writeString(eligibleGamesTitle)
            writeString(viewAllTitle)
            writeString(playGameTitle)
            // Three states need two ints: null writes 0, true writes 1,1 and false writes 1,0.
            isSingleGame?.also {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            writeString(notClaimedDescription)
            writeString(tcsSummary)
            writeString(claimButtonText)
            writeString(claimButtonDestination)
            writeString(bonusFundsInfoText)
            writeString(bonusFundsTitle)
            writeDouble(bonusFundsAmount)
            writeString(bonusFundsAmountFormatted)
            writeString(myFundsInfoText)
            writeString(myFundsTitle)
            writeDouble(myFundsAmount)
            writeString(ringfencedFundsAmountFormatted)
            writeInt(if (showDepositButton) 1 else 0)
            // The nested object is written inline by its own writeToParcel, so NoOffersData's
            // CREATOR must read back exactly what that method writes, or every field after it
            // misaligns.
            noOffersData?.also {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
            // The fields without feed keys are parceled too, so derived promotion values survive
            // the round trip without calling updateMainValues again.
            writeInt(if (isGamesAreaVisible) 1 else 0)
            writeString(promotionId)
            writeInt(promotionType)
            writeInt(promotionState)
        }
    }

    override fun describeContents(): Int = 0

    // Equal when both promotionIds are null or equal strings and the promotionStates match;
    // promotionType is not compared. For example, ids "12" and "12" with states 1 and 2 give
    // false, while two null ids with state 0 give true.
    private fun hasSameIdAndStatus(other: MyOffersTabOffer): Boolean {
        if (other.promotionId == null && this.promotionId == null) {
        } else {
            // Reached when at least one id is non-null; a null id against a non-null one makes the
            // offers different.
            if (other.promotionId == null) return false
            val id1 = other.promotionId
            val id2 = this.promotionId
            if (id1 == null || id2 == null) return false
            if (id1 != id2) return false
        }
        if (other.promotionState != this.promotionState) return false
        return true
    }

    // Scans in list order and returns the first MyOffersTabOffer that matches. Returns null when
    // none does or the list is empty; items of other AdapterItem types are skipped.
    fun getMatchingItem(items: List<AdapterItem>): MyOffersTabOffer? {
        return items.firstOrNull {
            it is MyOffersTabOffer && hasSameIdAndStatus(it)
        } as? MyOffersTabOffer
    }

    // Throws NoSuchElementException when a non-null list has no matching item
    fun getMatchingItemPos(list: List<AdapterItem>?): Int {
        // A null list gives -1 through the elvis; otherwise the index of the first match is
        // returned. Every item checked before the match is cast to MyOffersTabOffer, so another
        // AdapterItem type there throws ClassCastException, unlike getMatchingItem, which skips
        // such items.
        return list?.indices?.first {
            hasSameIdAndStatus(list[it] as MyOffersTabOffer)
        } ?: -1
    }

    // Builds instances from a Parcel through the private constructor and sizes arrays for batch
    // unparceling.
    class Creator : Parcelable.Creator<MyOffersTabOffer> {
        override fun createFromParcel(parcel: Parcel): MyOffersTabOffer = MyOffersTabOffer(parcel)

        override fun newArray(size: Int): Array<MyOffersTabOffer?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, the form the Android Parcelable
         * framework looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyOffersTabOffer> = Creator()

        /**
         * Mutates and returns the same instance, so it can be chained after parsing. Kotlin's
         * toString on a null offerId yields the string "null", so promotionId is never null after
         * this call; for example, offerId 42 gives "42". A type or status whose lookup returns
         * null falls back to 0.
         */
        fun MyOffersTabOffer.updateMainValues(): MyOffersTabOffer =
            apply {
                promotionId = offerId.toString()
                promotionType = PromotionType.fromTypeV2(offerType) ?: 0
                promotionState = MyOffersTabPromotionState.fromStatus(offerStatus) ?: 0
            }

        /**
         * Same derivation for numeric codes: offerType and offerStatus are parsed with toInt,
         * which throws NumberFormatException on non-numeric text, and null strings fall back to
         * code 0. For example, offerStatus "3" sets promotionState to getByValue(3).state.
         */
        fun MyOffersTabOffer.updateMainValuesDemo(): MyOffersTabOffer =
            apply {
                promotionId = offerId.toString()
                promotionType = PromotionType.fromType(offerType?.toInt() ?: 0)?.type ?: 0
                promotionState = MyOffersTabPromotionState.getByValue(offerStatus?.toInt() ?: 0).state
            }
    }
}
