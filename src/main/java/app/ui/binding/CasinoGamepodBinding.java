/*
 * Holds typed references to the views of one game pod layout: a jackpot text, an image, an info
 * check box, and the pod's own root. Callers either inflate the layout through a LayoutInflater,
 * which then passes the new root to bind, or call bind on a view that is already inflated. bind
 * resolves every child once, and the fields then stay fixed for the object's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoGamepodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView casinoPodJackpot;

  /**
   * Same object as the root view, because bind casts the root rather than searching for it among
   * the children.
   */
  @NonNull
  public final ConstraintLayout gamePodElement;

  @NonNull
  public final ImageView gamePodImageView;

  @NonNull
  public final CheckBox gamePodInfoButton;

  private CasinoGamepodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView casinoPodJackpot, @NonNull ConstraintLayout gamePodElement,
      @NonNull ImageView gamePodImageView, @NonNull CheckBox gamePodInfoButton) {
    this.rootView = rootView;
    this.casinoPodJackpot = casinoPodJackpot;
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
  public static CasinoGamepodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout parameters, since the attach flag is false.
   * Attaching happens afterwards through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static CasinoGamepodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.casino_gamepod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in field order. The first absent one ends the labelled block with id still
   * set, so only that id is reported. A root that is not a ConstraintLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static CasinoGamepodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.casinoPodJackpot;
      TextView casinoPodJackpot = ViewBindings.findChildViewById(rootView, id);
      if (casinoPodJackpot == null) {
        break missingId;
      }

      ConstraintLayout gamePodElement = (ConstraintLayout) rootView;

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

      return new CasinoGamepodBinding((ConstraintLayout) rootView, casinoPodJackpot, gamePodElement,
          gamePodImageView, gamePodInfoButton);
    }
    // Turns the numeric id of the first absent view into its resource name, so the
    // NullPointerException message can name that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
