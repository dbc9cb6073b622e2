/*
 * Holds typed references into the bingo_room layout: its LinearLayout root and the RoomPodItem
 * inside it. Both inflate overloads build the view tree and pass it to bind. bind finds the one
 * required child and returns the holder, or throws a NullPointerException naming the ID that was
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.components.rooms.pod.RoomPodItem;

public final class BingoRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoomPodItem roomPodItem;

  private BingoRoomBinding(@NonNull LinearLayout rootView, @NonNull RoomPodItem roomPodItem) {
    this.rootView = rootView;
    this.roomPodItem = roomPodItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BingoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BingoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // Attaching is done by hand below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.bingo_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BingoRoomBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and leaves id holding the ID that failed,
    // which the error below reports.
    missingId: {
      id = ViewIds.roomPodItem;
      RoomPodItem roomPodItem = ViewBindings.findChildViewById(rootView, id);
      if (roomPodItem == null) {
        break missingId;
      }

      return new BingoRoomBinding((LinearLayout) rootView, roomPodItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
