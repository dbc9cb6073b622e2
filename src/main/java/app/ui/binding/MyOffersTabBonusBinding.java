/*
 * Collects the views of the offers tab bonus layout. These are a bonus funds row and a my funds
 * row, each with an info icon, container, title and value, plus a free spins container and a value
 * title and remaining text. bind resolves eleven children by id in declaration order and returns
 * the binding only when all are present. The first gap ends the search with a NullPointerException
 * naming that id. myOffersTabBonus is not looked up but taken from the root, so it is the same
 * object getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyOffersTabBonusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bonusFundsInfo;

  @NonNull
  public final LinearLayout bonusFundsLayout;

  @NonNull
  public final TextView bonusFundsTitle;

  @NonNull
  public final TextView bonusFundsValue;

  @NonNull
  public final LinearLayout freeSpinsLayout;

  @NonNull
  public final ImageView myFundsInfo;

  @NonNull
  public final LinearLayout myFundsLayout;

  @NonNull
  public final TextView myFundsTitle;

  @NonNull
  public final TextView myFundsValue;

  /**
   * Same LinearLayout as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout myOffersTabBonus;

  @NonNull
  public final TextView textViewValueRemaining;

  @NonNull
  public final TextView textViewValueTitle;

  private MyOffersTabBonusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bonusFundsInfo, @NonNull LinearLayout bonusFundsLayout,
      @NonNull TextView bonusFundsTitle, @NonNull TextView bonusFundsValue,
      @NonNull LinearLayout freeSpinsLayout, @NonNull ImageView myFundsInfo,
      @NonNull LinearLayout myFundsLayout, @NonNull TextView myFundsTitle,
      @NonNull TextView myFundsValue, @NonNull LinearLayout myOffersTabBonus,
      @NonNull TextView textViewValueRemaining, @NonNull TextView textViewValueTitle) {
    this.rootView = rootView;
    this.bonusFundsInfo = bonusFundsInfo;
    this.bonusFundsLayout = bonusFundsLayout;
    this.bonusFundsTitle = bonusFundsTitle;
    this.bonusFundsValue = bonusFundsValue;
    this.freeSpinsLayout = freeSpinsLayout;
    this.myFundsInfo = myFundsInfo;
    this.myFundsLayout = myFundsLayout;
    this.myFundsTitle = myFundsTitle;
    this.myFundsValue = myFundsValue;
    this.myOffersTabBonus = myOffersTabBonus;
    this.textViewValueRemaining = textViewValueRemaining;
    this.textViewValueTitle = textViewValueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersTabBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersTabBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; the parent, if any, only shapes
    // layout params.
    View root = inflater.inflate(LayoutIds.my_offers_tab_bonus, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return MyOffersTabBonusBinding.bind(root);
  }

  @NonNull
  public static MyOffersTabBonusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Each lookup overwrites id before searching, so a break reports exactly the view that failed.
    // For example, if bonusFundsValue is absent, the three earlier lookups have succeeded, and the
    // message carries bonusFundsValue's resource name.
    missingId: {
      id = ViewIds.bonusFundsInfo;
      ImageView bonusFundsInfo = ViewBindings.findChildViewById(rootView, id);
      if (bonusFundsInfo == null) {
        break missingId;
      }

      id = ViewIds.bonusFundsLayout;
      LinearLayout bonusFundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusFundsLayout == null) {
        break missingId;
      }

      id = ViewIds.bonusFundsTitle;
      TextView bonusFundsTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusFundsTitle == null) {
        break missingId;
      }

      id = ViewIds.bonusFundsValue;
      TextView bonusFundsValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusFundsValue == null) {
        break missingId;
      }

      id = ViewIds.freeSpinsLayout;
      LinearLayout freeSpinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeSpinsLayout == null) {
        break missingId;
      }

      id = ViewIds.myFundsInfo;
      ImageView myFundsInfo = ViewBindings.findChildViewById(rootView, id);
      if (myFundsInfo == null) {
        break missingId;
      }

      id = ViewIds.myFundsLayout;
      LinearLayout myFundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFundsLayout == null) {
        break missingId;
      }

      id = ViewIds.myFundsTitle;
      TextView myFundsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myFundsTitle == null) {
        break missingId;
      }

      id = ViewIds.myFundsValue;
      TextView myFundsValue = ViewBindings.findChildViewById(rootView, id);
      if (myFundsValue == null) {
        break missingId;
      }

      // Taken from the root between the my funds and value lookups. It can never cause a break and
      // leaves id unchanged until textViewValueRemaining overwrites it. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout myOffersTabBonus = (LinearLayout) rootView;

      id = ViewIds.textViewValueRemaining;
      TextView textViewValueRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueRemaining == null) {
        break missingId;
      }

      id = ViewIds.textViewValueTitle;
      TextView textViewValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewValueTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as myOffersTabBonus.
      return new MyOffersTabBonusBinding((LinearLayout) rootView, bonusFundsInfo, bonusFundsLayout,
          bonusFundsTitle, bonusFundsValue, freeSpinsLayout, myFundsInfo, myFundsLayout,
          myFundsTitle, myFundsValue, myOffersTabBonus, textViewValueRemaining, textViewValueTitle);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
