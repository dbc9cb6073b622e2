/*
 * Gives typed access to an item layout with two text views, one for points and one for text, under
 * a LinearLayout root. inflate builds the layout, optionally attaches it, and hands the root to
 * bind. bind finds both text views or throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtViewGameItemPoints;

  @NonNull
  public final TextView txtViewGameItemText;

  private GameInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtViewGameItemPoints, @NonNull TextView txtViewGameItemText) {
    this.rootView = rootView;
    this.txtViewGameItemPoints = txtViewGameItemPoints;
    this.txtViewGameItemText = txtViewGameItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the item root itself, which bind needs.
   * Attaching is done afterwards by addView and needs a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static GameInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.game_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The points view is looked up before the text view, so if both are absent the message names the
   * points view's id.
   */
  @NonNull
  public static GameInfoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = ViewIds.txtViewGameItemPoints;
      TextView txtViewGameItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtViewGameItemPoints == null) {
        break missingId;
      }

      id = ViewIds.txtViewGameItemText;
      TextView txtViewGameItemText = ViewBindings.findChildViewById(rootView, id);
      if (txtViewGameItemText == null) {
        break missingId;
      }

      return new GameInfoItemBinding((LinearLayout) rootView, txtViewGameItemPoints,
          txtViewGameItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
