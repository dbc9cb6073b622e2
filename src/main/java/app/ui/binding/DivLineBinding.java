/*
 * Wraps a layout made of a LinearLayout with no child references. bind only checks and casts the
 * root, and inflate builds the layout first.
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

public final class DivLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DivLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DivLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DivLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.div_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, the only failure cases are a null rootView, reported as
   * NullPointerException with the message rootView, and a root of another type, which fails the
   * cast.
   */
  @NonNull
  public static DivLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DivLineBinding((LinearLayout) rootView);
  }
}
