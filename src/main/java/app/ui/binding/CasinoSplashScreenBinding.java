/*
 * Wraps the inflated splash-screen layout so callers reach each of its child views through a typed
 * final field instead of repeated lookups. Control runs from either inflate overload into bind,
 * which finds every required child under the root, throws on the first one absent, and hands them
 * all to the private constructor. The root is a ConstraintLayout that is stored twice: once as
 * rootView, which getRoot returns, and once as the public scrollView field. Every field is final
 * and set only at construction, so a binding stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/** A view binding for the {@link LayoutIds#casino_splash_screen} layout. */
public final class CasinoSplashScreenBinding implements ViewBinding {

  /** The root view. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view bound at ID {@link ViewIds#button_settings}. */
  @NonNull
  public final AppCompatButton buttonSettings;

  /** The view bound at ID {@link ViewIds#centerView}. */
  @NonNull
  public final View centerView;

  /** The view bound at ID {@link ViewIds#guideline_image_switcher}. */
  @NonNull
  public final Guideline guidelineImageSwitcher;

  /** The view bound at ID {@link ViewIds#guideline_message_end}. */
  @NonNull
  public final Guideline guidelineMessageEnd;

  /** The view bound at ID {@link ViewIds#guideline_message_start}. */
  @NonNull
  public final Guideline guidelineMessageStart;

  /** The view bound at ID {@link ViewIds#guideline_messages_viewGroup}. */
  @NonNull
  public final Guideline guidelineMessagesViewGroup;

  /** The view bound at ID {@link ViewIds#image_switcher}. */
  @NonNull
  public final ImageSwitcher imageSwitcher;

  /** The view bound at ID {@link ViewIds#progressBarSpinner}. */
  @NonNull
  public final ProgressBar progressBarSpinner;

  /** Same view as the root view. */
  @NonNull
  public final ConstraintLayout scrollView;

  /** The view bound at ID {@link ViewIds#text_switcher}. */
  @NonNull
  public final TextSwitcher textSwitcher;

  /** The view bound at ID {@link ViewIds#viewGroupLogos}. */
  @NonNull
  public final FrameLayout viewGroupLogos;

  /** The view bound at ID {@link ViewIds#viewGroup_messages}. */
  @NonNull
  public final LinearLayout viewGroupMessages;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * at the end of bind, because several parameters share a type; for example, the four Guideline
   * values would be silently mislabelled if two of them were swapped.
   */
  private CasinoSplashScreenBinding(
    @NonNull final ConstraintLayout rootView,
    @NonNull final AppCompatButton buttonSettings,
    @NonNull final View centerView,
    @NonNull final Guideline guidelineImageSwitcher,
    @NonNull final Guideline guidelineMessageEnd,
    @NonNull final Guideline guidelineMessageStart,
    @NonNull final Guideline guidelineMessagesViewGroup,
    @NonNull final ImageSwitcher imageSwitcher,
    @NonNull final ProgressBar progressBarSpinner,
    @NonNull final ConstraintLayout scrollView,
    @NonNull final TextSwitcher textSwitcher,
    @NonNull final FrameLayout viewGroupLogos,
    @NonNull final LinearLayout viewGroupMessages
  ) {
    // rootView and scrollView receive the same object from bind, so a change made through either
    // field affects one view.
    this.rootView = rootView;
    this.buttonSettings = buttonSettings;
    this.centerView = centerView;
    this.guidelineImageSwitcher = guidelineImageSwitcher;
    this.guidelineMessageEnd = guidelineMessageEnd;
    this.guidelineMessageStart = guidelineMessageStart;
    this.guidelineMessagesViewGroup = guidelineMessagesViewGroup;
    this.imageSwitcher = imageSwitcher;
    this.progressBarSpinner = progressBarSpinner;
    this.scrollView = scrollView;
    this.textSwitcher = textSwitcher;
    this.viewGroupLogos = viewGroupLogos;
    this.viewGroupMessages = viewGroupMessages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by returning the ConstraintLayout root, which is the same instance as
    // scrollView.
    return rootView;
  }

