/*
 * Binds a column layout made of two nested sub-layouts, a medium and a small jackpot column, each
 * wrapped in its own binding type. inflate creates the LinearLayout-rooted column. bind locates
 * each nested root by id, delegates to that sub-layout's bind, and builds the holder only when
 * both are found. A missing nested root stops the bind with a NullPointerException naming the
 * resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;

public final class JackpotSliderBottomHalfColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JackpotMediumColumnBinding jackpotMediumCol;

  @NonNull
  public final JackpotSliderJackpotSmallColBinding jackpotSmallCol;

  private JackpotSliderBottomHalfColumnBinding(@NonNull LinearLayout rootView,
      @NonNull JackpotMediumColumnBinding jackpotMediumCol,
      @NonNull JackpotSliderJackpotSmallColBinding jackpotSmallCol) {
    this.rootView = rootView;
    this.jackpotMediumCol = jackpotMediumCol;
    this.jackpotSmallCol = jackpotSmallCol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotSliderBottomHalfColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotSliderBottomHalfColumnBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so root is the column itself. Attaching it afterwards
    // with addView requires a non-null parent.
    View root = inflater.inflate(LayoutIds.jackpot_slider_jackpot_bottom_half_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotSliderBottomHalfColumnBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = com.calbeza.component.ViewIds.jackpot_medium_col;
      View jackpotMediumCol = ViewBindings.findChildViewById(rootView, id);
      if (jackpotMediumCol == null) {
        break missingId;
      }
      // The medium column is bound as soon as it is found, before the small column is checked. Its
      // bind therefore runs even when the small column turns out to be absent and this method then
      // throws.
      JackpotMediumColumnBinding bindingJackpotMediumCol = JackpotMediumColumnBinding.bind(jackpotMediumCol);

      id = com.calbeza.component.ViewIds.jackpot_small_col;
      View jackpotSmallCol = ViewBindings.findChildViewById(rootView, id);
      if (jackpotSmallCol == null) {
        break missingId;
      }
      JackpotSliderJackpotSmallColBinding bindingJackpotSmallCol = JackpotSliderJackpotSmallColBinding.bind(jackpotSmallCol);

      // The root is cast to LinearLayout only here, after both lookups succeed.
      return new JackpotSliderBottomHalfColumnBinding((LinearLayout) rootView, bindingJackpotMediumCol,
          bindingJackpotSmallCol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
