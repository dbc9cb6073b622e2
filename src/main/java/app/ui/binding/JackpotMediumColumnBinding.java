/*
 * Binds the jackpot_slider_jackpot_medium_col layout, a RelativeLayout with a label TextView and a
 * value TextView. inflate creates the views and passes the root to bind. bind resolves both
 * children by ID in order and either builds the binding or throws a NullPointerException naming
 * the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JackpotMediumColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewJackpotMedium;

  @NonNull
  public final TextView textViewJackpotMediumValue;

  private JackpotMediumColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewJackpotMedium, @NonNull TextView textViewJackpotMediumValue) {
    this.rootView = rootView;
    this.textViewJackpotMedium = textViewJackpotMedium;
    this.textViewJackpotMediumValue = textViewJackpotMediumValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotMediumColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotMediumColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params and leaves attaching to the step below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.jackpot_slider_jackpot_medium_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotMediumColumnBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only textViewJackpotMedium is reported, because the block is
    // left at its check.
    missingId: {
      id = ViewIds.textViewJackpotMedium;
      TextView textViewJackpotMedium = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotMedium == null) {
        break missingId;
      }

      id = ViewIds.textViewJackpotMediumValue;
      TextView textViewJackpotMediumValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotMediumValue == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root type shows up as ClassCastException
      // only when both children exist.
      return new JackpotMediumColumnBinding((RelativeLayout) rootView, textViewJackpotMedium,
          textViewJackpotMediumValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
