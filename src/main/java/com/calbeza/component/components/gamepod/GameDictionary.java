/*
 * Holds one game's details in boxed fields, so any value the data lacks stays null, and carries
 * them through an Android Parcel. writeToParcel writes the fields in one fixed sequence, and the
 * protected Parcel constructor, reached only through CREATOR, reads them back in that same
 * sequence. The two lists must stay in step field for field. Most getters and setters implement
 * SearchGame; the returnToPlayer pair has no @Override.
 */
package com.calbeza.component.components.gamepod;

import android.os.Parcel;
import android.os.Parcelable;

import com.calbeza.component.components.search.SearchGame;

import java.util.List;

/**
 * One game of the games/all feed (parsed by Gson under these field names), shown as a game pod and
 * passed between screens in bundles under "GAME_DICTIONARY_KEY".
 */
public class GameDictionary implements SearchGame, Parcelable {

    /**
     * Integer and Boolean rather than int and boolean, so an unset value is null; the parcel code
     * uses writeValue and readValue for these because that pair keeps null, which writeInt and
     * writeByte could not.
     */
    private Integer gameId;
    private String gameName;
    private String gameToken;
    private Integer categoryId;
    private Boolean isNew;
    private Boolean featured;
    private String sgpImagePath;
    private String exclusiveImagePath;
    private String baseImageName;
    private Boolean hasCharacter;
    private String copyright;
    private String debugName;
    private Integer providerRegionId;
    private Integer regulatedZoneId;
    private String jackpotCode;
    /**
     * Parcelled with writeStringList and createStringArrayList, which keep a null list null on the
     * way back.
     */
    private List<String> features;
    private String returnToPlayer;
    private String volatilityValue;
    private String reels;
    private String lines;

    /**
     * Leaves every field null; the setters fill it in field by field.
     */
    public GameDictionary() {
    }

    /**
     * Each read must match the write at the same place in writeToParcel, both in kind (readValue
     * against writeValue, readString against writeString) and in order. Reordering one side shifts
     * every later field. For example, if only this side swapped reels and lines, a game with reels
     * "5" and lines "20" would come back with reels "20" and lines "5". Because both are strings,
     * nothing would fail; the values would just be wrong.
     */
    protected GameDictionary(Parcel in) {
        // writeValue puts a type tag before the value, so readValue returns null for a null field
        // and an Integer otherwise, which makes the cast hold while the order matches.
        gameId = (Integer) in.readValue(Integer.class.getClassLoader());
        gameName = in.readString();
        gameToken = in.readString();
        categoryId = (Integer) in.readValue(Integer.class.getClassLoader());
        isNew = (Boolean) in.readValue(Boolean.class.getClassLoader());
        featured = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sgpImagePath = in.readString();
        exclusiveImagePath = in.readString();
        baseImageName = in.readString();
        hasCharacter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        copyright = in.readString();
        debugName = in.readString();
        providerRegionId = (Integer) in.readValue(Integer.class.getClassLoader());
        regulatedZoneId = (Integer) in.readValue(Integer.class.getClassLoader());
        jackpotCode = in.readString();
        // Pairs with writeStringList for features, the only list field.
        features = in.createStringArrayList();
        returnToPlayer = in.readString();
        volatilityValue = in.readString();
        reels = in.readString();
        lines = in.readString();
    }

    /**
     * Written in the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Boxed fields go through writeValue so that null survives; String fields go through
        // writeString, which also carries null.
        out.writeValue(gameId);
        out.writeString(gameName);
        out.writeString(gameToken);
        out.writeValue(categoryId);
        out.writeValue(isNew);
        out.writeValue(featured);
        out.writeString(sgpImagePath);
        out.writeString(exclusiveImagePath);
        out.writeString(baseImageName);
        out.writeValue(hasCharacter);
        out.writeString(copyright);
        out.writeString(debugName);
        out.writeValue(providerRegionId);
        out.writeValue(regulatedZoneId);
        out.writeString(jackpotCode);
        out.writeStringList(features);
        out.writeString(returnToPlayer);
        out.writeString(volatilityValue);
        out.writeString(reels);
        out.writeString(lines);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild the object, for example when
     * GameInfoScreen reads its games back with getParcelableArrayList.
     */
    public static final Creator<GameDictionary> CREATOR = new Creator<GameDictionary>() {
        @Override
        public GameDictionary createFromParcel(Parcel in) {
            return new GameDictionary(in);
        }

        @Override
        public GameDictionary[] newArray(int size) {
            // The array has the requested length and every slot null; the parcel code fills it.
            return new GameDictionary[size];
        }
    };

