/*
 * Inflates or wraps the application_error layout and resolves its four guidelines, its text view
 * and its logo frame into final fields, so callers reach each view without repeated lookups. A
 * caller either uses an inflate overload, which builds the view tree and then delegates to bind,
 * or calls bind directly on a tree it already holds. bind checks each required child in a fixed
 * order and throws with the resource name of the first one that is absent, so a returned instance
 * has every field set. The root ConstraintLayout is exposed twice, through getRoot and as
 * scrollView.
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
import androidx.constraintlayout.widget.Guideline;

import com.calbeza.component.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the application_error layout.
 */
public final class ApplicationErrorBinding implements ViewBinding {
  /**
   * Same object as scrollView, because bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLogos;

  @NonNull
  public final Guideline guidelineMessageEnd;

  @NonNull
  public final Guideline guidelineMessageStart;

  @NonNull
  public final Guideline guidelineMessagesViewGroup;

  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextView textViewUnavailable;

  @NonNull
  public final FrameLayout viewGroupLogos;

  private ApplicationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLogos, @NonNull Guideline guidelineMessageEnd,
      @NonNull Guideline guidelineMessageStart, @NonNull Guideline guidelineMessagesViewGroup,
      @NonNull ConstraintLayout scrollView, @NonNull TextView textViewUnavailable,
      @NonNull FrameLayout viewGroupLogos) {
    this.rootView = rootView;
    this.guidelineLogos = guidelineLogos;
    this.guidelineMessageEnd = guidelineMessageEnd;
    this.guidelineMessageStart = guidelineMessageStart;
    this.guidelineMessagesViewGroup = guidelineMessagesViewGroup;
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
  public static ApplicationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so the parent only supplies layout params, and the view
   * is added by hand below only when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ApplicationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.application_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if guideline_logos is found but guideline_message_end is not, the error names
    // guideline_message_end. When several views are absent, the lookup order decides which one is
    // reported.
    missingId: {
      id = R.id.guideline_logos;
      Guideline guidelineLogos = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogos == null) {
        break missingId;
      }

      id = R.id.guideline_message_end;
      Guideline guidelineMessageEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageEnd == null) {
        break missingId;
      }

      id = R.id.guideline_message_start;
      Guideline guidelineMessageStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageStart == null) {
        break missingId;
      }

      id = R.id.guideline_messages_viewGroup;
      Guideline guidelineMessagesViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessagesViewGroup == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = R.id.textViewUnavailable;
      TextView textViewUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnavailable == null) {
        break missingId;
      }

      id = R.id.viewGroupLogos;
      FrameLayout viewGroupLogos = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLogos == null) {
        break missingId;
      }

      return new ApplicationErrorBinding(scrollView, guidelineLogos,
          guidelineMessageEnd, guidelineMessageStart, guidelineMessagesViewGroup,
          scrollView, textViewUnavailable, viewGroupLogos);
    }
    // Only reachable through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
