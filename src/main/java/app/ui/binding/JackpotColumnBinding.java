/*
 * Binds a LinearLayout column built from two included sections, a bottom half and a top half, each
 * wrapped in its own binding class. bind finds each include root by id, bottom half first, and
 * hands it straight to that section's bind. A view missing inside either section therefore
 * surfaces from the nested bind. The column exposes no plain child views, only the two nested
 * bindings and its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JackpotColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JackpotSliderBottomHalfColumnBinding jackpotBottomHalfColumn;

  @NonNull
  public final JackpotSliderTopHalfBinding jackpotTopHalfColumn;

  private JackpotColumnBinding(@NonNull LinearLayout rootView,
      @NonNull JackpotSliderBottomHalfColumnBinding jackpotBottomHalfColumn,
      @NonNull JackpotSliderTopHalfBinding jackpotTopHalfColumn) {
    this.rootView = rootView;
    this.jackpotBottomHalfColumn = jackpotBottomHalfColumn;
    this.jackpotTopHalfColumn = jackpotTopHalfColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the column root that bind expects, even when a
    // parent is given.
    View root = inflater.inflate(LayoutIds.jackpot_slider_jackpot_column, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return JackpotColumnBinding.bind(root);
  }

  @NonNull
  public static JackpotColumnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The bottom half is looked up before the top half, so if both are missing, the exception
    // names jackpot_bottom_half_column.
    missingId: {
      id = ViewIds.jackpot_bottom_half_column;
      View jackpotBottomHalfColumn = ViewBindings.findChildViewById(rootView, id);
      if (jackpotBottomHalfColumn == null) {
        break missingId;
      }
      // Built only after the include was found, so the nested bind always receives a non-null
      // view.
      JackpotSliderBottomHalfColumnBinding binding_jackpotBottomHalfColumn = JackpotSliderBottomHalfColumnBinding.bind(jackpotBottomHalfColumn);

      id = ViewIds.jackpot_top_half_column;
      View jackpotTopHalfColumn = ViewBindings.findChildViewById(rootView, id);
      if (jackpotTopHalfColumn == null) {
        break missingId;
      }
      // Runs after the bottom half binding is complete, so a failure inside the top half means the
      // bottom half was already found and bound.
      JackpotSliderTopHalfBinding binding_jackpotTopHalfColumn = JackpotSliderTopHalfBinding.bind(jackpotTopHalfColumn);

      // The cast requires the inflated root to be a LinearLayout.
      return new JackpotColumnBinding((LinearLayout) rootView, binding_jackpotBottomHalfColumn,
          binding_jackpotTopHalfColumn);
    }
    // Converts the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
