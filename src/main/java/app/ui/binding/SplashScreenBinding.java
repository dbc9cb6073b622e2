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

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.google.android.play.core.assetpacks.y0_2;

/**
 * Binding for splash_screen with twelve views. scrollView is the root ConstraintLayout itself,
 * despite its name, not a separate scrolling view.
 */
public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonSettings;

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

  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final FrameLayout viewGroupLogos;

  @NonNull
  public final LinearLayout viewGroupMessages;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means the returned root is always the
    // inflated layout, never the parent. bind therefore gets the right view either way.
    View root = inflater.inflate(LayoutIds.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All eleven looked-up views are required, including the five Guideline views, which draw
   * nothing. Removing any from the layout makes bind throw. Lookups run in declaration order, so
   * the message names the first one missing.
   */
  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ViewIds constants use mixed naming, such as button_settings and viewGroup_messages,
      // while the fields use camelCase. Renaming a layout id changes the constant here, not the
      // field name.
      id = ViewIds.button_settings;
      AppCompatButton buttonSettings = (AppCompatButton) y0_2.l(id, rootView);
      if (buttonSettings == null) {
        break missingId;
      }

      id = ViewIds.guideline_image_switcher;
      Guideline guidelineImageSwitcher = (Guideline) y0_2.l(id, rootView);
      if (guidelineImageSwitcher == null) {
        break missingId;
      }

      id = ViewIds.guideline_logos;
      Guideline guidelineLogos = (Guideline) y0_2.l(id, rootView);
      if (guidelineLogos == null) {
        break missingId;
      }

      id = ViewIds.guideline_message_end;
      Guideline guidelineMessageEnd = (Guideline) y0_2.l(id, rootView);
      if (guidelineMessageEnd == null) {
        break missingId;
      }

      id = ViewIds.guideline_message_start;
      Guideline guidelineMessageStart = (Guideline) y0_2.l(id, rootView);
      if (guidelineMessageStart == null) {
        break missingId;
      }

      id = ViewIds.guideline_messages_viewGroup;
      Guideline guidelineMessagesViewGroup = (Guideline) y0_2.l(id, rootView);
      if (guidelineMessagesViewGroup == null) {
        break missingId;
      }

      id = ViewIds.image_switcher;
      ImageSwitcher imageSwitcher = (ImageSwitcher) y0_2.l(id, rootView);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = ViewIds.progressBarSpinner;
      ProgressBar progressBarSpinner = (ProgressBar) y0_2.l(id, rootView);
      if (progressBarSpinner == null) {
        break missingId;
      }

      // Root alias: no lookup and no null check. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = ViewIds.text_switcher;
      TextSwitcher textSwitcher = (TextSwitcher) y0_2.l(id, rootView);
      if (textSwitcher == null) {
        break missingId;
      }

      id = ViewIds.viewGroupLogos;
      FrameLayout viewGroupLogos = (FrameLayout) y0_2.l(id, rootView);
      if (viewGroupLogos == null) {
        break missingId;
      }

      id = ViewIds.viewGroup_messages;
      LinearLayout viewGroupMessages = (LinearLayout) y0_2.l(id, rootView);
      if (viewGroupMessages == null) {
        break missingId;
      }

      return new SplashScreenBinding((ConstraintLayout) rootView, buttonSettings,
          guidelineImageSwitcher, guidelineLogos, guidelineMessageEnd, guidelineMessageStart,
          guidelineMessagesViewGroup, imageSwitcher, progressBarSpinner, scrollView, textSwitcher,
          viewGroupLogos, viewGroupMessages);
    }
    // id still holds the constant of the failed lookup. With eleven checks, this name is the only
    // sign of which one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
