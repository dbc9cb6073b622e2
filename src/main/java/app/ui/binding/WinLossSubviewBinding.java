/*
 * Binds the reality_check_win_loss_subview layout, a LinearLayout root that is also exposed as
 * linearLayoutWinLoss, with header, gaming and sports labels and two amount TextViews. bind casts
 * the root first, then looks up the five TextViews by ID in a fixed order. It throws naming the
 * first ID it cannot find.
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

public final class WinLossSubviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind assigns it from the root cast, not from a lookup.
   */
  @NonNull
  public final LinearLayout linearLayoutWinLoss;

  @NonNull
  public final TextView textViewWinLossGaming;

  @NonNull
  public final TextView textViewWinLossSports;

  @NonNull
  public final TextView txtViewWinLossGamingAmount;

  @NonNull
  public final TextView txtViewWinLossHeader;

  @NonNull
  public final TextView txtViewWinLossSportsAmount;

  private WinLossSubviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutWinLoss, @NonNull TextView textViewWinLossGaming,
      @NonNull TextView textViewWinLossSports, @NonNull TextView txtViewWinLossGamingAmount,
      @NonNull TextView txtViewWinLossHeader, @NonNull TextView txtViewWinLossSportsAmount) {
    this.rootView = rootView;
    this.linearLayoutWinLoss = linearLayoutWinLoss;
    this.textViewWinLossGaming = textViewWinLossGaming;
    this.textViewWinLossSports = textViewWinLossSports;
    this.txtViewWinLossGamingAmount = txtViewWinLossGamingAmount;
    this.txtViewWinLossHeader = txtViewWinLossHeader;
    this.txtViewWinLossSportsAmount = txtViewWinLossSportsAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinLossSubviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinLossSubviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes layout params from parent without attaching; the view is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.reality_check_win_loss_subview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinLossSubviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before id is assigned or any child is checked.
      LinearLayout linearLayoutWinLoss = (LinearLayout) rootView;

      // Lookup order is gaming label, sports label, gaming amount, header, sports amount. If the
      // header and the gaming amount are both missing, the gaming amount's ID is reported, since
      // it is checked third.
      id = ViewIds.textViewWinLossGaming;
      TextView textViewWinLossGaming = ViewBindings.findChildViewById(rootView, id);
      if (textViewWinLossGaming == null) {
        break missingId;
      }

      id = ViewIds.textViewWinLossSports;
      TextView textViewWinLossSports = ViewBindings.findChildViewById(rootView, id);
      if (textViewWinLossSports == null) {
        break missingId;
      }

      id = ViewIds.txtViewWinLossGamingAmount;
      TextView txtViewWinLossGamingAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWinLossGamingAmount == null) {
        break missingId;
      }

      id = ViewIds.txtViewWinLossHeader;
      TextView txtViewWinLossHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWinLossHeader == null) {
        break missingId;
      }

      id = ViewIds.txtViewWinLossSportsAmount;
      TextView txtViewWinLossSportsAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWinLossSportsAmount == null) {
        break missingId;
      }

      return new WinLossSubviewBinding((LinearLayout) rootView, linearLayoutWinLoss,
          textViewWinLossGaming, textViewWinLossSports, txtViewWinLossGamingAmount,
          txtViewWinLossHeader, txtViewWinLossSportsAmount);
    }
    // id holds the ID whose lookup broke out of the block, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
