/*
 * Binds a layout made of a single TextView, which serves as both the root and the no-results text
 * field; there are no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class GameNotFoundBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtViewNoResultsFound;

  private GameNotFoundBinding(@NonNull TextView rootView,
      @NonNull TextView txtViewNoResultsFound) {
    this.rootView = rootView;
    this.txtViewNoResultsFound = txtViewNoResultsFound;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameNotFoundBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup runs that would otherwise touch
    // rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so the same TextView is stored in both fields; a root of any
    // other type fails here with a ClassCastException.
    TextView view = (TextView) rootView;
    return new GameNotFoundBinding(view, view);
  }

  @NonNull
  public static GameNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the view is attached manually so the TextView root is what bind
    // receives; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.game_not_found_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
