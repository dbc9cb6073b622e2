/*
 * Contract for a rooms data source. It gives a non-null list, a lookup by int id and the whole
 * RoomsData, a poller that can be switched on or off and reports an error string, and attach and
 * detach of RoomsUpdateListener.
 */
package com.calbeza.component.components.rooms;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface RoomsDataProvider
{
  @NotNull
  public ArrayList<RoomData> getRoomDataList();

  public String getRoomsPollerError();

  public RoomData getRoomDataForId(int roomId);

  public void setRoomsPollerEnabled(boolean roomsPollerEnabled);

  public boolean isRoomsPollerEnabled();

  public RoomsData getRoomsData();

  public void onAttached(@NotNull RoomsUpdateListener roomsUpdateListener);

  public void onDetached(@NotNull RoomsUpdateListener roomsUpdateListener);
}
