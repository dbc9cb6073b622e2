/*
 * Adapter item that describes one searchable game as mutable properties, each read by a getter and
 * written by a matching setter. Every value is a reference or boxed type, so any of them may be
 * null, and callers that unbox an Integer or Boolean result must check it first. The two Boolean
 * flags are read through isFeatured and isNew but written through setFeatured and setNew.
 */
package com.calbeza.component.components.search;

import java.util.List;

import com.calbeza.component.adapter_framework.AdapterItem;

public interface SearchGame extends AdapterItem {
    String getBaseImageName();

    Integer getCategoryId();

    String getCopyright();

    String getDebugName();

    String getExclusiveImagePath();

    List<String> getFeatures();

    Integer getGameId();

    String getGameName();

    String getGameToken();

    Boolean getHasCharacter();

    String getJackpotCode();

    /**
     * Lines, like reels, are held as text rather than as a number, so any arithmetic needs parsing
     * first.
     */
    String getLines();

    Integer getProviderRegionId();

    String getReels();

    Integer getRegulatedZoneId();

    String getSgpImagePath();

    String getVolatilityValue();

    Boolean isFeatured();

    Boolean isNew();

    void setBaseImageName(String baseImageName);

    void setCategoryId(Integer categoryId);

    void setCopyright(String copyright);

    void setDebugName(String debugName);

    void setExclusiveImagePath(String exclusiveImagePath);

    void setFeatured(Boolean featured);

    void setFeatures(List<String> features);

    void setGameId(Integer gameId);

    void setGameName(String gameName);

    void setGameToken(String gameToken);

    void setHasCharacter(Boolean hasCharacter);

    void setJackpotCode(String jackpotCode);

    void setLines(String lines);

    void setNew(Boolean isNew);

    void setProviderRegionId(Integer providerRegionId);

    void setReels(String reels);

    void setRegulatedZoneId(Integer regulatedZoneId);

    void setSgpImagePath(String sgpImagePath);

    void setVolatilityValue(String volatilityValue);
}
