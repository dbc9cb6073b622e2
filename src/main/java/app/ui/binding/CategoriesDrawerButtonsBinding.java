/*
 * Wraps the two AppCompatButton children of the categories drawer buttons layout, whose root is a
 * LinearLayout. inflate builds the views and hands the root to bind, which finds showAllButton and
 * then showSelectedButton by id. The binding is built only when both exist; otherwise a
 * NullPointerException names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoriesDrawerButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton showAllButton;

  @NonNull
  public final AppCompatButton showSelectedButton;

  private CategoriesDrawerButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton showAllButton, @NonNull AppCompatButton showSelectedButton) {
    this.rootView = rootView;
    this.showAllButton = showAllButton;
    this.showSelectedButton = showSelectedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesDrawerButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesDrawerButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so the view
    // passed to bind is always the layout root.
    View root = inflater.inflate(LayoutIds.categories_drawer_show_buttons, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return CategoriesDrawerButtonsBinding.bind(root);
  }

  @NonNull
  public static CategoriesDrawerButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // showAllButton is looked up first, so when both buttons are absent, only showAllButton is
    // reported.
    missingId: {
      id = ViewIds.showAllButton;
      AppCompatButton showAllButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllButton == null) {
        break missingId;
      }

      id = ViewIds.showSelectedButton;
      AppCompatButton showSelectedButton = ViewBindings.findChildViewById(rootView, id);
      if (showSelectedButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new CategoriesDrawerButtonsBinding((LinearLayout) rootView, showAllButton,
          showSelectedButton);
    }
    // The numeric id is turned into its resource name so the message identifies the absent button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