    @Override
    public Integer getGameId() {
        return gameId;
    }

    @Override
    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    @Override
    public String getGameName() {
        return gameName;
    }

    @Override
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    @Override
    public String getGameToken() {
        return gameToken;
    }

    @Override
    public void setGameToken(String gameToken) {
        this.gameToken = gameToken;
    }

    @Override
    public Integer getCategoryId() {
        return categoryId;
    }

    @Override
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns null when the value is unset; GamePodAdapterDelegate compares it with true, so null
     * shows no new badge.
     */
    @Override
    public Boolean isNew() {
        return isNew;
    }

    @Override
    public void setNew(Boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public Boolean isFeatured() {
        return featured;
    }

    @Override
    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    @Override
    public String getSgpImagePath() {
        return sgpImagePath;
    }

    @Override
    public void setSgpImagePath(String sgpImagePath) {
        this.sgpImagePath = sgpImagePath;
    }

    @Override
    public String getExclusiveImagePath() {
        return exclusiveImagePath;
    }

    @Override
    public void setExclusiveImagePath(String exclusiveImagePath) {
        this.exclusiveImagePath = exclusiveImagePath;
    }

    @Override
    public String getBaseImageName() {
        return baseImageName;
    }

    @Override
    public void setBaseImageName(String baseImageName) {
        this.baseImageName = baseImageName;
    }

    @Override
    public Boolean getHasCharacter() {
        return hasCharacter;
    }

    @Override
    public void setHasCharacter(Boolean hasCharacter) {
        this.hasCharacter = hasCharacter;
    }

    @Override
    public String getCopyright() {
        return copyright;
    }

    @Override
    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    @Override
    public String getDebugName() {
        return debugName;
    }

    @Override
    public void setDebugName(String debugName) {
        this.debugName = debugName;
    }

    @Override
    public Integer getProviderRegionId() {
        return providerRegionId;
    }

    @Override
    public void setProviderRegionId(Integer providerRegionId) {
        this.providerRegionId = providerRegionId;
    }

    @Override
    public Integer getRegulatedZoneId() {
        return regulatedZoneId;
    }

    @Override
    public void setRegulatedZoneId(Integer regulatedZoneId) {
        this.regulatedZoneId = regulatedZoneId;
    }

    @Override
    public String getJackpotCode() {
        return jackpotCode;
    }

    @Override
    public void setJackpotCode(String jackpotCode) {
        this.jackpotCode = jackpotCode;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this game.
     */
    @Override
    public List<String> getFeatures() {
        return features;
    }

    /**
     * Stores the caller's list reference as given; later changes to that list show here.
     */
    @Override
    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public String getReturnToPlayer() {
        return returnToPlayer;
    }

    public void setReturnToPlayer(String returnToPlayer) {
        this.returnToPlayer = returnToPlayer;
    }

    @Override
    public String getVolatilityValue() {
        return volatilityValue;
    }

    @Override
    public void setVolatilityValue(String volatilityValue) {
        this.volatilityValue = volatilityValue;
    }

    /**
     * Reels and lines are kept as text, not numbers, and are parcelled with writeString.
     */
    @Override
    public String getReels() {
        return reels;
    }

    @Override
    public void setReels(String reels) {
        this.reels = reels;
    }

    @Override
    public String getLines() {
        return lines;
    }

    @Override
    public void setLines(String lines) {
        this.lines = lines;
    }
}
