/*
 * Binds the casino_search_navbar layout to a holder exposing its cancel button, search field and
 * clear icon, with a LinearLayout root. inflate creates the tree and always routes it through
 * bind. bind looks the three children up by id and builds the holder only if all are present;
 * otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoSearchNavbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewClear;

  private CasinoSearchNavbarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull EditText editTextSearch,
      @NonNull ImageView imageViewClear) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.editTextSearch = editTextSearch;
    this.imageViewClear = imageViewClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoSearchNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoSearchNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; attachment happens in the next step, so
    // the returned view is the layout root.
    View root = inflater.inflate(LayoutIds.casino_search_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoSearchNavbarBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.buttonCancel;
      // The generic result is assigned to AppCompatButton, so a view with this id but another
      // class fails with ClassCastException here rather than with the missing-view error.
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

      // The root itself must be a LinearLayout; the cast throws otherwise.
      return new CasinoSearchNavbarBinding((LinearLayout) rootView, buttonCancel, editTextSearch,
          imageViewClear);
    }
    // With three lookups in fixed order, if both editTextSearch and imageViewClear are absent only
    // editTextSearch is reported, since the block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
