/*
 * Callback for a rooms update that carries whether it is an error state.
 */
package com.calbeza.component.components.rooms;

public interface RoomsUpdateListener
{
  public void onRoomsUpdated(boolean errorState);
}
