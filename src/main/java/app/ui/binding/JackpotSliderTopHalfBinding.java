/*
 * Binds one page of the jackpot slider's top half: a LinearLayout root holding a logo image and
 * two text views for the large jackpot label and value. bind looks these up by ID in order and
 * aborts with a NullPointerException naming the first missing ID. The root is reused as the field
 * named jackpotSliderJackpotBottomHalfColumn.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/** Page of top half slider view */
public final class JackpotSliderTopHalfBinding implements ViewBinding {
  /**
   * Shares its object with jackpotSliderJackpotBottomHalfColumn.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout jackpotSliderJackpotBottomHalfColumn;

  @NonNull
  public final TextView textViewJackpotLarge;

  @NonNull
  public final TextView textViewJackpotLargeValue;

  private JackpotSliderTopHalfBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewLogo,
      @NonNull LinearLayout jackpotSliderJackpotBottomHalfColumn,
      @NonNull TextView textViewJackpotLarge, @NonNull TextView textViewJackpotLargeValue) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.jackpotSliderJackpotBottomHalfColumn = jackpotSliderJackpotBottomHalfColumn;
    this.textViewJackpotLarge = textViewJackpotLarge;
    this.textViewJackpotLargeValue = textViewJackpotLargeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotSliderTopHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotSliderTopHalfBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. The root is attached separately, so
    // the inflated view, not the parent, is bound.
    View root = inflater.inflate(LayoutIds.jackpot_slider_jackpot_top_half_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotSliderTopHalfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and a later view is sought only if every earlier one was
      // found.
      id = ViewIds.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // Taken straight from the root, so it needs no ID and never triggers the missing-ID path. id
      // stays at ViewIds.imageViewLogo until the next lookup.
      LinearLayout jackpotSliderJackpotBottomHalfColumn = (LinearLayout) rootView;

      id = ViewIds.textViewJackpotLarge;
      TextView textViewJackpotLarge = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotLarge == null) {
        break missingId;
      }

      id = ViewIds.textViewJackpotLargeValue;
      TextView textViewJackpotLargeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotLargeValue == null) {
        break missingId;
      }

      // Both the root argument and the bottom-half column argument are the same LinearLayout.
      return new JackpotSliderTopHalfBinding((LinearLayout) rootView, imageViewLogo,
          jackpotSliderJackpotBottomHalfColumn, textViewJackpotLarge, textViewJackpotLargeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
