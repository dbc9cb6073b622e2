/*
 * Wraps the incentive_character_image layout: a LinearLayout root holding one required ImageView,
 * characterImage. Inflating always goes through bind. bind finds that image by ID or throws a
 * NullPointerException naming it, then casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class IncentiveCharacterImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView characterImage;

  private IncentiveCharacterImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView characterImage) {
    this.rootView = rootView;
    this.characterImage = characterImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveCharacterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveCharacterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for the root's layout params; the root is added to
    // it through addView just below.
    View root = inflater.inflate(LayoutIds.incentive_character_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveCharacterImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.characterImage;
      ImageView characterImage = ViewBindings.findChildViewById(rootView, id);
      if (characterImage == null) {
        break missingId;
      }

      // Reached only when the image was found. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new IncentiveCharacterImageBinding((LinearLayout) rootView, characterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name from getResourceName, which in this class can only be the
    // characterImage ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
