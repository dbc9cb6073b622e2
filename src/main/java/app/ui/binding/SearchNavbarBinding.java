/*
 * Binds a search bar layout with a RelativeLayout root holding a cancel button, a text input, a
 * clear icon and a search icon. Callers go through the two inflate overloads; the shorter one
 * passes no parent and no attachment. Both finish in bind, which requires all four views and
 * returns them together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class SearchNavbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewClear;

  @NonNull
  public final ImageView imageViewSearchIcon;

  private SearchNavbarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull EditText editTextSearch,
      @NonNull ImageView imageViewClear, @NonNull ImageView imageViewSearchIcon) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.editTextSearch = editTextSearch;
    this.imageViewClear = imageViewClear;
    this.imageViewSearchIcon = imageViewSearchIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and attachment
    // is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchNavbarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.search_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchNavbarBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break reports the first absent one. With
    // buttonCancel and editTextSearch present but imageViewClear missing, the message names
    // imageViewClear's resource and imageViewSearchIcon is never searched.
    missingId: {
      id = ViewIds.buttonCancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = ViewIds.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = ViewIds.imageViewClear;
      ImageView imageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClear == null) {
        break missingId;
      }

      id = ViewIds.imageViewSearchIcon;
      ImageView imageViewSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchIcon == null) {
        break missingId;
      }

      // All four children are found before the cast, so a root that is not a RelativeLayout fails
      // only after every lookup has succeeded.
      return new SearchNavbarBinding((RelativeLayout) rootView, buttonCancel, editTextSearch,
          imageViewClear, imageViewSearchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
