/*
 * Binds the splash_screen layout, whose ConstraintLayout root holds a settings button, five
 * Guidelines, an ImageSwitcher, a ProgressBar, a TextSwitcher, a FrameLayout and a LinearLayout.
 * Both inflate overloads end in bind, which runs eleven lookups in a fixed order and throws a
 * NullPointerException naming the first id that returns no view. scrollView is not one of those
 * lookups: it is the root cast to ConstraintLayout, so it and getRoot return the same object.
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

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSettings;

  /**
   * Guidelines are views inside the ConstraintLayout, so each of the five is required by bind even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineImageSwitcher;

  @NonNull
  public final Guideline guidelineLogos;

  @NonNull
  public final Guideline guidelineMessageEnd;

  @NonNull
  public final Guideline guidelineMessageStart;

  @NonNull
  public final Guideline guidelineMessagesViewGroup;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final ProgressBar progressBarSpinner;

  /**
   * Assigned the root itself in bind, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final FrameLayout viewGroupLogos;

  @NonNull
  public final LinearLayout viewGroupMessages;

  /**
   * Takes twelve views plus the root; being private, it is called only from bind, so argument
   * order must match the field list bind passes.
   */
  private SplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonSettings, @NonNull Guideline guidelineImageSwitcher,
      @NonNull Guideline guidelineLogos, @NonNull Guideline guidelineMessageEnd,
      @NonNull Guideline guidelineMessageStart, @NonNull Guideline guidelineMessagesViewGroup,
      @NonNull ImageSwitcher imageSwitcher, @NonNull ProgressBar progressBarSpinner,
      @NonNull ConstraintLayout scrollView, @NonNull TextSwitcher textSwitcher,
      @NonNull FrameLayout viewGroupLogos, @NonNull LinearLayout viewGroupMessages) {
    this.rootView = rootView;
    this.buttonSettings = buttonSettings;
    this.guidelineImageSwitcher = guidelineImageSwitcher;
    this.guidelineLogos = guidelineLogos;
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
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for LayoutParams; with attachToParent true it must
    // be non-null, because addView is called on it next.
    View root = inflater.inflate(LayoutIds.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written into id before its lookup so the code after the block can name
      // whichever one failed.
      id = ViewIds.button_settings;
      AppCompatButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      // Snake_case ids such as guideline_image_switcher feed camelCase fields such as
      // guidelineImageSwitcher; the id names, not the field names, must exist in the layout.
      id = ViewIds.guideline_image_switcher;
      Guideline guidelineImageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (guidelineImageSwitcher == null) {
        break missingId;
      }

      id = ViewIds.guideline_logos;
      Guideline guidelineLogos = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogos == null) {
        break missingId;
      }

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

      id = ViewIds.guideline_messages_viewGroup;
      Guideline guidelineMessagesViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessagesViewGroup == null) {
        break missingId;
      }

      id = ViewIds.image_switcher;
      ImageSwitcher imageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = ViewIds.progressBarSpinner;
      ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      // The root cast sits between the ProgressBar and TextSwitcher lookups, so a wrong root type
      // surfaces as ClassCastException only after the first eight lookups succeed.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = ViewIds.text_switcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = ViewIds.viewGroupLogos;
      FrameLayout viewGroupLogos = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLogos == null) {
        break missingId;
      }

      // Last lookup: if only viewGroup_messages is missing, ten views are found and discarded
      // before the exception is thrown.
      id = ViewIds.viewGroup_messages;
      LinearLayout viewGroupMessages = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupMessages == null) {
        break missingId;
      }

      return new SplashScreenBinding((ConstraintLayout) rootView, buttonSettings,
          guidelineImageSwitcher, guidelineLogos, guidelineMessageEnd, guidelineMessageStart,
          guidelineMessagesViewGroup, imageSwitcher, progressBarSpinner, scrollView, textSwitcher,
          viewGroupLogos, viewGroupMessages);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
