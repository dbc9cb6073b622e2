/*
 * Holds one help link, its title and URL, read by Gson through the @SerializedName keys, and makes
 * it Parcelable. The Parcel constructor and writeToParcel move the same two strings in the same
 * order, and CREATOR is the static entry Android uses to rebuild instances and arrays.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A link of the core content (the footer's help links): its title and the page it opens.
 */
public class FeedItemActions implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public FeedItemActions() {
    }

    /**
     * The read order must match writeToParcel: title first, then url; a null written on either
     * side comes back as null.
     */
    protected FeedItemActions(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedItemActions> CREATOR = new Creator<FeedItemActions>() {
        @Override
        public FeedItemActions createFromParcel(Parcel in) {
            return new FeedItemActions(in);
        }

        @Override
        public FeedItemActions[] newArray(int size) {
            return new FeedItemActions[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
