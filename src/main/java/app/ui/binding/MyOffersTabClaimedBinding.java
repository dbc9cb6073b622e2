/*
 * Binds the my_offers_tab_claimed layout: a LinearLayout root with a bonus dial, a chevron button,
 * seven TextViews and two included sub-layouts that get binding objects of their own. bind walks
 * the IDs in a fixed order. For each included area it first finds the included root view by ID,
 * then hands it to that sub-layout's own bind and stores the returned binding instead of the raw
 * view. The first missing ID ends the walk with a NullPointerException naming it.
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
import com.calbeza.component.widgets.BonusDial;
import com.calbeza.component.widgets.ChevronButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyOffersTabClaimedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BonusDial bonusDial;

  @NonNull
  public final ChevronButton chevronButton;

  /**
   * Binding for the included games area, created by its own bind from the view found under
   * myOffersMenuGamesArea rather than holding that view directly.
   */
  @NonNull
  public final MyOffersMenuGamesAreaBinding myOffersMenuGamesArea;

  /**
   * Binding for the included bonus area, built the same way from the view with ID
   * myOffersTabBonus.
   */
  @NonNull
  public final MyOffersTabBonusBinding myOffersTabBonus;

  @NonNull
  public final TextView textViewCancelOffer;

  @NonNull
  public final TextView textViewCancellationText;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewOfferExpires;

  @NonNull
  public final TextView textViewTCLink;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewWageringProgress;

  private MyOffersTabClaimedBinding(@NonNull LinearLayout rootView, @NonNull BonusDial bonusDial,
      @NonNull ChevronButton chevronButton, @NonNull MyOffersMenuGamesAreaBinding myOffersMenuGamesArea,
      @NonNull MyOffersTabBonusBinding myOffersTabBonus, @NonNull TextView textViewCancelOffer,
      @NonNull TextView textViewCancellationText, @NonNull TextView textViewDesc,
      @NonNull TextView textViewOfferExpires, @NonNull TextView textViewTCLink,
      @NonNull TextView textViewTitle, @NonNull TextView textViewWageringProgress) {
    this.rootView = rootView;
    this.bonusDial = bonusDial;
    this.chevronButton = chevronButton;
    this.myOffersMenuGamesArea = myOffersMenuGamesArea;
    this.myOffersTabBonus = myOffersTabBonus;
    this.textViewCancelOffer = textViewCancelOffer;
    this.textViewCancellationText = textViewCancellationText;
    this.textViewDesc = textViewDesc;
    this.textViewOfferExpires = textViewOfferExpires;
    this.textViewTCLink = textViewTCLink;
    this.textViewTitle = textViewTitle;
    this.textViewWageringProgress = textViewWageringProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersTabClaimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersTabClaimedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.my_offers_tab_claimed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOffersTabClaimedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bonusDial, chevronButton, the two included areas, then the TextViews; id is
    // updated before each one so a break reports the view that failed.
    missingId: {
      id = ViewIds.bonusDial;
      BonusDial bonusDial = ViewBindings.findChildViewById(rootView, id);
      if (bonusDial == null) {
        break missingId;
      }

      id = ViewIds.chevronButton;
      ChevronButton chevronButton = ViewBindings.findChildViewById(rootView, id);
      if (chevronButton == null) {
        break missingId;
      }

      id = ViewIds.myOffersMenuGamesArea;
      // Found as a plain View and passed on, since the typed access to its contents comes from the
      // nested binding.
      View myOffersMenuGamesArea = ViewBindings.findChildViewById(rootView, id);
      if (myOffersMenuGamesArea == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found, before the later lookups here.
      // Any exception it throws is not caught by this block, which is left only through break.
      MyOffersMenuGamesAreaBinding binding_myOffersMenuGamesArea = MyOffersMenuGamesAreaBinding.bind(myOffersMenuGamesArea);

      id = ViewIds.myOffersTabBonus;
      View myOffersTabBonus = ViewBindings.findChildViewById(rootView, id);
      if (myOffersTabBonus == null) {
        break missingId;
      }
      // Same two-step handling as the games area: the included root must exist under this ID, and
      // the nested bind decides what else it needs.
      MyOffersTabBonusBinding binding_myOffersTabBonus = MyOffersTabBonusBinding.bind(myOffersTabBonus);

      id = ViewIds.textViewCancelOffer;
      TextView textViewCancelOffer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancelOffer == null) {
        break missingId;
      }

      id = ViewIds.textViewCancellationText;
      TextView textViewCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCancellationText == null) {
        break missingId;
      }

      id = ViewIds.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = ViewIds.textViewOfferExpires;
      TextView textViewOfferExpires = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferExpires == null) {
        break missingId;
      }

      id = ViewIds.textViewTCLink;
      TextView textViewTCLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewTCLink == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = ViewIds.textViewWageringProgress;
      TextView textViewWageringProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewWageringProgress == null) {
        break missingId;
      }

      // The constructor receives the two nested binding objects in place of the included views;
      // the LinearLayout cast happens only here, after every lookup succeeded.
      return new MyOffersTabClaimedBinding((LinearLayout) rootView, bonusDial, chevronButton,
          binding_myOffersMenuGamesArea, binding_myOffersTabBonus, textViewCancelOffer,
          textViewCancellationText, textViewDesc, textViewOfferExpires, textViewTCLink, textViewTitle,
          textViewWageringProgress);
    }
    // Names the ID that was current when the block was left; for example, the bonus area's ID if
    // that included root was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
