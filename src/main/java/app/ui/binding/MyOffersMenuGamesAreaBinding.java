/*
 * Collects the views of an offers menu area that holds four eligible-game image slots and a
 * view-all text link. inflate builds the LinearLayout-rooted area from its layout resource and
 * passes it to bind. bind resolves each child by id in field order and returns the populated
 * holder. The first missing child ends the bind with a NullPointerException carrying that child's
 * resource name. The root LinearLayout is also returned as eligibleGamesArea.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;

public final class MyOffersMenuGamesAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView textViewViewAll;

  private MyOffersMenuGamesAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView eligibleGame1, @NonNull ImageView eligibleGame2,
      @NonNull ImageView eligibleGame3, @NonNull ImageView eligibleGame4,
      @NonNull LinearLayout eligibleGamesArea, @NonNull TextView textViewViewAll) {
    this.rootView = rootView;
    this.eligibleGame1 = eligibleGame1;
    this.eligibleGame2 = eligibleGame2;
    this.eligibleGame3 = eligibleGame3;
    this.eligibleGame4 = eligibleGame4;
    this.eligibleGamesArea = eligibleGamesArea;
    this.textViewViewAll = textViewViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersMenuGamesAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersMenuGamesAreaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is false even when attachToParent is true, so the returned view is the area
    // itself. addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.my_offers_menu_games_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOffersMenuGamesAreaBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The four image slots are distinct required ids. If, for example, eligibleGame3 is absent,
      // the first two lookups pass and the thrown message names eligibleGame3's resource.
      id = com.calbeza.component.ViewIds.eligibleGame1;
      ImageView eligibleGame1 = ViewBindings.findChildViewById(rootView, id);
      if (eligibleGame1 == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.eligibleGame2;
      ImageView eligibleGame2 = ViewBindings.findChildViewById(rootView, id);
      if (eligibleGame2 == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.eligibleGame3;
      ImageView eligibleGame3 = ViewBindings.findChildViewById(rootView, id);
      if (eligibleGame3 == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.eligibleGame4;
      ImageView eligibleGame4 = ViewBindings.findChildViewById(rootView, id);
      if (eligibleGame4 == null) {
        break missingId;
      }

      // No lookup is needed for the area, since it is the root itself. The id variable stays at
      // eligibleGame4 until the next lookup assigns it.
      LinearLayout eligibleGamesArea = (LinearLayout) rootView;

      // The view-all text is checked last, so a layout lacking it fails only after all four game
      // images are found.
      id = com.calbeza.component.ViewIds.textViewViewAll;
      TextView textViewViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewAll == null) {
        break missingId;
      }

      return new MyOffersMenuGamesAreaBinding((LinearLayout) rootView, eligibleGame1, eligibleGame2,
          eligibleGame3, eligibleGame4, eligibleGamesArea, textViewViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
