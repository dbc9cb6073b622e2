/*
 * Binds the casino_search_gamepod layout and exposes its root container, game image and info
 * checkbox as typed fields. Inflating and binding follow one path: inflate produces the view tree
 * and bind checks the two required children. If either child is absent, bind throws a
 * NullPointerException naming that view's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoSearchGamepodBinding implements ViewBinding {
  /**
   * gamePodElement refers to this same root view, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gamePodElement;

  @NonNull
  public final ImageView gamePodImageView;

  @NonNull
  public final CheckBox gamePodInfoButton;

  private CasinoSearchGamepodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gamePodElement, @NonNull ImageView gamePodImageView,
      @NonNull CheckBox gamePodInfoButton) {
    this.rootView = rootView;
    this.gamePodElement = gamePodElement;
    this.gamePodImageView = gamePodImageView;
    this.gamePodInfoButton = gamePodInfoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoSearchGamepodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the view itself when asked. A null parent with
   * attachToParent true makes addView throw.
   */
  @NonNull
  public static CasinoSearchGamepodBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.casino_search_gamepod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoSearchGamepodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException before either child is checked.
      ConstraintLayout gamePodElement = (ConstraintLayout) rootView;

      // The image is checked first. If both children are missing, the error names
      // gamePodImageView.
      id = ViewIds.gamePodImageView;
      ImageView gamePodImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamePodImageView == null) {
        break missingId;
      }

      id = ViewIds.gamePodInfoButton;
      CheckBox gamePodInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (gamePodInfoButton == null) {
        break missingId;
      }

      return new CasinoSearchGamepodBinding((ConstraintLayout) rootView, gamePodElement,
          gamePodImageView, gamePodInfoButton);
    }
    // id holds whichever lookup came back null, so the message names the first missing view in
    // check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
