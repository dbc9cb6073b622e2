/*
 * Binds the session_limit_dialog_netherlands layout to a holder exposing 27 required child views
 * under a ConstraintLayout root: a divider, a LoadingButton, a Guideline, a nested
 * ConstraintLayout and paired lbl and txt TextViews. inflate produces the view tree and always
 * passes it to bind. bind resolves each child by id in one fixed sequence and exits at the first
 * absence. Only when all 27 are found is the private constructor called, copying each reference
 * into a final public field, so a holder always points at the views of the tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SessionLimitDialogBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to ConstraintLayout; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LoadingButton bttContinue;

  /**
   * A Guideline is a View subclass, so it is found the same way as the text children.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView lblAmountTitle;

  @NonNull
  public final TextView lblCurrentDespositLimitsTitle;

  @NonNull
  public final TextView lblCurrentMaximumBalance;

  @NonNull
  public final TextView lblCurrentSessionLimitDaily;

  @NonNull
  public final TextView lblCurrentSessionLimitMonthy;

  @NonNull
  public final TextView lblCurrentSessionLimitWeekly;

  @NonNull
  public final TextView lblCurrentSessionLimitsTitle;

  @NonNull
  public final TextView lblDurationTitle;

  @NonNull
  public final TextView lblDurationTitle2;

  @NonNull
  public final TextView lblLimitTitle;

  @NonNull
  public final TextView lblResponsibleGamblingLink;

  @NonNull
  public final TextView lblSessionLimitTitle;

  @NonNull
  public final TextView lblSessionLimitsAdvice;

  @NonNull
  public final TextView lblSevenDay;

  @NonNull
  public final TextView lblThirtyDay;

  @NonNull
  public final TextView lblTwentyForHour;

  /**
   * A nested ConstraintLayout distinct from the root: it is found by child lookup, which searches
   * beneath rootView, so it cannot be the root itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView txtCurrentMaximumBalance;

  @NonNull
  public final TextView txtCurrentSessionLimitDaily;

  @NonNull
  public final TextView txtCurrentSessionLimitMonthy;

  @NonNull
  public final TextView txtCurrentSessionLimitWeekly;

  @NonNull
  public final TextView txtSevenDay;

  @NonNull
  public final TextView txtThirtyDay;

  @NonNull
  public final TextView txtTwentyForHour;

  /**
   * Parameter order follows the field order; 23 of the 28 parameters are TextView, so two swapped
   * arguments in the call from bind compile silently and bind each field to the wrong widget.
   */
  private SessionLimitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull LoadingButton bttContinue, @NonNull Guideline centerGuideline,
      @NonNull TextView lblAmountTitle, @NonNull TextView lblCurrentDespositLimitsTitle,
      @NonNull TextView lblCurrentMaximumBalance, @NonNull TextView lblCurrentSessionLimitDaily,
      @NonNull TextView lblCurrentSessionLimitMonthy, @NonNull TextView lblCurrentSessionLimitWeekly,
      @NonNull TextView lblCurrentSessionLimitsTitle, @NonNull TextView lblDurationTitle,
      @NonNull TextView lblDurationTitle2, @NonNull TextView lblLimitTitle,
      @NonNull TextView lblResponsibleGamblingLink, @NonNull TextView lblSessionLimitTitle,
      @NonNull TextView lblSessionLimitsAdvice, @NonNull TextView lblSevenDay,
      @NonNull TextView lblThirtyDay, @NonNull TextView lblTwentyForHour,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView txtCurrentMaximumBalance,
      @NonNull TextView txtCurrentSessionLimitDaily,
      @NonNull TextView txtCurrentSessionLimitMonthy,
      @NonNull TextView txtCurrentSessionLimitWeekly, @NonNull TextView txtSevenDay,
      @NonNull TextView txtThirtyDay, @NonNull TextView txtTwentyForHour) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, the only caller of
    // this private constructor.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bttContinue = bttContinue;
    this.centerGuideline = centerGuideline;
    this.lblAmountTitle = lblAmountTitle;
    this.lblCurrentDespositLimitsTitle = lblCurrentDespositLimitsTitle;
    this.lblCurrentMaximumBalance = lblCurrentMaximumBalance;
    this.lblCurrentSessionLimitDaily = lblCurrentSessionLimitDaily;
    this.lblCurrentSessionLimitMonthy = lblCurrentSessionLimitMonthy;
    this.lblCurrentSessionLimitWeekly = lblCurrentSessionLimitWeekly;
    this.lblCurrentSessionLimitsTitle = lblCurrentSessionLimitsTitle;
    this.lblDurationTitle = lblDurationTitle;
    this.lblDurationTitle2 = lblDurationTitle2;
    this.lblLimitTitle = lblLimitTitle;
    this.lblResponsibleGamblingLink = lblResponsibleGamblingLink;
    this.lblSessionLimitTitle = lblSessionLimitTitle;
    this.lblSessionLimitsAdvice = lblSessionLimitsAdvice;
    this.lblSevenDay = lblSevenDay;
    this.lblThirtyDay = lblThirtyDay;
    this.lblTwentyForHour = lblTwentyForHour;
    this.mainLayout = mainLayout;
    this.txtCurrentMaximumBalance = txtCurrentMaximumBalance;
    this.txtCurrentSessionLimitDaily = txtCurrentSessionLimitDaily;
    this.txtCurrentSessionLimitMonthy = txtCurrentSessionLimitMonthy;
    this.txtCurrentSessionLimitWeekly = txtCurrentSessionLimitWeekly;
    this.txtSevenDay = txtSevenDay;
    this.txtThirtyDay = txtThirtyDay;
    this.txtTwentyForHour = txtTwentyForHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static SessionLimitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is neither attached nor given LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionLimitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root and the optional parent
    // only shapes its LayoutParams.
    View root = inflater.inflate(LayoutIds.session_limit_dialog_netherlands, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree, including one created elsewhere, as long as it has a
   * ConstraintLayout root and all 27 ids beneath it; nothing in the tree is added or changed.
   */
  @NonNull
  public static SessionLimitDialogBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed check jump past the return to the error code below; the
    // block's last statement returns, so the error code runs only after a break.
    missingId: {
      id = ViewIds.bottomLine;
      // Each step sets id before its lookup, so at any break id names the view just found missing.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.bttContinue;
      // The generic result is cast to LoadingButton on assignment; a view with this id but of
      // another class throws ClassCastException rather than the missing-view error.
      LoadingButton bttContinue = ViewBindings.findChildViewById(rootView, id);
      if (bttContinue == null) {
        break missingId;
      }

      id = ViewIds.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = ViewIds.lblAmountTitle;
      TextView lblAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblAmountTitle == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentDespositLimitsTitle;
      TextView lblCurrentDespositLimitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentDespositLimitsTitle == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentMaximumBalance;
      TextView lblCurrentMaximumBalance = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentMaximumBalance == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentSessionLimitDaily;
      TextView lblCurrentSessionLimitDaily = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentSessionLimitDaily == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentSessionLimitMonthy;
      TextView lblCurrentSessionLimitMonthy = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentSessionLimitMonthy == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentSessionLimitWeekly;
      TextView lblCurrentSessionLimitWeekly = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentSessionLimitWeekly == null) {
        break missingId;
      }

      id = ViewIds.lblCurrentSessionLimitsTitle;
      TextView lblCurrentSessionLimitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblCurrentSessionLimitsTitle == null) {
        break missingId;
      }

      id = ViewIds.lblDurationTitle;
      TextView lblDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblDurationTitle == null) {
        break missingId;
      }

      // lblDurationTitle2 is a separate id from lblDurationTitle; both must be present.
      id = ViewIds.lblDurationTitle2;
      TextView lblDurationTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (lblDurationTitle2 == null) {
        break missingId;
      }

      id = ViewIds.lblLimitTitle;
      TextView lblLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblLimitTitle == null) {
        break missingId;
      }

      id = ViewIds.lblResponsibleGamblingLink;
      TextView lblResponsibleGamblingLink = ViewBindings.findChildViewById(rootView, id);
      if (lblResponsibleGamblingLink == null) {
        break missingId;
      }

      id = ViewIds.lblSessionLimitTitle;
      TextView lblSessionLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblSessionLimitTitle == null) {
        break missingId;
      }

      id = ViewIds.lblSessionLimitsAdvice;
      TextView lblSessionLimitsAdvice = ViewBindings.findChildViewById(rootView, id);
      if (lblSessionLimitsAdvice == null) {
        break missingId;
      }

      id = ViewIds.lblSevenDay;
      TextView lblSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (lblSevenDay == null) {
        break missingId;
      }

      id = ViewIds.lblThirtyDay;
      TextView lblThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (lblThirtyDay == null) {
        break missingId;
      }

      id = ViewIds.lblTwentyForHour;
      TextView lblTwentyForHour = ViewBindings.findChildViewById(rootView, id);
      if (lblTwentyForHour == null) {
        break missingId;
      }

      id = ViewIds.mainLayout;
      // Cast to ConstraintLayout on assignment, like the root below, so both must be of that class
      // for bind to succeed.
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The txt views are named to mirror the lbl views, yet each is checked on its own; a present
      // label never excuses a missing value view.
      id = ViewIds.txtCurrentMaximumBalance;
      TextView txtCurrentMaximumBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentMaximumBalance == null) {
        break missingId;
      }

      id = ViewIds.txtCurrentSessionLimitDaily;
      TextView txtCurrentSessionLimitDaily = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSessionLimitDaily == null) {
        break missingId;
      }

      id = ViewIds.txtCurrentSessionLimitMonthy;
      TextView txtCurrentSessionLimitMonthy = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSessionLimitMonthy == null) {
        break missingId;
      }

      id = ViewIds.txtCurrentSessionLimitWeekly;
      TextView txtCurrentSessionLimitWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSessionLimitWeekly == null) {
        break missingId;
      }

      id = ViewIds.txtSevenDay;
      TextView txtSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (txtSevenDay == null) {
        break missingId;
      }

      id = ViewIds.txtThirtyDay;
      TextView txtThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (txtThirtyDay == null) {
        break missingId;
      }

      id = ViewIds.txtTwentyForHour;
      // Last of the 27 lookups; reaching the return below means every earlier check passed.
      TextView txtTwentyForHour = ViewBindings.findChildViewById(rootView, id);
      if (txtTwentyForHour == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is also the lookup order above;
      // keep the three in step when adding or removing a view.
      return new SessionLimitDialogBinding((ConstraintLayout) rootView, bottomLine, bttContinue,
          centerGuideline, lblAmountTitle, lblCurrentDespositLimitsTitle, lblCurrentMaximumBalance,
          lblCurrentSessionLimitDaily, lblCurrentSessionLimitMonthy, lblCurrentSessionLimitWeekly,
          lblCurrentSessionLimitsTitle, lblDurationTitle, lblDurationTitle2, lblLimitTitle,
          lblResponsibleGamblingLink, lblSessionLimitTitle, lblSessionLimitsAdvice, lblSevenDay,
          lblThirtyDay, lblTwentyForHour, mainLayout, txtCurrentMaximumBalance,
          txtCurrentSessionLimitDaily, txtCurrentSessionLimitMonthy, txtCurrentSessionLimitWeekly,
          txtSevenDay, txtThirtyDay, txtTwentyForHour);
    }
    // Worked case: if only lblSevenDay and txtSevenDay are absent, the block breaks at
    // lblSevenDay, the 17th lookup, so only that id is reported and the later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so the message ends with that full name
    // after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
