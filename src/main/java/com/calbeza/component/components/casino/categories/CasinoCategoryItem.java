package com.calbeza.component.components.casino.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.adapter_framework.AdapterItem;

/**
 * A category of the casino categories drawer, and of the active categories strip when selected.
 */
public class CasinoCategoryItem implements AdapterItem, Parcelable {

    private final Integer id;
    private final String description;
    private final String urlFriendlyName;
    private final String imagePath;
    private final String activeImagePath;

    public CasinoCategoryItem(Integer id, String description, String urlFriendlyName, String imagePath, String activeImagePath) {
        this.id = id;
        this.description = description;
        this.urlFriendlyName = urlFriendlyName;
        this.imagePath = imagePath;
        this.activeImagePath = activeImagePath;
    }

    protected CasinoCategoryItem(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        urlFriendlyName = in.readString();
        imagePath = in.readString();
        activeImagePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(description);
        dest.writeString(urlFriendlyName);
        dest.writeString(imagePath);
        dest.writeString(activeImagePath);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getUrlFriendlyName() {
        return urlFriendlyName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getActiveImagePath() {
        return activeImagePath;
    }
}
