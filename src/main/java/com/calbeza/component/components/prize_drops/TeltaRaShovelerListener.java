/*
 * Callback that takes a non-null TeltaRaShovelerResponse when it is updated; the parameter is
 * named teltaRaGameState.
 */
package com.calbeza.component.components.prize_drops;

import org.jetbrains.annotations.NotNull;

import app.teltara.model.TeltaRaShovelerResponse;

public interface TeltaRaShovelerListener
{
  public void onTeltaRaShovelerUpdated(@NotNull TeltaRaShovelerResponse teltaRaGameState);
}
