package com.calbeza.component.components.categories

import android.os.Parcel
import android.os.Parcelable
import com.calbeza.component.feeds.BaseFeed

/**
 * The categories/all feed: the game categories (JSON key gameCategories).
 */
class CategoriesData(
    var gameCategories: List<GameCategoryDictionaryElement>? = null
) : BaseFeed(), Parcelable {

    override fun describeContents() = 0

    /**
     * The fetch time and the list, in the order the creator reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(lastFetchedTime)
        out.writeTypedList(gameCategories)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesData> = object : Parcelable.Creator<CategoriesData> {
            override fun createFromParcel(parcel: Parcel): CategoriesData {
                val lastFetched = parcel.readValue(Long::class.java.classLoader) as Long?
                return CategoriesData(parcel.createTypedArrayList(GameCategoryDictionaryElement.CREATOR)).apply {
                    lastFetchedTime = lastFetched
                }
            }

            override fun newArray(size: Int): Array<CategoriesData?> = arrayOfNulls(size)
        }
    }
}

/**
 * The categories as the content keeps them: a copy of the list, so later changes to the feed's list
 * do not reach it.
 */
fun List<GameCategoryDictionaryElement>.toGameCategoryDictionaryElements(): List<GameCategoryDictionaryElement> = toList()
