/*
 * Binds the casino_view_pager_gamepod layout, whose ConstraintLayout root also serves as the
 * gamePodElement field. bind takes the root by cast as that element, finds the image view, then
 * finds the details view and wraps it in CasinoViewpagerGamepodDetailsBinding. One call therefore
 * gives typed access to both this pod and its nested details. A missing image or details view
 * makes bind throw a NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class CasinoViewPagerGamepodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gamePodElement;

  @NonNull
  public final ImageView gamePodImageView;

  @NonNull
  public final CasinoViewpagerGamepodDetailsBinding gamepodDetails;

  private CasinoViewPagerGamepodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gamePodElement, @NonNull ImageView gamePodImageView,
      @NonNull CasinoViewpagerGamepodDetailsBinding gamepodDetails) {
    this.rootView = rootView;
    this.gamePodElement = gamePodElement;
    this.gamePodImageView = gamePodImageView;
    this.gamepodDetails = gamepodDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoViewPagerGamepodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoViewPagerGamepodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When attachToParent is true the root is
    // added afterwards, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.casino_view_pager_gamepod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoViewPagerGamepodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the game pod element
      ConstraintLayout gamePodElement = (ConstraintLayout) rootView;

      id = ViewIds.gamePodImageView;
      ImageView gamePodImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamePodImageView == null) {
        break missingId;
      }

      id = ViewIds.gamepodDetails;
      View gamepodDetails = ViewBindings.findChildViewById(rootView, id);
      if (gamepodDetails == null) {
        break missingId;
      }
      // The details binding checks that view's own five children and casts it to ConstraintLayout.
      // A malformed details view therefore fails there, with its own message, before this
      // constructor runs.
      CasinoViewpagerGamepodDetailsBinding binding_gamepodDetails = CasinoViewpagerGamepodDetailsBinding.bind(gamepodDetails);

      // gamePodElement and the root argument are the same object, so getRoot() and gamePodElement
      // can be used interchangeably.
      return new CasinoViewPagerGamepodBinding((ConstraintLayout) rootView, gamePodElement,
          gamePodImageView, binding_gamepodDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
