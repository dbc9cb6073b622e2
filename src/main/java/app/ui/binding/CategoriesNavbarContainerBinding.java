/*
 * Binds the categories_navbar_container layout: a LinearLayout root holding a HorizontalScrollView
 * and an included child view that is wrapped in its own CategoriesNavbarBinding. Inflation goes
 * through bind, which checks the two required children in order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. The root is exposed twice,
 * through getRoot and through categoriesNavBarContainerView, which refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class CategoriesNavbarContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoriesNavBarContainerView;

  @NonNull
  public final CategoriesNavbarBinding categoriesNavbarInlcude;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  private CategoriesNavbarContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoriesNavBarContainerView,
      @NonNull CategoriesNavbarBinding categoriesNavbarInlcude,
      @NonNull HorizontalScrollView horizontalScrollView) {
    this.rootView = rootView;
    this.categoriesNavBarContainerView = categoriesNavBarContainerView;
    this.categoriesNavbarInlcude = categoriesNavbarInlcude;
    this.horizontalScrollView = horizontalScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesNavbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesNavbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument overload passes, the root's layout_ attributes yield
    // no LayoutParams; with a non-null parent and attachToParent true, the view is added
    // explicitly below.
    View root = inflater.inflate(LayoutIds.categories_navbar_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesNavbarContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-id error.
      LinearLayout categoriesNavBarContainerView = (LinearLayout) rootView;

      id = ViewIds.categories_navbar_inlcude;
      View categoriesNavbarInlcude = ViewBindings.findChildViewById(rootView, id);
      if (categoriesNavbarInlcude == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before
      // horizontalScrollView is searched for.
      CategoriesNavbarBinding binding_categoriesNavbarInlcude = CategoriesNavbarBinding.bind(categoriesNavbarInlcude);

      id = ViewIds.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      return new CategoriesNavbarContainerBinding((LinearLayout) rootView,
          categoriesNavBarContainerView, binding_categoriesNavbarInlcude, horizontalScrollView);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
