/*
 * Carries a dictionary of footer, currency format, game categories, menu links, rules, URLs and
 * regulatory header settings, and moves it across Android Parcels. writeToParcel emits each field
 * in constructor order, and FeedDictionaryCreator.createFromParcel reads them back in exactly that
 * order, so the two must change together. Each nullable object is preceded by an int flag, 0 for
 * null or 1 for present, before its own data. Each list adds an element count after the flag.
 * getMappedRegulatoryListDictionary is the one method outside parcelling, and it stamps a
 * LinkSource onto the regulatory menu links.
 */
package com.calbeza.component.feeds

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.components.categories.GameCategoryDictionaryElement
import com.calbeza.component.components.currency_formatter.CurrencyFormatDictionary
import com.calbeza.component.components.session_header.RegulatoryHeaderElement
import com.calbeza.component.components.session_header.RegulatoryHeaderPopoverButton
import com.calbeza.component.components.session_header.RegulatoryHeaderSelfExclusionButton
import com.calbeza.component.enums.LinkSource
import members.MembersConfigurationDictionary
import netposition.NetPositionHeader
import footer.NativeFooter

/**
 * createFromParcel passes its arguments by position, so the order of these parameters is the read
 * order.
 */
open class FeedDictionary(
    open var nativeFooter: NativeFooter? = null,
    open var currencyFormatDictionary: CurrencyFormatDictionary? = null,
    var imageLocation: String? = null,
    var gameCategoryDictionaryElements: List<GameCategoryDictionaryElement>? = null,
    var helpLinksDictionaryElements: List<FeedItemActions?>? = null,
    var menuRegulatoryLinksDictionaryElements: List<MenuLink?>? = null,
    var positionedMenuLinksDictionaryElements: List<MenuLink?>? = null,
    var externalRulesDictionaryElements: List<ExternalRuleDictionaryElement>? = null,
    var promotionRootURL: String? = null,
    var responsibleGamblingURL: String? = null,
    var membersConfigurationDictionary: MembersConfigurationDictionary? = null,
    var netPositionHeader: NetPositionHeader? = null,
    var search: SearchDictionary? = null,
    var regulatoryHeaderList: List<RegulatoryHeaderElement>? = null,
    var regulatoryHeaderSelfExclusionButton: RegulatoryHeaderSelfExclusionButton? = null,
    var regulatoryHeaderPopoverButton : RegulatoryHeaderPopoverButton? = null
) : BaseFeed(), Parcelable {

    /**
     * Rebuilds a FeedDictionary from a Parcel produced by writeToParcel. Kotlin evaluates
     * constructor arguments left to right, which keeps the reads in sequence.
     */
    class FeedDictionaryCreator : Parcelable.Creator<FeedDictionary> {
        override fun createFromParcel(parcel: Parcel) = FeedDictionary(
            (if (parcel.readInt() == 0) null else NativeFooter.CREATOR.createFromParcel(
                parcel
            )) as NativeFooter?,
            (if (parcel.readInt() == 0) null else CurrencyFormatDictionary.CREATOR.createFromParcel(
                parcel
            )) as CurrencyFormatDictionary?,
            parcel.readString(),
            (if (parcel.readInt() == 0) null else {
                // After a flag of 1, the next int is the element count. For example, flag 1 and
                // count 2 means two GameCategoryDictionaryElement records follow. Flag 0 yields
                // null and reads no count.
                val readInt = parcel.readInt()
                val createTypedArrayList = ArrayList<GameCategoryDictionaryElement>(readInt)
                for (i in 0 until readInt) {
                    createTypedArrayList.add(
                        GameCategoryDictionaryElement.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                createTypedArrayList
            }) as MutableList<GameCategoryDictionaryElement>?,
            (if (parcel.readInt() == 0) null else {
                // Uses the same flag, count and elements layout as the game categories. Every
                // element read here is non-null, even though the list type allows null.
                val readInt = parcel.readInt()
                val createTypedArrayList = ArrayList<FeedItemActions>(readInt)
                for (i in 0 until readInt) {
                    createTypedArrayList.add(FeedItemActions.CREATOR.createFromParcel(parcel))
                }
                createTypedArrayList
            }) as MutableList<FeedItemActions?>?,
            (if (parcel.readInt() == 0) null else {
                // The regulatory menu links come before the positioned links, as in writeToParcel.
                // Both hold MenuLink, so swapping these blocks would mix the lists without any
                // read failing.
                val readInt = parcel.readInt()
                val createTypedArrayList = ArrayList<MenuLink>(readInt)
                for (i in 0 until readInt) {
                    createTypedArrayList.add(MenuLink.CREATOR.createFromParcel(parcel))
                }
                createTypedArrayList
            }) as MutableList<MenuLink?>?,
            (if (parcel.readInt() == 0) null else {
                // The positioned menu links are the second MenuLink list in the parcel.
                val readInt = parcel.readInt()
                val createTypedArrayList = ArrayList<MenuLink>(readInt)
                for (i in 0 until readInt) {
                    createTypedArrayList.add(MenuLink.CREATOR.createFromParcel(parcel))
                }
                createTypedArrayList
            }) as MutableList<MenuLink?>?,
            (if (parcel.readInt() == 0) null else {
                // The external rules list is followed by the two URL strings, which
                // writeString/readString carry with their own null handling.
                val readInt = parcel.readInt()
                val createTypedArrayList = ArrayList<ExternalRuleDictionaryElement>(readInt)
                for (i in 0 until readInt) {
                    createTypedArrayList.add(
                        ExternalRuleDictionaryElement.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
                createTypedArrayList
            }) as MutableList<ExternalRuleDictionaryElement>?,
            parcel.readString(),
            parcel.readString(),
            (if (parcel.readInt() == 0) null else MembersConfigurationDictionary.CREATOR.createFromParcel(
                parcel
            )) as MembersConfigurationDictionary?,
            (if (parcel.readInt() == 0) null else NetPositionHeader.CREATOR.createFromParcel(
                parcel
            )) as NetPositionHeader?,
            (if (parcel.readInt() == 0) null else SearchDictionary.CREATOR.createFromParcel(
                parcel
            )) as SearchDictionary?,
            (if (parcel.readInt() == 0) null else {
                // The regulatory header list is the last list. Only the two flagged button objects
                // follow it.
                val readInt = parcel.readInt()
                val createTypedArrayList = ArrayList<RegulatoryHeaderElement>(readInt)
                for (i in 0 until readInt) {
                    createTypedArrayList.add(RegulatoryHeaderElement.CREATOR.createFromParcel(parcel))
                }
                createTypedArrayList
            }) as MutableList<RegulatoryHeaderElement>?,
            (if (parcel.readInt() == 0) null else RegulatoryHeaderSelfExclusionButton.CREATOR.createFromParcel(parcel)),
            (if (parcel.readInt() == 0) null else RegulatoryHeaderPopoverButton.CREATOR.createFromParcel(parcel))
        )

        /**
         * Slots start as null, for the framework to fill when unparcelling arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<FeedDictionary>(size)
    }

    /**
     * Returns 0, so no file descriptors are flagged in the written contents.
     */
    override fun describeContents() = 0

    /**
     * Sets source on every regulatory menu link in place and returns the same list object, so any
     * holder of that list sees the change. A null list returns null and does nothing. A null
     * element makes !! throw NullPointerException.
     */
    fun getMappedRegulatoryListDictionary(sourceParam: LinkSource = LinkSource.LINK_SOURCE_MEMBERS_REGULATORY_LINKS): List<MenuLink?>? {
        menuRegulatoryLinksDictionaryElements?.forEach {
            it!!.source = sourceParam
        }
        return menuRegulatoryLinksDictionaryElements
    }

    /**
     * Writes fields in the order createFromParcel reads them. Each nullable object gets 0, or 1
     * followed by its own writeToParcel output, and flags are passed through unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.nativeFooter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nativeFooter!!.writeToParcel(dest, flags)
        }
        if (this.currencyFormatDictionary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            currencyFormatDictionary!!.writeToParcel(dest, flags)
        }
        // writeString records null by itself, so no presence flag precedes it.
        dest.writeString(this.imageLocation)
        if (this.gameCategoryDictionaryElements == null) {
            dest.writeInt(0)
        } else {
            // presence flag, then element count
            dest.writeInt(1)
            // The count lets the reader size its ArrayList and know how many records to read. A
            // list of 3 writes 1, 3 and then three records.
            dest.writeInt(gameCategoryDictionaryElements!!.size)
            val iterator = gameCategoryDictionaryElements!!.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as GameCategoryDictionaryElement).writeToParcel(dest, flags)
            }
        }
        if (this.helpLinksDictionaryElements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(helpLinksDictionaryElements!!.size)
            // Each element is cast to FeedItemActions, so every entry must be non-null here. The
            // reader never recreates a null entry.
            val iterator2 = helpLinksDictionaryElements!!.iterator()
            while (iterator2.hasNext()) {
                (iterator2.next() as FeedItemActions).writeToParcel(
                    dest,
                    flags
                )
            }
        }
        if (this.menuRegulatoryLinksDictionaryElements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // These are written before the positioned menu links, and the reader depends on that
            // position.
            dest.writeInt(menuRegulatoryLinksDictionaryElements!!.size)
            val iterator3 = menuRegulatoryLinksDictionaryElements!!.iterator()
            while (iterator3.hasNext()) {
                (iterator3.next() as MenuLink)
                    .writeToParcel(dest, flags)
            }
        }
        if (this.positionedMenuLinksDictionaryElements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(positionedMenuLinksDictionaryElements!!.size)
            val iterator4 = positionedMenuLinksDictionaryElements!!.iterator()
            while (iterator4.hasNext()) {
                (iterator4.next() as MenuLink)
                    .writeToParcel(dest, flags)
            }
        }
        if (this.externalRulesDictionaryElements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count precedes the rule records, in the same way as for the other lists.
            dest.writeInt(externalRulesDictionaryElements!!.size)
            val iterator5 = externalRulesDictionaryElements!!.iterator()
            while (iterator5.hasNext()) {
                (iterator5.next() as ExternalRuleDictionaryElement).writeToParcel(dest, flags)
            }
        }
        // The two URL strings sit between the rule list and the members configuration, matching
        // the reader.
        dest.writeString(this.promotionRootURL)
        dest.writeString(this.responsibleGamblingURL)
        if (this.membersConfigurationDictionary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            membersConfigurationDictionary!!.writeToParcel(dest, flags)
        }
        if (this.netPositionHeader == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            netPositionHeader!!.writeToParcel(dest, flags)
        }
        if (this.search == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            search!!.writeToParcel(dest, flags)
        }
        if (this.regulatoryHeaderList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The header list count is written here. A null list writes only 0 and no count.
            dest.writeInt(regulatoryHeaderList!!.size)
            val iterator6 = regulatoryHeaderList!!.iterator()
            while (iterator6.hasNext()) {
                (iterator6.next() as RegulatoryHeaderElement).writeToParcel(dest, flags)
            }
        }

        // The two button objects are written last, in the same order the reader passes them as the
        // final constructor arguments.
        if (this.regulatoryHeaderSelfExclusionButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            regulatoryHeaderSelfExclusionButton!!.writeToParcel(dest, flags)
        }

        if (this.regulatoryHeaderPopoverButton == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            regulatoryHeaderPopoverButton!!.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedDictionary> = FeedDictionaryCreator()
    }
}
