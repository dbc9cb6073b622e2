/*
 * Holds one eligible game, its token and pod image path, filled by Gson through the
 * @SerializedName keys, and lets it travel through a Parcel. The protected Parcel constructor
 * reads the two strings in the order writeToParcel writes them, and CREATOR hands that constructor
 * to Android's Parcelable machinery.
 */
package com.calbeza.component.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game an offer can be played on (eligible_games of the offers service): its token and the
 * image of its pod.
 */
public class EligibleGame implements Parcelable {

    @SerializedName("gameToken")
    private String gameToken;
    @SerializedName("eligibleImagePath")
    private String eligibleImagePath;

    /**
     * When a no-argument constructor exists, Gson calls it and then sets the fields by reflection.
     */
    public EligibleGame() {
    }

    /**
     * Reads the token first and then the image path; changing this order without changing
     * writeToParcel would swap the two values.
     */
    protected EligibleGame(Parcel in) {
        gameToken = in.readString();
        eligibleImagePath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(gameToken);
        out.writeString(eligibleImagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EligibleGame> CREATOR = new Creator<EligibleGame>() {
        @Override
        public EligibleGame createFromParcel(Parcel in) {
            return new EligibleGame(in);
        }

        @Override
        public EligibleGame[] newArray(int size) {
            return new EligibleGame[size];
        }
    };

    public String getGameToken() {
        return gameToken;
    }

    public String getEligibleImagePath() {
        return eligibleImagePath;
    }
}
