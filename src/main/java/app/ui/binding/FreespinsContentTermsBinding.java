/*
 * Binds the freespins_content_terms layout, a ConstraintLayout root holding a FrameLayout and a
 * terms TextView. Both inflate methods end in bind, which finds the two children by ID and throws
 * naming the first one missing. The root is cast only after both children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FreespinsContentTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dummyPlayPauseButton;

  @NonNull
  public final TextView termsAndConditionsTextView;

  private FreespinsContentTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dummyPlayPauseButton, @NonNull TextView termsAndConditionsTextView) {
    this.rootView = rootView;
    this.dummyPlayPauseButton = dummyPlayPauseButton;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreespinsContentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreespinsContentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.freespins_content_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreespinsContentTermsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out reports the FrameLayout if
    // it is missing and otherwise the TextView.
    missingId: {
      id = ViewIds.dummyPlayPauseButton;
      FrameLayout dummyPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (dummyPlayPauseButton == null) {
        break missingId;
      }

      id = ViewIds.termsAndConditionsTextView;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      return new FreespinsContentTermsBinding((ConstraintLayout) rootView, dummyPlayPauseButton,
          termsAndConditionsTextView);
    }
    // Only a break from the block reaches this point; the numeric ID is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
