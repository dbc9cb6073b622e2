/*
 * Binds a scrolling reality check dialog layout. It holds action buttons for account history,
 * responsible gambling, logout and staying logged in, plus a logout loading wrapper, three message
 * text views and a nested win/loss sub-layout. inflate builds the ScrollView-rooted dialog, and
 * bind resolves every child by id in a fixed sequence. The bind stops at the first missing child
 * with a NullPointerException naming its resource. The win/loss view is bound through
 * WinLossSubviewBinding once found, and the ScrollView root is exposed both as getRoot and as
 * lnLayoutRCDialog.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.widgets.LoadingButton;

public final class RealityCheckDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton buttonAccountHistory;

  @NonNull
  public final LoadingButton buttonLogout;

  @NonNull
  public final AppCompatButton buttonResponsibleGambling;

  @NonNull
  public final LoadingButton buttonStayLoggedIn;

  /**
   * This is the same instance as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final ScrollView lnLayoutRCDialog;

  @NonNull
  public final LinearLayout logOutLoadingWrapper;

  @NonNull
  public final TextView txtViewRealityCheckMessage;

  @NonNull
  public final TextView txtViewRealityChecks;

  @NonNull
  public final TextView txtViewSessionMessage;

  /**
   * Holds the nested sub-layout's binding rather than a raw view, so the sub-layout's children are
   * reached through this object.
   */
  @NonNull
  public final WinLossSubviewBinding winLossContainer;

  private RealityCheckDialogBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton buttonAccountHistory, @NonNull LoadingButton buttonLogout,
      @NonNull AppCompatButton buttonResponsibleGambling,
      @NonNull LoadingButton buttonStayLoggedIn, @NonNull ScrollView lnLayoutRCDialog,
      @NonNull LinearLayout logOutLoadingWrapper, @NonNull TextView txtViewRealityCheckMessage,
      @NonNull TextView txtViewRealityChecks, @NonNull TextView txtViewSessionMessage,
      @NonNull WinLossSubviewBinding winLossContainer) {
    this.rootView = rootView;
    this.buttonAccountHistory = buttonAccountHistory;
    this.buttonLogout = buttonLogout;
    this.buttonResponsibleGambling = buttonResponsibleGambling;
    this.buttonStayLoggedIn = buttonStayLoggedIn;
    this.lnLayoutRCDialog = lnLayoutRCDialog;
    this.logOutLoadingWrapper = logOutLoadingWrapper;
    this.txtViewRealityCheckMessage = txtViewRealityCheckMessage;
    this.txtViewRealityChecks = txtViewRealityChecks;
    this.txtViewSessionMessage = txtViewSessionMessage;
    this.winLossContainer = winLossContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RealityCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealityCheckDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so root is the dialog's ScrollView. When attachToParent
    // is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.reality_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealityCheckDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in field order with the buttons first. A layout missing both buttonLogout
      // and txtViewSessionMessage therefore reports buttonLogout.
      id = com.calbeza.component.ViewIds.buttonAccountHistory;
      AppCompatButton buttonAccountHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccountHistory == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.buttonLogout;
      LoadingButton buttonLogout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.buttonResponsibleGambling;
      AppCompatButton buttonResponsibleGambling = ViewBindings.findChildViewById(rootView, id);
      if (buttonResponsibleGambling == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.buttonStayLoggedIn;
      LoadingButton buttonStayLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonStayLoggedIn == null) {
        break missingId;
      }

      // The root itself stands in for lnLayoutRCDialog, with no lookup. The cast throws
      // ClassCastException if the inflated root is not a ScrollView.
      ScrollView lnLayoutRCDialog = (ScrollView) rootView;

      id = com.calbeza.component.ViewIds.logOutLoadingWrapper;
      LinearLayout logOutLoadingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (logOutLoadingWrapper == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.txtViewRealityCheckMessage;
      TextView txtViewRealityCheckMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtViewRealityCheckMessage == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.txtViewRealityChecks;
      TextView txtViewRealityChecks = ViewBindings.findChildViewById(rootView, id);
      if (txtViewRealityChecks == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.txtViewSessionMessage;
      TextView txtViewSessionMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtViewSessionMessage == null) {
        break missingId;
      }

      // This is found as a plain View because it roots an included sub-layout. It must be present
      // before WinLossSubviewBinding.bind resolves the children inside it.
      id = com.calbeza.component.ViewIds.winLossContainer;
      View winLossContainer = ViewBindings.findChildViewById(rootView, id);
      if (winLossContainer == null) {
        break missingId;
      }
      WinLossSubviewBinding bindingWinLossContainer = WinLossSubviewBinding.bind(winLossContainer);

      // Passes the ScrollView root and the nested binding. The constructor only stores these
      // references and copies nothing.
      return new RealityCheckDialogBinding((ScrollView) rootView, buttonAccountHistory, buttonLogout,
          buttonResponsibleGambling, buttonStayLoggedIn, lnLayoutRCDialog, logOutLoadingWrapper,
          txtViewRealityCheckMessage, txtViewRealityChecks, txtViewSessionMessage,
          bindingWinLossContainer);
    }
    // getResourceName turns the failing id into its full resource name for the message. id holds
    // the value assigned just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
