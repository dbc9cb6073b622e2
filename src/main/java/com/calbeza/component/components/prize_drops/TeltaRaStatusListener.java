/*
 * Callback that takes the non-null PrizeDropsBannerDisplayableItem on each status update;
 * TeltaRaListener attaches and detaches it.
 */
package com.calbeza.component.components.prize_drops;

import org.jetbrains.annotations.NotNull;

import app.teltara.model.PrizeDropsBannerDisplayableItem;

public interface TeltaRaStatusListener
{
  public void onTeltaRaStatusUpdated(@NotNull PrizeDropsBannerDisplayableItem banner);
}
