/*
 * Binds the game pod slider layout to a typed object exposing its RecyclerView, slider title and
 * row container. inflate creates the layout and passes the root to bind. bind requires the
 * RecyclerView and then the title, and throws naming the first that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamePodSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same view as rootView; the root layout is the slider row container.
   */
  @NonNull
  public final LinearLayout sliderRowContainer;

  @NonNull
  public final TextView textViewSliderTitle;

  private GamePodSliderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sliderRowContainer, @NonNull TextView textViewSliderTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sliderRowContainer = sliderRowContainer;
    this.textViewSliderTitle = textViewSliderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePodSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePodSliderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind expects; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(LayoutIds.game_pod_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePodSliderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no missing-view check applies to it; the
      // cast throws ClassCastException for a non-LinearLayout root.
      LinearLayout sliderRowContainer = (LinearLayout) rootView;

      id = ViewIds.textViewSliderTitle;
      TextView textViewSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSliderTitle == null) {
        break missingId;
      }

      return new GamePodSliderBinding((LinearLayout) rootView, recyclerView, sliderRowContainer,
          textViewSliderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
