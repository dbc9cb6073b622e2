/*
 * Wraps the casino_search_header_viewholder layout, a LinearLayout root with one required text
 * view, and gives typed access to both. The inflate overloads build the tree and hand it to bind,
 * which looks up the text view and throws with its resource name if that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the casino_search_header_viewholder layout.
 */
public final class CasinoSearchHeaderViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtViewNoResultsFound;

  private CasinoSearchHeaderViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtViewNoResultsFound) {
    this.rootView = rootView;
    this.txtViewNoResultsFound = txtViewNoResultsFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoSearchHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoSearchHeaderViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.casino_search_header_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoSearchHeaderViewholderBinding bind(@NonNull View rootView) {
    int id;
    // A missing txtViewNoResultsFound breaks out here with id set, so the thrown message names
    // that resource. The root must also be a LinearLayout for the cast in the return statement to
    // succeed.
    missingId: {
      id = R.id.txtViewNoResultsFound;
      TextView txtViewNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (txtViewNoResultsFound == null) {
        break missingId;
      }

      return new CasinoSearchHeaderViewholderBinding((LinearLayout) rootView,
          txtViewNoResultsFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
