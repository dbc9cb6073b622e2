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
import com.google.android.play.core.assetpacks.y0_2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the bonus tab's twelve views. myOffersTabBonus and getRoot are the same object, so
 * changing the visibility or layout of one changes the other.
 */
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
    // The parent only supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.my_offers_tab_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MyOffersTabBonusBinding.bind(root);
  }

  @NonNull
  public static MyOffersTabBonusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. The funds rows are checked before
      // the root alias and the value texts.
      id = ViewIds.bonusFundsInfo;
      ImageView bonusFundsInfo = (ImageView) y0_2.l(id, rootView);
      if (bonusFundsInfo == null) {
        break missingId;
      }

      id = ViewIds.bonusFundsLayout;
      LinearLayout bonusFundsLayout = (LinearLayout) y0_2.l(id, rootView);
      if (bonusFundsLayout == null) {
        break missingId;
      }

      id = ViewIds.bonusFundsTitle;
      TextView bonusFundsTitle = (TextView) y0_2.l(id, rootView);
      if (bonusFundsTitle == null) {
        break missingId;
      }

      id = ViewIds.bonusFundsValue;
      TextView bonusFundsValue = (TextView) y0_2.l(id, rootView);
      if (bonusFundsValue == null) {
        break missingId;
      }

      id = ViewIds.freeSpinsLayout;
      LinearLayout freeSpinsLayout = (LinearLayout) y0_2.l(id, rootView);
      if (freeSpinsLayout == null) {
        break missingId;
      }

      id = ViewIds.myFundsInfo;
      ImageView myFundsInfo = (ImageView) y0_2.l(id, rootView);
      if (myFundsInfo == null) {
        break missingId;
      }

      id = ViewIds.myFundsLayout;
      LinearLayout myFundsLayout = (LinearLayout) y0_2.l(id, rootView);
      if (myFundsLayout == null) {
        break missingId;
      }

      id = ViewIds.myFundsTitle;
      TextView myFundsTitle = (TextView) y0_2.l(id, rootView);
      if (myFundsTitle == null) {
        break missingId;
      }

      id = ViewIds.myFundsValue;
      TextView myFundsValue = (TextView) y0_2.l(id, rootView);
      if (myFundsValue == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused. This point is reached only once the
      // nine lookups above returned non-null, so a non-LinearLayout root throws ClassCastException
      // only then.
      LinearLayout myOffersTabBonus = (LinearLayout) rootView;

      id = ViewIds.textViewValueRemaining;
      TextView textViewValueRemaining = (TextView) y0_2.l(id, rootView);
      if (textViewValueRemaining == null) {
        break missingId;
      }

      id = ViewIds.textViewValueTitle;
      TextView textViewValueTitle = (TextView) y0_2.l(id, rootView);
      if (textViewValueTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and again as myOffersTabBonus, so the constructor's
      // two LinearLayout arguments are the same instance.
      return new MyOffersTabBonusBinding((LinearLayout) rootView, bonusFundsInfo, bonusFundsLayout,
          bonusFundsTitle, bonusFundsValue, freeSpinsLayout, myFundsInfo, myFundsLayout,
          myFundsTitle, myFundsValue, myOffersTabBonus, textViewValueRemaining, textViewValueTitle);
    }
    // Only the first missing id is named. id is always set before any break, so Java accepts it as
    // assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
