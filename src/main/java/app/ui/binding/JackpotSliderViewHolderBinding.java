/*
 * Binds the jackpot slider view holder layout, where no child is required. bind looks up a
 * background image, a linear layout and two included sections, and wraps each include it finds in
 * its own binding. It stores null for whatever is absent and never throws for a missing child. It
 * also keeps the root as a plain View without casting, so callers must null-check each public
 * field before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JackpotSliderViewHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Not marked NonNull: it is null whenever the inflated layout has no view with this ID.
   */
  public final ImageView imageViewJackpotSliderBackground;

  public final JackpotColumnBinding jackpotSliderJackpotJackpotColumn;

  public final GamePodSliderBinding jsgps;

  public final LinearLayout linearLayoutJackpotSlider;

  private JackpotSliderViewHolderBinding(@NonNull View rootView,
      ImageView imageViewJackpotSliderBackground,
      JackpotColumnBinding jackpotSliderJackpotJackpotColumn,
      GamePodSliderBinding jsgps, LinearLayout linearLayoutJackpotSlider) {
    this.rootView = rootView;
    this.imageViewJackpotSliderBackground = imageViewJackpotSliderBackground;
    this.jackpotSliderJackpotJackpotColumn = jackpotSliderJackpotJackpotColumn;
    this.jsgps = jsgps;
    this.linearLayoutJackpotSlider = linearLayoutJackpotSlider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotSliderViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotSliderViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.jackpot_slider_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotSliderViewHolderBinding bind(@NonNull View rootView) {
    // Every child view here is optional; missing ones stay null
    int id;
    id = ViewIds.imageViewJackpotSliderBackground;
    ImageView imageViewJackpotSliderBackground = ViewBindings.findChildViewById(rootView, id);

    id = ViewIds.jackpot_slider_jackpot_jackpot_column;
    View jackpotSliderJackpotJackpotColumn = ViewBindings.findChildViewById(rootView, id);
    JackpotColumnBinding binding_jackpotSliderJackpotJackpotColumn;
    // The null check comes before binding the include, so an absent include leaves the nested
    // binding null instead of passing null to its bind.
    if (jackpotSliderJackpotJackpotColumn == null) {
      binding_jackpotSliderJackpotJackpotColumn = null;
    } else {
      binding_jackpotSliderJackpotJackpotColumn = JackpotColumnBinding.bind(jackpotSliderJackpotJackpotColumn);
    }

    id = ViewIds.jsgps;
    View jsgps = ViewBindings.findChildViewById(rootView, id);
    GamePodSliderBinding binding_jsgps;
    if (jsgps == null) {
      binding_jsgps = null;
    } else {
      binding_jsgps = GamePodSliderBinding.bind(jsgps);
    }

    id = ViewIds.linearLayoutJackpotSlider;
    LinearLayout linearLayoutJackpotSlider = ViewBindings.findChildViewById(rootView, id);

    // The root is passed uncast, so any view type works as the root of this layout.
    return new JackpotSliderViewHolderBinding(rootView, imageViewJackpotSliderBackground,
        binding_jackpotSliderJackpotJackpotColumn, binding_jsgps, linearLayoutJackpotSlider);
  }
}
