/*
 * Binds the rooms page: a ConstraintLayout root holding an error container with title and
 * description, a progress bar container with spinner, a RecyclerView grid of rooms and a sort
 * header. bind resolves seven children by ID in order and stops at the first one missing, throwing
 * a NullPointerException that names it. The sort header is found as a plain View and wrapped by
 * BingoRoomsHeaderBinding.bind, so its field holds a nested binding rather than the view itself.
 * Callers read the public fields directly after inflate or bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/** Rooms Page layout */
public final class RoomsPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Error container layout */
  @NonNull
  public final FrameLayout childErrorContainer;

  /** Waiting progress bar layout */
  @NonNull
  public final FrameLayout progressBarContainer;

  /** Waiting spinner in the progress bar */
  @NonNull
  public final ProgressBar progressBarSpinner;

  /** Grid that contains the rooms */
  @NonNull
  public final RecyclerView roomsPageGridRecycler;

  /** Rooms Page Sort Header */
  @NonNull
  public final BingoRoomsHeaderBinding roomsPageSortHeader;

  /** Description of an error */
  @NonNull
  public final TextView textViewErrorDescription;

  /** Title of an error */
  @NonNull
  public final TextView textViewErrorTitle;

  private RoomsPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout childErrorContainer, @NonNull FrameLayout progressBarContainer,
      @NonNull ProgressBar progressBarSpinner, @NonNull RecyclerView roomsPageGridRecycler,
      @NonNull BingoRoomsHeaderBinding roomsPageSortHeader,
      @NonNull TextView textViewErrorDescription, @NonNull TextView textViewErrorTitle) {
    this.rootView = rootView;
    this.childErrorContainer = childErrorContainer;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.roomsPageGridRecycler = roomsPageGridRecycler;
    this.roomsPageSortHeader = roomsPageSortHeader;
    this.textViewErrorDescription = textViewErrorDescription;
    this.textViewErrorTitle = textViewErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsPageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only supplies layout parameters here. Attaching is done below so that
    // bind receives the inflated root; that step needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.rooms_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the exception path names whichever of the seven IDs returned
      // null. If only the spinner is missing, the message names ViewIds.progressBarSpinner.
      id = ViewIds.childErrorContainer;
      FrameLayout childErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (childErrorContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBarSpinner;
      ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      id = ViewIds.roomsPageGridRecycler;
      RecyclerView roomsPageGridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (roomsPageGridRecycler == null) {
        break missingId;
      }

      // Looked up as a generic View, because the stored field is the header's own binding rather
      // than a view.
      id = ViewIds.roomsPageSortHeader;
      View roomsPageSortHeader = ViewBindings.findChildViewById(rootView, id);
      if (roomsPageSortHeader == null) {
        break missingId;
      }
      // Runs only after the header view is found, so a missing header is reported by this block,
      // not by the nested binding.
      BingoRoomsHeaderBinding binding_roomsPageSortHeader = BingoRoomsHeaderBinding.bind(roomsPageSortHeader);

      // The error title and description are sought after the header, so they are checked only if
      // every earlier view was found.
      id = ViewIds.textViewErrorDescription;
      TextView textViewErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorDescription == null) {
        break missingId;
      }

      id = ViewIds.textViewErrorTitle;
      TextView textViewErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; the nested header binding is
      // stored in place of the header view.
      return new RoomsPageBinding((ConstraintLayout) rootView, childErrorContainer,
          progressBarContainer, progressBarSpinner, roomsPageGridRecycler,
          binding_roomsPageSortHeader, textViewErrorDescription, textViewErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
