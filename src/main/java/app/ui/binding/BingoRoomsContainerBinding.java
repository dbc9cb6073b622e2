/*
 * Exposes the bingo_rooms_container layout as typed fields: the ConstraintLayout root, a nested
 * header binding and the rooms RecyclerView. bind first looks up the header view and wraps it with
 * BingoRoomsHeaderBinding.bind, then finds the RecyclerView. The first lookup that returns null
 * ends the block, and the thrown message names that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class BingoRoomsContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BingoRoomsHeaderBinding playBingoHeader;

  @NonNull
  public final RecyclerView roomsPodRecyclerView;

  private BingoRoomsContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BingoRoomsHeaderBinding playBingoHeader,
      @NonNull RecyclerView roomsPodRecyclerView) {
    this.rootView = rootView;
    this.playBingoHeader = playBingoHeader;
    this.roomsPodRecyclerView = roomsPodRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BingoRoomsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent, so the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BingoRoomsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.bingo_rooms_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BingoRoomsContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.playBingoHeader;
      // The header is looked up as a plain View because the next step wraps it in its own binding
      // instead of storing it directly.
      View playBingoHeader = ViewBindings.findChildViewById(rootView, id);
      if (playBingoHeader == null) {
        break missingId;
      }
      BingoRoomsHeaderBinding binding_playBingoHeader = BingoRoomsHeaderBinding.bind(playBingoHeader);

      // id is reassigned before each lookup. If the RecyclerView is absent, the error therefore
      // reports roomsPodRecyclerView and not the header ID.
      id = ViewIds.roomsPodRecyclerView;
      RecyclerView roomsPodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomsPodRecyclerView == null) {
        break missingId;
      }

      return new BingoRoomsContainerBinding((ConstraintLayout) rootView, binding_playBingoHeader,
          roomsPodRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
