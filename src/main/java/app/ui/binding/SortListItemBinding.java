/*
 * Binds the sort_list_item layout: a ConstraintLayout root holding two ImageViews, a ViewFlipper
 * and a TextView, all required. The inflate overloads feed bind, which checks the four children in
 * declaration order and throws a NullPointerException naming the first missing id. itemRoot is not
 * looked up; it is the root cast to ConstraintLayout, the same object getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class SortListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewOrderAz;

  @NonNull
  public final ImageView imageViewOrderZa;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ViewFlipper sortIconSwitcher;

  @NonNull
  public final TextView sortItemText;

  /**
   * Private; callers obtain instances only through bind or inflate, which ensure every field is
   * non-null.
   */
  private SortListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewOrderAz,
      @NonNull ImageView imageViewOrderZa, @NonNull ConstraintLayout itemRoot,
      @NonNull ViewFlipper sortIconSwitcher, @NonNull TextView sortItemText) {
    this.rootView = rootView;
    this.imageViewOrderAz = imageViewOrderAz;
    this.imageViewOrderZa = imageViewOrderZa;
    this.itemRoot = itemRoot;
    this.sortIconSwitcher = sortIconSwitcher;
    this.sortItemText = sortItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attaching is done explicitly below and requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.sort_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.imageViewOrderAz;
      ImageView imageViewOrderAz = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderAz == null) {
        break missingId;
      }

      id = ViewIds.imageViewOrderZa;
      // imageViewOrderZa is checked separately from imageViewOrderAz, so the layout must contain
      // both ids.
      ImageView imageViewOrderZa = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderZa == null) {
        break missingId;
      }

      // The cast comes after the two image lookups; a root that is not a ConstraintLayout fails
      // with ClassCastException only if both images were found.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = ViewIds.sortIconSwitcher;
      // The ViewFlipper is searched under the root like the other children; its own children are
      // not checked here.
      ViewFlipper sortIconSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (sortIconSwitcher == null) {
        break missingId;
      }

      id = ViewIds.sortItemText;
      TextView sortItemText = ViewBindings.findChildViewById(rootView, id);
      if (sortItemText == null) {
        break missingId;
      }

      return new SortListItemBinding((ConstraintLayout) rootView, imageViewOrderAz, imageViewOrderZa,
          itemRoot, sortIconSwitcher, sortItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
