/*
 * Wraps a page layout whose FrameLayout root holds one custom recycler view. inflate builds the
 * layout, and bind picks out that list so callers reach it as a typed field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.CustomRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CasinoGamesPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView casinoGamesPageRecyclerView;

  private CasinoGamesPageBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView casinoGamesPageRecyclerView) {
    this.rootView = rootView;
    this.casinoGamesPageRecyclerView = casinoGamesPageRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoGamesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters. With attachToParent
   * true the root is added to the parent afterwards, which needs parent to be non-null.
   */
  @NonNull
  public static CasinoGamesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.casino_games_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child to resolve, the labelled block either returns a binding or falls through
   * to the exception naming the recycler view's id. The root must be a FrameLayout, or the cast
   * throws ClassCastException.
   */
  @NonNull
  public static CasinoGamesPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.casinoGamesPageRecyclerView;
      CustomRecyclerView casinoGamesPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (casinoGamesPageRecyclerView == null) {
        break missingId;
      }

      return new CasinoGamesPageBinding((FrameLayout) rootView, casinoGamesPageRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
