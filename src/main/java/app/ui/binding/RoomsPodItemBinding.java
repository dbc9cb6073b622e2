/*
 * Wraps the rooms_pod_item layout in typed references. inflate builds the tree, and bind resolves
 * each required view by id in a fixed order before the private constructor stores them. Two
 * children are included sub-layouts. For each, bind passes the found container view to that
 * sub-layout's binding class and keeps the resulting binding object instead of the raw view.
 * Binding is all-or-nothing: the first absent id ends it with an exception naming that id. The
 * nested binds run mid-sequence, so any exception they throw propagates before later lookups run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.DualDropTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomsPodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomsPodCountdownBinding countdownContainerView;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View imageViewGradient;

  @NonNull
  public final LinearLayout infoTextContainer;

  @NonNull
  public final TextView jackpotTextView;

  @NonNull
  public final RoomsPodInfoBinding layoutRoomsPodInfoContainer;

  @NonNull
  public final DualDropTextView linkButtonDualDropTextView;

  @NonNull
  public final ConstraintLayout roomPodTagContainer;

  @NonNull
  public final ImageView roomPodTagImageView;

  @NonNull
  public final CardView roomsPodCardView;

  @NonNull
  public final ConstraintLayout roomsPodContainer;

  @NonNull
  public final ImageView roomsPodImageView;

  @NonNull
  public final AppCompatButton roundedButton;

  @NonNull
  public final TextView textViewRollOn;

  @NonNull
  public final TextView textViewRoomName;

  @NonNull
  public final TextView textViewRoomType;

  @NonNull
  public final TextView textViewXToGo;

  private RoomsPodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomsPodCountdownBinding countdownContainerView, @NonNull View imageViewGradient,
      @NonNull LinearLayout infoTextContainer, @NonNull TextView jackpotTextView,
      @NonNull RoomsPodInfoBinding layoutRoomsPodInfoContainer,
      @NonNull DualDropTextView linkButtonDualDropTextView,
      @NonNull ConstraintLayout roomPodTagContainer, @NonNull ImageView roomPodTagImageView,
      @NonNull CardView roomsPodCardView, @NonNull ConstraintLayout roomsPodContainer,
      @NonNull ImageView roomsPodImageView, @NonNull AppCompatButton roundedButton,
      @NonNull TextView textViewRollOn, @NonNull TextView textViewRoomName,
      @NonNull TextView textViewRoomType, @NonNull TextView textViewXToGo) {
    this.rootView = rootView;
    this.countdownContainerView = countdownContainerView;
    this.imageViewGradient = imageViewGradient;
    this.infoTextContainer = infoTextContainer;
    this.jackpotTextView = jackpotTextView;
    this.layoutRoomsPodInfoContainer = layoutRoomsPodInfoContainer;
    this.linkButtonDualDropTextView = linkButtonDualDropTextView;
    this.roomPodTagContainer = roomPodTagContainer;
    this.roomPodTagImageView = roomPodTagImageView;
    this.roomsPodCardView = roomsPodCardView;
    this.roomsPodContainer = roomsPodContainer;
    this.roomsPodImageView = roomsPodImageView;
    this.roundedButton = roundedButton;
    this.textViewRollOn = textViewRollOn;
    this.textViewRoomName = textViewRoomName;
    this.textViewRoomType = textViewRoomType;
    this.textViewXToGo = textViewXToGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsPodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsPodItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and the manual addView below requires a non-null parent.
    View root = inflater.inflate(LayoutIds.rooms_pod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsPodItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = ViewIds.countdownContainerView;
      // Fetched as a plain View and only checked for null. Its subtree is then given to
      // RoomsPodCountdownBinding.bind, which is never reached if the container is absent.
      View countdownContainerView = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainerView == null) {
        break missingId;
      }
      // Runs between lookups, so an exception from it leaves this method before any later id is
      // checked. That exception also bypasses the missing-id message built below.
      RoomsPodCountdownBinding binding_countdownContainerView = RoomsPodCountdownBinding.bind(countdownContainerView);

      id = ViewIds.imageViewGradient;
      View imageViewGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGradient == null) {
        break missingId;
      }

      id = ViewIds.infoTextContainer;
      LinearLayout infoTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoTextContainer == null) {
        break missingId;
      }

      id = ViewIds.jackpotTextView;
      TextView jackpotTextView = ViewBindings.findChildViewById(rootView, id);
      if (jackpotTextView == null) {
        break missingId;
      }

      id = ViewIds.layoutRoomsPodInfoContainer;
      View layoutRoomsPodInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomsPodInfoContainer == null) {
        break missingId;
      }
      // Same pattern as the countdown container: the raw view is replaced by the binding that
      // RoomsPodInfoBinding.bind builds from it.
      RoomsPodInfoBinding binding_layoutRoomsPodInfoContainer = RoomsPodInfoBinding.bind(layoutRoomsPodInfoContainer);

      id = ViewIds.linkButtonDualDropTextView;
      // A view with this id that is not a DualDropTextView fails here with ClassCastException from
      // the inferred return type, not with the missing-view error.
      DualDropTextView linkButtonDualDropTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkButtonDualDropTextView == null) {
        break missingId;
      }

      id = ViewIds.roomPodTagContainer;
      ConstraintLayout roomPodTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomPodTagContainer == null) {
        break missingId;
      }

      id = ViewIds.roomPodTagImageView;
      ImageView roomPodTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomPodTagImageView == null) {
        break missingId;
      }

      id = ViewIds.roomsPodCardView;
      CardView roomsPodCardView = ViewBindings.findChildViewById(rootView, id);
      if (roomsPodCardView == null) {
        break missingId;
      }

      id = ViewIds.roomsPodContainer;
      ConstraintLayout roomsPodContainer = ViewBindings.findChildViewById(rootView, id);
      if (roomsPodContainer == null) {
        break missingId;
      }

      id = ViewIds.roomsPodImageView;
      ImageView roomsPodImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomsPodImageView == null) {
        break missingId;
      }

      id = ViewIds.roundedButton;
      AppCompatButton roundedButton = ViewBindings.findChildViewById(rootView, id);
      if (roundedButton == null) {
        break missingId;
      }

      id = ViewIds.textViewRollOn;
      TextView textViewRollOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewRollOn == null) {
        break missingId;
      }

      id = ViewIds.textViewRoomName;
      TextView textViewRoomName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomName == null) {
        break missingId;
      }

      id = ViewIds.textViewRoomType;
      TextView textViewRoomType = ViewBindings.findChildViewById(rootView, id);
      if (textViewRoomType == null) {
        break missingId;
      }

      id = ViewIds.textViewXToGo;
      TextView textViewXToGo = ViewBindings.findChildViewById(rootView, id);
      if (textViewXToGo == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all sixteen children were bound.
      return new RoomsPodItemBinding((ConstraintLayout) rootView, binding_countdownContainerView,
          imageViewGradient, infoTextContainer, jackpotTextView, binding_layoutRoomsPodInfoContainer,
          linkButtonDualDropTextView, roomPodTagContainer, roomPodTagImageView, roomsPodCardView,
          roomsPodContainer, roomsPodImageView, roundedButton, textViewRollOn, textViewRoomName,
          textViewRoomType, textViewXToGo);
    }
    // Reached only through a break. getResourceName converts the failing id to its full resource
    // name; a null textViewXToGo lookup, for example, puts that id's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
