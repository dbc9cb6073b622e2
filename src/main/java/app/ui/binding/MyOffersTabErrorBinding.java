/*
 * Wraps the my offers tab error layout, which exposes no child views. bind only checks the root
 * for null and casts it to LinearLayout. The inflate overloads create the tree and hand its root
 * to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class MyOffersTabErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyOffersTabErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersTabErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersTabErrorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.my_offers_tab_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOffersTabErrorBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root, with an
    // exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MyOffersTabErrorBinding((LinearLayout) rootView);
  }
}
