/*
 * Holds five category fields, which are set by the protected constructors or read back from a
 * Parcel, and exposes them through getters only. Instances are parcelled field by field in a fixed
 * order, so writeToParcel and the Parcel constructor must list the fields in the same sequence.
 * CREATOR is the entry Android uses to rebuild instances, for example when CategoriesData reads
 * its typed list.
 */
package com.calbeza.component.components.categories;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One game category of the categories/all feed and of the core content: its id (the categoryId of
 * its games), its name, the name its games are stored under, and its two icons.
 */
public class GameCategoryDictionaryElement implements Parcelable {

    /**
     * Boxed so it can be null; writeValue keeps a null through the parcel.
     */
    private Integer id;
    private String description;
    private String urlFriendlyName;
    private String imagePath;
    private String activeImagePath;

    /**
     * Leaves every field null.
     */
    public GameCategoryDictionaryElement() {
    }

    protected GameCategoryDictionaryElement(Integer id, String description, String urlFriendlyName, String imagePath,
                                            String activeImagePath) {
        this.id = id;
        this.description = description;
        this.urlFriendlyName = urlFriendlyName;
        this.imagePath = imagePath;
        this.activeImagePath = activeImagePath;
    }

    protected GameCategoryDictionaryElement(Parcel in) {
        // readValue pairs with writeValue in writeToParcel and gives back null when null was
        // written.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        description = in.readString();
        urlFriendlyName = in.readString();
        imagePath = in.readString();
        activeImagePath = in.readString();
    }

    /**
     * Written in the order the Parcel constructor reads.
     */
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

    /**
     * Android looks up a public static field named CREATOR to rebuild parcelled instances, as
     * createTypedArrayList does with it.
     */
    public static final Creator<GameCategoryDictionaryElement> CREATOR = new Creator<GameCategoryDictionaryElement>() {
        @Override
        public GameCategoryDictionaryElement createFromParcel(Parcel in) {
            return new GameCategoryDictionaryElement(in);
        }

        @Override
        public GameCategoryDictionaryElement[] newArray(int size) {
            return new GameCategoryDictionaryElement[size];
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
