package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamepodBinding implements ViewBinding {
  /**
   * The tile's root. gamePodElement refers to the same view under a public name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView gamePodContainer;

  @NonNull
  public final TextView gamePodCopyrightTextView;

  @NonNull
  public final ConstraintLayout gamePodElement;

  @NonNull
  public final ImageView gamePodExclusiveImageView;

  @NonNull
  public final ImageView gamePodImageView;

  @NonNull
  public final ImageView gamePodNewImageView;

  @NonNull
  public final TextView gamePodTitleTextView;

  @NonNull
  public final TextView txtBonusValue;

  /**
   * Private. The argument order must match the order bind passes values, because several
   * parameters share a type and a swap would still compile.
   */
  private GamepodBinding(@NonNull ConstraintLayout rootView, @NonNull CardView gamePodContainer,
      @NonNull TextView gamePodCopyrightTextView, @NonNull ConstraintLayout gamePodElement,
      @NonNull ImageView gamePodExclusiveImageView, @NonNull ImageView gamePodImageView,
      @NonNull ImageView gamePodNewImageView, @NonNull TextView gamePodTitleTextView,
      @NonNull TextView txtBonusValue) {
    this.rootView = rootView;
    this.gamePodContainer = gamePodContainer;
    this.gamePodCopyrightTextView = gamePodCopyrightTextView;
    this.gamePodElement = gamePodElement;
    this.gamePodExclusiveImageView = gamePodExclusiveImageView;
    this.gamePodImageView = gamePodImageView;
    this.gamePodNewImageView = gamePodNewImageView;
    this.gamePodTitleTextView = gamePodTitleTextView;
    this.txtBonusValue = txtBonusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamepodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params but never attaches. Attaching is done here,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static GamepodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.gamepod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamepodBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      // The lookup order decides which view is reported. If both gamePodContainer and
      // txtBonusValue are missing, the exception names gamePodContainer.
      id = ViewIds.gamePodContainer;
      CardView gamePodContainer = ViewBindings.findChildViewById(rootView, id);
      if (gamePodContainer == null) {
        break missingId;
      }

      id = ViewIds.gamePodCopyrightTextView;
      TextView gamePodCopyrightTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamePodCopyrightTextView == null) {
        break missingId;
      }

      ConstraintLayout gamePodElement = (ConstraintLayout) rootView;

      id = ViewIds.gamePodExclusiveImageView;
      ImageView gamePodExclusiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamePodExclusiveImageView == null) {
        break missingId;
      }

      // Each ImageView lookup infers its type from the assignment. A view with this id but of
      // another class would fail with ClassCastException rather than a null result.
      id = ViewIds.gamePodImageView;
      ImageView gamePodImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamePodImageView == null) {
        break missingId;
      }

      id = ViewIds.gamePodNewImageView;
      ImageView gamePodNewImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamePodNewImageView == null) {
        break missingId;
      }

      id = ViewIds.gamePodTitleTextView;
      TextView gamePodTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamePodTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.txtBonusValue;
      TextView txtBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBonusValue == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object as gamePodElement.
      return new GamepodBinding((ConstraintLayout) rootView, gamePodContainer,
          gamePodCopyrightTextView, gamePodElement, gamePodExclusiveImageView, gamePodImageView,
          gamePodNewImageView, gamePodTitleTextView, txtBonusValue);
    }
    // Reached only when a lookup returned null, through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