  /** Inflates {@link CasinoSplashScreenBinding} from the given {@code layoutInflater} without attaching it to a parent. */
  @NonNull
  public static CasinoSplashScreenBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    // A null parent with attachToParent false keeps the three-argument overload off its addView
    // branch, so no container is needed on this path.
    return inflate(layoutInflater, null, false);
  }

  /** Inflates {@link CasinoSplashScreenBinding} from the given {@code layoutInflater}. */
  @NonNull
  public static CasinoSplashScreenBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent but with attach set to false lets LayoutInflater build layout
    // params from parent, while the explicit addView below does the attaching. Parent may be null
    // only when attachToParent is false, because that branch calls addView on it.
    final var view = layoutInflater.inflate(LayoutIds.casino_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding runs after any attach, so if bind throws, the inflated view has already been added
    // to parent.
    return bind(view);
  }

  /** Binds {@link CasinoSplashScreenBinding} to the given layout {@code view}. */
  @NonNull
  public static CasinoSplashScreenBinding bind(@NonNull final View view) {
    // Each lookup uses ViewBindings.findChildViewById, which searches the children of view, not
    // the root itself. The checks run in field order, and the first missing ID ends binding with a
    // NullPointerException whose message holds the name from getResourceName; a layout without the
    // settings button fails here before any later view is examined.
    final AppCompatButton buttonSettings = ViewBindings.findChildViewById(view, ViewIds.button_settings);
    if (buttonSettings == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.button_settings);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // centerView is typed as plain View, so any view class at this ID is accepted without a cast
    // failure.
    final View centerView = ViewBindings.findChildViewById(view, ViewIds.centerView);
    if (centerView == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.centerView);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The result is assigned to a Guideline, so a view of another class at this ID fails with
    // ClassCastException instead of reaching the null check; the next three guideline lookups
    // follow the same rule.
    final Guideline guidelineImageSwitcher = ViewBindings.findChildViewById(view, ViewIds.guideline_image_switcher);
    if (guidelineImageSwitcher == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.guideline_image_switcher);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final Guideline guidelineMessageEnd = ViewBindings.findChildViewById(view, ViewIds.guideline_message_end);
    if (guidelineMessageEnd == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.guideline_message_end);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final Guideline guidelineMessageStart = ViewBindings.findChildViewById(view, ViewIds.guideline_message_start);
    if (guidelineMessageStart == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.guideline_message_start);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final Guideline guidelineMessagesViewGroup = ViewBindings.findChildViewById(view, ViewIds.guideline_messages_viewGroup);
    if (guidelineMessagesViewGroup == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.guideline_messages_viewGroup);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final ImageSwitcher imageSwitcher = ViewBindings.findChildViewById(view, ViewIds.image_switcher);
    if (imageSwitcher == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.image_switcher);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final ProgressBar progressBarSpinner = ViewBindings.findChildViewById(view, ViewIds.progressBarSpinner);
    if (progressBarSpinner == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.progressBarSpinner);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The root is cast rather than looked up, since findChildViewById never matches the root
    // itself. A root that is not a ConstraintLayout throws ClassCastException here, only after the
    // earlier lookups have passed.
    final var scrollView = (ConstraintLayout) view;

    final TextSwitcher textSwitcher = ViewBindings.findChildViewById(view, ViewIds.text_switcher);
    if (textSwitcher == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.text_switcher);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final FrameLayout viewGroupLogos = ViewBindings.findChildViewById(view, ViewIds.viewGroupLogos);
    if (viewGroupLogos == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.viewGroupLogos);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final LinearLayout viewGroupMessages = ViewBindings.findChildViewById(view, ViewIds.viewGroup_messages);
    if (viewGroupMessages == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.viewGroup_messages);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The root is cast once more for rootView, which yields the same object as scrollView.
    return new CasinoSplashScreenBinding((ConstraintLayout) view, buttonSettings, centerView, guidelineImageSwitcher, guidelineMessageEnd, guidelineMessageStart, guidelineMessagesViewGroup, imageSwitcher, progressBarSpinner, scrollView, textSwitcher, viewGroupLogos, viewGroupMessages);
  }
}
