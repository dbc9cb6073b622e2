/*
 * Wraps the categories_navbar layout, whose root LinearLayout is the only view the binding
 * exposes; inflate builds the layout and hands it to bind, which does no child lookup and only
 * checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class CategoriesNavbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoriesNavBar;

  private CategoriesNavbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoriesNavBar) {
    this.rootView = rootView;
    this.categoriesNavBar = categoriesNavBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.categories_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesNavbarBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null, but a null root is still rejected here with an exception
    // naming the parameter, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // categoriesNavBar and rootView end up as the same object; a root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout categoriesNavBar = (LinearLayout) rootView;

    return new CategoriesNavbarBinding((LinearLayout) rootView, categoriesNavBar);
  }
}
