/*
 * Binds the pre_game_dialog_eligible_games_area layout: four image slots for eligible games, a
 * heading, a "view all" text, a divider and the root LinearLayout. inflate creates the tree and
 * passes it to bind. bind looks up seven children in order and casts the root for
 * eligibleGamesArea. The result is a binding with every field set, or a NullPointerException
 * naming the first child that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreGameDialogEligibleGamesAreaBinding implements ViewBinding {
  /**
   * The same object as eligibleGamesArea. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four image slots are separate fields, not a list. Code that fills them must address
   * eligibleGame1 through eligibleGame4 one by one.
   */
  @NonNull
  public final ImageView eligibleGame1;

  @NonNull
  public final ImageView eligibleGame2;

  @NonNull
  public final ImageView eligibleGame3;

  @NonNull
  public final ImageView eligibleGame4;

  @NonNull
  public final LinearLayout eligibleGamesArea;

  @NonNull
  public final TextView textViewEligibleGames;

  @NonNull
  public final TextView textViewViewAll;

  /**
   * Typed as plain View, so the layout may use any view class for the divider and bind still
   * accepts it.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private. Several adjacent parameters share a type, so the argument order in bind must match
   * this list exactly.
   */
  private PreGameDialogEligibleGamesAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eligibleGame1, @NonNull ImageView eligibleGame2,
      @NonNull ImageView eligibleGame3, @NonNull ImageView eligibleGame4,
      @NonNull LinearLayout eligibleGamesArea, @NonNull TextView textViewEligibleGames,
      @NonNull TextView textViewViewAll, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.eligibleGame1 = eligibleGame1;
    this.eligibleGame2 = eligibleGame2;
    this.eligibleGame3 = eligibleGame3;
    this.eligibleGame4 = eligibleGame4;
    this.eligibleGamesArea = eligibleGamesArea;
    this.textViewEligibleGames = textViewEligibleGames;
    this.textViewViewAll = textViewViewAll;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreGameDialogEligibleGamesAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, even when a parent is given. The view is added afterwards, and
   * that needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static PreGameDialogEligibleGamesAreaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.pre_game_dialog_eligible_games_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreGameDialogEligibleGamesAreaBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the throw after the block names the failing lookup.
    int id;
    missingId: {
      // The image slots are checked first, from 1 to 4. If eligibleGame2 and eligibleGame4 are
      // both missing, the error names eligibleGame2.
      id = ViewIds.eligibleGame1;
      ImageView eligibleGame1 = ViewBindings.findChildViewById(rootView, id);
      if (eligibleGame1 == null) {
        break missingId;
      }

      id = ViewIds.eligibleGame2;
      ImageView eligibleGame2 = ViewBindings.findChildViewById(rootView, id);
      if (eligibleGame2 == null) {
        break missingId;
      }

      id = ViewIds.eligibleGame3;
      ImageView eligibleGame3 = ViewBindings.findChildViewById(rootView, id);
      if (eligibleGame3 == null) {
        break missingId;
      }

      id = ViewIds.eligibleGame4;
      ImageView eligibleGame4 = ViewBindings.findChildViewById(rootView, id);
      if (eligibleGame4 == null) {
        break missingId;
      }

      // The root is cast after the four image checks, so a non-LinearLayout root throws
      // ClassCastException only once those views are found.
      LinearLayout eligibleGamesArea = (LinearLayout) rootView;

      id = ViewIds.textViewEligibleGames;
      TextView textViewEligibleGames = ViewBindings.findChildViewById(rootView, id);
      if (textViewEligibleGames == null) {
        break missingId;
      }

      id = ViewIds.textViewViewAll;
      TextView textViewViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewAll == null) {
        break missingId;
      }

      id = ViewIds.viewDivider;
      // The inferred type here is View, so any class found under this id passes the cast.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new PreGameDialogEligibleGamesAreaBinding((LinearLayout) rootView, eligibleGame1,
          eligibleGame2, eligibleGame3, eligibleGame4, eligibleGamesArea, textViewEligibleGames,
          textViewViewAll, viewDivider);
    }
    // Reached only through a break. id then holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
