/*
 * Gives typed access to the feature container layout, whose LinearLayout root holds one required
 * text view. Inflating goes through bind, which finds the text view by ID or throws an exception
 * naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/** Features container layout */
public final class FeatureContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Game information feature text */
  @NonNull
  public final TextView gameFeatureText;

  private FeatureContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameFeatureText) {
    this.rootView = rootView;
    this.gameFeatureText = gameFeatureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the call returns the layout's own root. A
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.casino_game_info_feature_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.gameFeatureText;
      // The lookup searches the root's descendants. A null result means the layout lacks this
      // view, and the break leads to the exception below.
      TextView gameFeatureText = ViewBindings.findChildViewById(rootView, id);
      if (gameFeatureText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FeatureContainerBinding((LinearLayout) rootView, gameFeatureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
