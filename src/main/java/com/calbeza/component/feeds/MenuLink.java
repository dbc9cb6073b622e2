/*
 * Carries one members-menu link between the parsed core content, the menu's adapter (as a
 * DisplayableItem) and Parcels. Gson fills the annotated fields from the content JSON, and the
 * setters let the menu build rows of its own. writeToParcel and the Parcel constructor share one
 * field order, and each enum is written as its ordinal, or -1 for null.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.adapter_framework.DisplayableItem;
import com.calbeza.component.enums.LinkSource;
import com.calbeza.component.enums.LinkType;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A link of the members menu (core content: positionedMenuLinksDictionaryElements,
 * menuRegulatoryLinksDictionaryElements), or one of the rows the menu makes for itself (user info,
 * tabs, logout): its kind, page, title, icon, features (e.g. MessageCount) and position.
 */
public class MenuLink implements DisplayableItem, Parcelable {

    @SerializedName("type")
    private LinkType type;
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;
    @SerializedName("imagePath")
    private String imagePath;
    @SerializedName("features")
    private ArrayList<String> features;
    /**
     * An int, so a link without a position in the JSON keeps 0.
     */
    @SerializedName("position")
    private int position;
    /**
     * Where the link is shown; set by the core content when it hands the links out.
     */
    private LinkSource source;

    public MenuLink() {
    }

    protected MenuLink(Parcel in) {
        int typeOrdinal = in.readInt();
        // Maps the ordinal back through LinkType.values(). Reordering LinkType's constants would
        // therefore decode a parcel written before the change as a different type, and an ordinal
        // past the end throws ArrayIndexOutOfBoundsException.
        type = typeOrdinal == -1 ? null : LinkType.values()[typeOrdinal];
        url = in.readString();
        title = in.readString();
        imagePath = in.readString();
        // A features list written as null comes back as null, not as an empty list.
        features = in.createStringArrayList();
        position = in.readInt();
        int sourceOrdinal = in.readInt();
        // Same ordinal scheme as type, with -1 standing for a link that has no source.
        source = sourceOrdinal == -1 ? null : LinkSource.values()[sourceOrdinal];
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order written here (type, url, title, imagePath, features, position, source) is the
        // order the Parcel constructor reads; each enum is sent as its ordinal so the reader can
        // index values().
        out.writeInt(type == null ? -1 : type.ordinal());
        out.writeString(url);
        out.writeString(title);
        out.writeString(imagePath);
        out.writeStringList(features);
        out.writeInt(position);
        out.writeInt(source == null ? -1 : source.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MenuLink> CREATOR = new Creator<MenuLink>() {
        @Override
        public MenuLink createFromParcel(Parcel in) {
            return new MenuLink(in);
        }

        @Override
        public MenuLink[] newArray(int size) {
            return new MenuLink[size];
        }
    };

    /**
     * The page a link opens; a link without one opens nothing (empty).
     */
    public static String getUrl(String url) {
        // Turns a null URL into an empty string, so callers can test isEmpty() instead of checking
        // for null.
        return url == null ? "" : url;
    }

    public LinkType getType() {
        return type;
    }

    public void setType(LinkType type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        // Stores an ArrayList copy of its own, so later changes to the caller's list do not reach
        // this link; null stays null. getFeatures returns the stored list itself.
        this.features = features == null ? null : new ArrayList<>(features);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public LinkSource getSource() {
        return source;
    }

    public void setSource(LinkSource source) {
        this.source = source;
    }
}
