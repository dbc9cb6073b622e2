package com.calbeza.component.components.casino.categories;

import android.os.Parcel;

import com.calbeza.component.adapter_framework.AdapterItem;
import com.calbeza.component.components.categories.GameCategoryDictionaryElement;

/**
 * A category of the casino categories drawer, and of the active categories strip when selected: a game category
 * of the content, as a list item.
 */
public class CasinoCategoryItem extends GameCategoryDictionaryElement implements AdapterItem {

    public CasinoCategoryItem(Integer id, String description, String urlFriendlyName, String imagePath, String activeImagePath) {
        super(id, description, urlFriendlyName, imagePath, activeImagePath);
    }

    protected CasinoCategoryItem(Parcel in) {
        super(in);
    }

    public static final Creator<CasinoCategoryItem> CREATOR = new Creator<CasinoCategoryItem>() {
        @Override
        public CasinoCategoryItem createFromParcel(Parcel in) {
            return new CasinoCategoryItem(in);
        }

        @Override
        public CasinoCategoryItem[] newArray(int size) {
            return new CasinoCategoryItem[size];
        }
    };
}
