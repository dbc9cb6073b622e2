/*
 * Gives typed access to the views of a game info screen: play and demo buttons, preview images,
 * jackpot and circle groups, text views, an error container and two nested bindings for included
 * layouts. The inflate overloads create the layout and delegate to bind. bind walks the IDs in a
 * fixed order and builds each nested binding as soon as its include view is found. It either
 * returns a complete binding or throws, naming the first required view that is absent. rightGroup
 * and verticalDivLine are looked up without checks and may be null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class GameInfoSubFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton buttonPlay;

  @NonNull
  public final AppCompatButton buttonPlayDemo;

  @NonNull
  public final FrameLayout childErrorContainer;

  @NonNull
  public final LinearLayout circlesGroup;

  @NonNull
  public final ConstraintLayout imageGroup;

  @NonNull
  public final ImageView imageViewGamePreview;

  @NonNull
  public final ImageView imageViewGamePreviewGradient;

  @NonNull
  public final GameInfoItemsContainerBinding includeGameInfoItemsContainer;

  @NonNull
  public final GameInfoJackpotContainerBinding includeJackpotContainer;

  @NonNull
  public final LinearLayout jackpotsGroup;

  @NonNull
  public final ProgressBar progressBarButtonPlay;

  /**
   * Not marked NonNull because bind stores whatever the lookup returns; it is null when the
   * inflated layout has no view with this ID.
   */
  public final RelativeLayout rightGroup;

  @NonNull
  public final TextView textViewCopyright;

  @NonNull
  public final TextView textViewGameName;

  /**
   * Like rightGroup, this can be null when no view with this ID exists under the root.
   */
  public final View verticalDivLine;

  private GameInfoSubFragmentBinding(@NonNull View rootView, @NonNull AppCompatButton buttonPlay,
      @NonNull AppCompatButton buttonPlayDemo, @NonNull FrameLayout childErrorContainer,
      @NonNull LinearLayout circlesGroup, @NonNull ConstraintLayout imageGroup,
      @NonNull ImageView imageViewGamePreview, @NonNull ImageView imageViewGamePreviewGradient,
      @NonNull GameInfoItemsContainerBinding includeGameInfoItemsContainer,
      @NonNull GameInfoJackpotContainerBinding includeJackpotContainer,
      @NonNull LinearLayout jackpotsGroup, @NonNull ProgressBar progressBarButtonPlay,
      RelativeLayout rightGroup, @NonNull TextView textViewCopyright,
      @NonNull TextView textViewGameName, View verticalDivLine) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.buttonPlayDemo = buttonPlayDemo;
    this.childErrorContainer = childErrorContainer;
    this.circlesGroup = circlesGroup;
    this.imageGroup = imageGroup;
    this.imageViewGamePreview = imageViewGamePreview;
    this.imageViewGamePreviewGradient = imageViewGamePreviewGradient;
    this.includeGameInfoItemsContainer = includeGameInfoItemsContainer;
    this.includeJackpotContainer = includeJackpotContainer;
    this.jackpotsGroup = jackpotsGroup;
    this.progressBarButtonPlay = progressBarButtonPlay;
    this.rightGroup = rightGroup;
    this.textViewCopyright = textViewCopyright;
    this.textViewGameName = textViewGameName;
    this.verticalDivLine = verticalDivLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameInfoSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.game_info_sub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameInfoSubFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so a break leads to the message for the
    // first missing required view. For example, if buttonPlay is found but buttonPlayDemo is not,
    // id equals ViewIds.buttonPlayDemo and that resource name is reported.
    int id;
    missingId: {
      id = ViewIds.buttonPlay;
      AppCompatButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = ViewIds.buttonPlayDemo;
      AppCompatButton buttonPlayDemo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayDemo == null) {
        break missingId;
      }

      id = ViewIds.childErrorContainer;
      FrameLayout childErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (childErrorContainer == null) {
        break missingId;
      }

      id = ViewIds.circlesGroup;
      LinearLayout circlesGroup = ViewBindings.findChildViewById(rootView, id);
      if (circlesGroup == null) {
        break missingId;
      }

      id = ViewIds.imageGroup;
      ConstraintLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = ViewIds.imageViewGamePreview;
      ImageView imageViewGamePreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGamePreview == null) {
        break missingId;
      }

      id = ViewIds.imageViewGamePreviewGradient;
      ImageView imageViewGamePreviewGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGamePreviewGradient == null) {
        break missingId;
      }

      id = ViewIds.includeGameInfoItemsContainer;
      View includeGameInfoItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeGameInfoItemsContainer == null) {
        break missingId;
      }
      // The nested binding is created right after its include view is found, so anything it throws
      // happens before the later lookups in this method run.
      GameInfoItemsContainerBinding binding_includeGameInfoItemsContainer = GameInfoItemsContainerBinding.bind(includeGameInfoItemsContainer);

      id = ViewIds.includeJackpotContainer;
      View includeJackpotContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeJackpotContainer == null) {
        break missingId;
      }
      GameInfoJackpotContainerBinding binding_includeJackpotContainer = GameInfoJackpotContainerBinding.bind(includeJackpotContainer);

      id = ViewIds.jackpotsGroup;
      LinearLayout jackpotsGroup = ViewBindings.findChildViewById(rootView, id);
      if (jackpotsGroup == null) {
        break missingId;
      }

      id = ViewIds.progressBarButtonPlay;
      ProgressBar progressBarButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButtonPlay == null) {
        break missingId;
      }

      // Looked up with no null check and without updating id. A missing rightGroup leaves the
      // field null instead of failing the bind, and any later error still names the correct ID.
      RelativeLayout rightGroup = ViewBindings.findChildViewById(rootView, ViewIds.rightGroup);

      id = ViewIds.textViewCopyright;
      TextView textViewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyright == null) {
        break missingId;
      }

      id = ViewIds.textViewGameName;
      TextView textViewGameName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameName == null) {
        break missingId;
      }

      // This is the last lookup and it is optional, so once textViewGameName is found the
      // constructor always runs.
      View verticalDivLine = ViewBindings.findChildViewById(rootView, ViewIds.verticalDivLine);

      return new GameInfoSubFragmentBinding((View) rootView, buttonPlay, buttonPlayDemo,
          childErrorContainer, circlesGroup, imageGroup, imageViewGamePreview,
          imageViewGamePreviewGradient, binding_includeGameInfoItemsContainer,
          binding_includeJackpotContainer, jackpotsGroup, progressBarButtonPlay, rightGroup,
          textViewCopyright, textViewGameName, verticalDivLine);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
