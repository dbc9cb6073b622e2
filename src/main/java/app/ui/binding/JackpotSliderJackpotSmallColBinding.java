/*
 * Binds the jackpot_slider_jackpot_small_col layout: a RelativeLayout root with two required
 * TextViews, textViewJackpotSmall and textViewJackpotSmallValue. Inflation always ends in bind,
 * which finds each TextView among the root's descendants and fails fast on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class JackpotSliderJackpotSmallColBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewJackpotSmall;

  @NonNull
  public final TextView textViewJackpotSmallValue;

  private JackpotSliderJackpotSmallColBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewJackpotSmall, @NonNull TextView textViewJackpotSmallValue) {
    this.rootView = rootView;
    this.textViewJackpotSmall = textViewJackpotSmall;
    this.textViewJackpotSmallValue = textViewJackpotSmallValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotSliderJackpotSmallColBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotSliderJackpotSmallColBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only so the inflater can build LayoutParams; attaching happens
    // in the next step when requested, and a null parent there throws NullPointerException.
    View root = inflater.inflate(LayoutIds.jackpot_slider_jackpot_small_col, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotSliderJackpotSmallColBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.textViewJackpotSmall;
      TextView textViewJackpotSmall = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotSmall == null) {
        break missingId;
      }

      // Reached only when textViewJackpotSmall was found; id is overwritten so a failure below
      // reports this id instead.
      id = ViewIds.textViewJackpotSmallValue;
      TextView textViewJackpotSmallValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotSmallValue == null) {
        break missingId;
      }

      return new JackpotSliderJackpotSmallColBinding((RelativeLayout) rootView,
          textViewJackpotSmall, textViewJackpotSmallValue);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
