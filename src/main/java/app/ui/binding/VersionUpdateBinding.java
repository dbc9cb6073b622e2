/*
 * Binds the version update screen: a ConstraintLayout root with an update button, four Guideline
 * helpers, a progress bar, a new-version text view and a FrameLayout holding logos. bind looks up
 * eight children by ID in order and throws a NullPointerException naming the first one absent. The
 * root itself is exposed a second time as scrollView, with no lookup. inflate builds the tree and
 * sends its root through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/** Version update layout */
public final class VersionUpdateBinding implements ViewBinding {
  /**
   * Same object as scrollView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonUpdateNow;

  /**
   * Guidelines are ConstraintLayout positioning helpers. They are bound here like any other child,
   * so they must exist in the layout or bind throws.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineLogos;

  @NonNull
  public final Guideline guidelineMessageEnd;

  @NonNull
  public final Guideline guidelineMessageStart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextView textViewNewVersion;

  @NonNull
  public final FrameLayout viewGroupLogos;

  private VersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonUpdateNow, @NonNull Guideline guidelineCenterVertical,
      @NonNull Guideline guidelineLogos, @NonNull Guideline guidelineMessageEnd,
      @NonNull Guideline guidelineMessageStart, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout scrollView, @NonNull TextView textViewNewVersion,
      @NonNull FrameLayout viewGroupLogos) {
    this.rootView = rootView;
    this.buttonUpdateNow = buttonUpdateNow;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineLogos = guidelineLogos;
    this.guidelineMessageEnd = guidelineMessageEnd;
    this.guidelineMessageStart = guidelineMessageStart;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textViewNewVersion = textViewNewVersion;
    this.viewGroupLogos = viewGroupLogos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so its own root is returned and bound. addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.version_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup so that a break reports the right name. For example, if the
      // button is present but guidelineLogos is absent, the message names ViewIds.guidelineLogos.
      id = ViewIds.buttonUpdateNow;
      AppCompatButton buttonUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateNow == null) {
        break missingId;
      }

      id = ViewIds.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = ViewIds.guidelineLogos;
      Guideline guidelineLogos = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogos == null) {
        break missingId;
      }

      // These two IDs use underscore names while their fields do not. Each field is matched to its
      // ID only through these assignments.
      id = ViewIds.guideline_message_end;
      Guideline guidelineMessageEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageEnd == null) {
        break missingId;
      }

      id = ViewIds.guideline_message_start;
      Guideline guidelineMessageStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageStart == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is reused as scrollView without a search, so this step never reaches the
      // missing-ID path. id keeps ViewIds.progressBar until the next assignment.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = ViewIds.textViewNewVersion;
      TextView textViewNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewVersion == null) {
        break missingId;
      }

      id = ViewIds.viewGroupLogos;
      FrameLayout viewGroupLogos = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLogos == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as scrollView. The cast fails if the
      // root is not a ConstraintLayout.
      return new VersionUpdateBinding((ConstraintLayout) rootView, buttonUpdateNow,
          guidelineCenterVertical, guidelineLogos, guidelineMessageEnd, guidelineMessageStart,
          progressBar, scrollView, textViewNewVersion, viewGroupLogos);
    }
    // Built only after a break, from the ID of the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
