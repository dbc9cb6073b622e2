/*
 * Holds typed references to the views of the casino game info popup layout, so callers never look
 * views up by ID themselves. The inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child in a fixed order, wraps the included top info section in its own
 * binding, and then builds the instance. If any child is absent, bind throws instead of returning
 * a partial binding, so every public field of a returned binding is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoGameInfoPopupBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonPlay;

  @NonNull
  public final Flow featuresContainerFlow;

  @NonNull
  public final TextView featuresTextView;

  @NonNull
  public final Flow infoContainerFlow;

  @NonNull
  public final ConstraintLayout infoContainerRoot;

  @NonNull
  public final ImageView popupAnchor;

  @NonNull
  public final TextView popupLinkTextView;

  /**
   * A nested binding rather than a raw view, built from the root of the included section so that
   * section's own children are reached through it.
   */
  @NonNull
  public final CasinoGamePopupInfoBinding topInfoContainer;

  private CasinoGameInfoPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonPlay, @NonNull Flow featuresContainerFlow,
      @NonNull TextView featuresTextView, @NonNull Flow infoContainerFlow,
      @NonNull ConstraintLayout infoContainerRoot, @NonNull ImageView popupAnchor,
      @NonNull TextView popupLinkTextView,
      @NonNull CasinoGamePopupInfoBinding topInfoContainer) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.featuresContainerFlow = featuresContainerFlow;
    this.featuresTextView = featuresTextView;
    this.infoContainerFlow = infoContainerFlow;
    this.infoContainerRoot = infoContainerRoot;
    this.popupAnchor = popupAnchor;
    this.popupLinkTextView = popupLinkTextView;
    this.topInfoContainer = topInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoGameInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container,
    // and the caller must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoGameInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because the parent is still used to create the root's
    // layout params, and adding it by hand on the next step keeps the returned view the layout
    // root rather than the parent.
    View root = inflater.inflate(LayoutIds.casino_game_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoGameInfoPopupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before every lookup, so after a break it holds
    // the ID of the first view found missing, and no later lookups run.
    int id;
    missingId: {
      id = ViewIds.buttonPlay;
      AppCompatButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = ViewIds.featuresContainerFlow;
      Flow featuresContainerFlow = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainerFlow == null) {
        break missingId;
      }

      id = ViewIds.featuresTextView;
      TextView featuresTextView = ViewBindings.findChildViewById(rootView, id);
      if (featuresTextView == null) {
        break missingId;
      }

      id = ViewIds.infoContainerFlow;
      Flow infoContainerFlow = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerFlow == null) {
        break missingId;
      }

      id = ViewIds.infoContainerRoot;
      ConstraintLayout infoContainerRoot = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerRoot == null) {
        break missingId;
      }

      id = ViewIds.popupAnchor;
      ImageView popupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (popupAnchor == null) {
        break missingId;
      }

      id = ViewIds.popupLinkTextView;
      TextView popupLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (popupLinkTextView == null) {
        break missingId;
      }

      id = ViewIds.topInfoContainer;
      View topInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (topInfoContainer == null) {
        break missingId;
      }
      // The included container is bound only after its null check, so a missing include is
      // reported here under its own ID rather than failing inside the nested bind.
      CasinoGamePopupInfoBinding binding_topInfoContainer = CasinoGamePopupInfoBinding.bind(topInfoContainer);

      return new CasinoGameInfoPopupBinding((LinearLayout) rootView, buttonPlay,
          featuresContainerFlow, featuresTextView, infoContainerFlow, infoContainerRoot, popupAnchor,
          popupLinkTextView, binding_topInfoContainer);
    }
    // Converts the integer ID into its resource name so the message names the view. For example,
    // if the popup anchor lookup returned null, the text ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
