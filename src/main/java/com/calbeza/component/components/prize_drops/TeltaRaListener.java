/*
 * Contract for a source that registers and unregisters TeltaRaStatusListener instances and accepts
 * a teltaRaRequest call.
 */
package com.calbeza.component.components.prize_drops;

import org.jetbrains.annotations.NotNull;

public interface TeltaRaListener
{
  public void onAttached(@NotNull TeltaRaStatusListener listener);

  public void onDetached(@NotNull TeltaRaStatusListener listener);

  public void teltaRaRequest();
}
