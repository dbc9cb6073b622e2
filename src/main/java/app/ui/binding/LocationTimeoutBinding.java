/*
 * Gives typed access to the views of the location_timeout layout. inflate builds the view tree
 * from LayoutIds.location_timeout and hands its root to bind. bind finds each required child by id
 * and passes them all to the private constructor. The object only holds references that are set
 * once, so callers read the public final fields and show getRoot. If any required view is absent,
 * bind throws before an instance exists, and the message names the missing resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationTimeoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonTryAgain;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLogos;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it refers to the same view as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextView textViewUnavailable;

  @NonNull
  public final FrameLayout viewGroupLogos;

  private LocationTimeoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonTryAgain, @NonNull Guideline guidelineCenterVertical,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineLogos,
      @NonNull Guideline guidelineStart, @NonNull ConstraintLayout scrollView,
      @NonNull TextView textViewUnavailable, @NonNull FrameLayout viewGroupLogos) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLogos = guidelineLogos;
    this.guidelineStart = guidelineStart;
    this.scrollView = scrollView;
    this.textViewUnavailable = textViewUnavailable;
    this.viewGroupLogos = viewGroupLogos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.location_timeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationTimeoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, with id still holding
    // the id being searched. Reaching the return inside means every view was found.
    missingId: {
      id = ViewIds.buttonTryAgain;
      AppCompatButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = ViewIds.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.guidelineLogos;
      Guideline guidelineLogos = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogos == null) {
        break missingId;
      }

      id = ViewIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first five lookups have succeeded.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = ViewIds.textViewUnavailable;
      TextView textViewUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnavailable == null) {
        break missingId;
      }

      id = ViewIds.viewGroupLogos;
      FrameLayout viewGroupLogos = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLogos == null) {
        break missingId;
      }

      return new LocationTimeoutBinding((ConstraintLayout) rootView, buttonTryAgain,
          guidelineCenterVertical, guidelineEnd, guidelineLogos, guidelineStart, scrollView,
          textViewUnavailable, viewGroupLogos);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if the buttonTryAgain lookup came back null, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
