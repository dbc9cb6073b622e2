/*
 * Binds the pre_game_dialog_offer_claimed_area layout, whose LinearLayout root doubles as the
 * offerClaimedArea field alongside an image child and a text child. inflate builds the tree and
 * routes it to bind, which checks the two children by id and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OfferClaimedAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewOfferClaimed;

  /**
   * Holds the same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final LinearLayout offerClaimedArea;

  @NonNull
  public final TextView textViewOfferClaimed;

  private OfferClaimedAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewOfferClaimed, @NonNull LinearLayout offerClaimedArea,
      @NonNull TextView textViewOfferClaimed) {
    this.rootView = rootView;
    this.imageViewOfferClaimed = imageViewOfferClaimed;
    this.offerClaimedArea = offerClaimedArea;
    this.textViewOfferClaimed = textViewOfferClaimed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferClaimedAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferClaimedAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false limits parent, if any, to supplying LayoutParams and makes the call return the
    // inflated root.
    View root = inflater.inflate(LayoutIds.pre_game_dialog_offer_claimed_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferClaimedAreaBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.imageViewOfferClaimed;
      ImageView imageViewOfferClaimed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOfferClaimed == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById searches only
      // beneath rootView and would not match the root's own id. id is left unchanged, and a root
      // that is not a LinearLayout fails here with ClassCastException.
      LinearLayout offerClaimedArea = (LinearLayout) rootView;

      id = ViewIds.textViewOfferClaimed;
      TextView textViewOfferClaimed = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferClaimed == null) {
        break missingId;
      }

      return new OfferClaimedAreaBinding((LinearLayout) rootView, imageViewOfferClaimed,
          offerClaimedArea, textViewOfferClaimed);
    }
    // If textViewOfferClaimed is missing, id was last set to ViewIds.textViewOfferClaimed, since
    // the root step does not touch it, so that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
