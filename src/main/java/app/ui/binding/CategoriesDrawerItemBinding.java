/*
 * Wraps one category row of a drawer. inflate builds the row from its layout resource, and bind
 * collects the row's checkbox, icon and name views by id into a holder with public final fields.
 * Lookups run in a fixed order, and the first absent view stops the bind with an exception naming
 * its resource. The LinearLayout root is exposed twice, as getRoot and as categoryRowRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;

public final class CategoriesDrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox categoryCheckbox;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout categoryRowRoot;

  private CategoriesDrawerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox categoryCheckbox, @NonNull ImageView categoryIcon,
      @NonNull TextView categoryName, @NonNull LinearLayout categoryRowRoot) {
    this.rootView = rootView;
    this.categoryCheckbox = categoryCheckbox;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.categoryRowRoot = categoryRowRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false as the attach flag keeps the return value the inflated row itself, so bind
    // receives the row and not the parent. If attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(LayoutIds.categories_drawer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesDrawerItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in declaration order, so if both the checkbox and the icon are absent, the
      // exception names the checkbox id.
      id = com.calbeza.component.ViewIds.categoryCheckbox;
      CheckBox categoryCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (categoryCheckbox == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The row root doubles as categoryRowRoot. The cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout categoryRowRoot = (LinearLayout) rootView;

      return new CategoriesDrawerItemBinding((LinearLayout) rootView, categoryCheckbox, categoryIcon,
          categoryName, categoryRowRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
