/*
 * Inflates a session start dialog layout under a ScrollView root and binds fifteen required child
 * views. They are three SlotCustomSpinner pickers, one SlotEditText, one LoadingButton, a close
 * ImageView, a ConstraintLayout section and eight TextViews. Both inflate overloads end in bind,
 * which resolves the children one by one in a fixed order and builds the binding only when all are
 * found. The private constructor then assigns every field once, so a live instance always holds
 * the full set of views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.components.slots.slot_spain_edittext.SlotEditText;
import com.calbeza.component.components.slots.slotspinner.SlotCustomSpinner;
import com.calbeza.component.widgets.LoadingButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} for {@code R.layout.slots_spain_dialog_fragment_session_start}.
 */
public final class SessionStartDialogBinding implements ViewBinding {
  /**
   * The inflated ScrollView; it is the view passed to bind, and getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * One of three SlotCustomSpinner fields, and the first view bind looks up.
   */
  @NonNull
  public final SlotCustomSpinner activityReminderSpinner;

  @NonNull
  public final TextView freeSpinsCountLabel;

  @NonNull
  public final TextView maxBalanceLabel;

  @NonNull
  public final TextView maxSessionLabel;

  @NonNull
  public final SlotEditText maximumBalance;

  @NonNull
  public final TextView restrictAccessContent;

  @NonNull
  public final TextView restrictAccessLabel;

  /**
   * A container typed as ConstraintLayout. It is looked up like the TextViews, so bind fails
   * without it.
   */
  @NonNull
  public final ConstraintLayout restrictAccessLayout;

  @NonNull
  public final TextView restrictTimeLabel;

  @NonNull
  public final SlotCustomSpinner restrictTimeSpinner;

  @NonNull
  public final ImageView sessionDialogCloseBtn;

  @NonNull
  public final SlotCustomSpinner sessionLengthSpinner;

  @NonNull
  public final TextView sessionReminderLabel;

  @NonNull
  public final LoadingButton startSessionBtn;

  @NonNull
  public final TextView yourSessionTitle;

  /**
   * The parameter order matches both the field order and the argument order at the end of bind.
   * Eight arguments are TextView and three are SlotCustomSpinner, so reordering one list without
   * the others would swap same-typed views without any compile error.
   */
  private SessionStartDialogBinding(@NonNull ScrollView rootView,
      @NonNull SlotCustomSpinner activityReminderSpinner, @NonNull TextView freeSpinsCountLabel,
      @NonNull TextView maxBalanceLabel, @NonNull TextView maxSessionLabel,
      @NonNull SlotEditText maximumBalance, @NonNull TextView restrictAccessContent,
      @NonNull TextView restrictAccessLabel, @NonNull ConstraintLayout restrictAccessLayout,
      @NonNull TextView restrictTimeLabel, @NonNull SlotCustomSpinner restrictTimeSpinner,
      @NonNull ImageView sessionDialogCloseBtn, @NonNull SlotCustomSpinner sessionLengthSpinner,
      @NonNull TextView sessionReminderLabel, @NonNull LoadingButton startSessionBtn,
      @NonNull TextView yourSessionTitle) {
    this.rootView = rootView;
    this.activityReminderSpinner = activityReminderSpinner;
    this.freeSpinsCountLabel = freeSpinsCountLabel;
    this.maxBalanceLabel = maxBalanceLabel;
    this.maxSessionLabel = maxSessionLabel;
    this.maximumBalance = maximumBalance;
    this.restrictAccessContent = restrictAccessContent;
    this.restrictAccessLabel = restrictAccessLabel;
    this.restrictAccessLayout = restrictAccessLayout;
    this.restrictTimeLabel = restrictTimeLabel;
    this.restrictTimeSpinner = restrictTimeSpinner;
    this.sessionDialogCloseBtn = sessionDialogCloseBtn;
    this.sessionLengthSpinner = sessionLengthSpinner;
    this.sessionReminderLabel = sessionReminderLabel;
    this.startSessionBtn = startSessionBtn;
    this.yourSessionTitle = yourSessionTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionStartDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionStartDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only provides layout params.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.slots_spain_dialog_fragment_session_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. It is cast to ScrollView, so any other type throws
   * ClassCastException. Any findChildViewById call that returns null makes the method throw instead
   * of returning.
   */
  @NonNull
  public static SessionStartDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the first view that was not
    // found. For example, if every view up to maximumBalance exists but restrictAccessContent does
    // not, the message names restrictAccessContent.
    int id;
    missingId: {
      id = ViewIds.activityReminderSpinner;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. A view of an unrelated class under this id throws ClassCastException instead
      // of taking the break.
      SlotCustomSpinner activityReminderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activityReminderSpinner == null) {
        break missingId;
      }

      id = ViewIds.freeSpinsCountLabel;
      TextView freeSpinsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeSpinsCountLabel == null) {
        break missingId;
      }

      id = ViewIds.maxBalanceLabel;
      TextView maxBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxBalanceLabel == null) {
        break missingId;
      }

      id = ViewIds.maxSessionLabel;
      TextView maxSessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxSessionLabel == null) {
        break missingId;
      }

      id = ViewIds.maximumBalance;
      SlotEditText maximumBalance = ViewBindings.findChildViewById(rootView, id);
      if (maximumBalance == null) {
        break missingId;
      }

      id = ViewIds.restrictAccessContent;
      TextView restrictAccessContent = ViewBindings.findChildViewById(rootView, id);
      if (restrictAccessContent == null) {
        break missingId;
      }

      id = ViewIds.restrictAccessLabel;
      TextView restrictAccessLabel = ViewBindings.findChildViewById(rootView, id);
      if (restrictAccessLabel == null) {
        break missingId;
      }

      id = ViewIds.restrictAccessLayout;
      // Like every other lookup, a null result breaks out, so the dialog cannot bind without this
      // section.
      ConstraintLayout restrictAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (restrictAccessLayout == null) {
        break missingId;
      }

      id = ViewIds.restrictTimeLabel;
      TextView restrictTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (restrictTimeLabel == null) {
        break missingId;
      }

      id = ViewIds.restrictTimeSpinner;
      SlotCustomSpinner restrictTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (restrictTimeSpinner == null) {
        break missingId;
      }

      id = ViewIds.sessionDialogCloseBtn;
      ImageView sessionDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (sessionDialogCloseBtn == null) {
        break missingId;
      }

      id = ViewIds.sessionLengthSpinner;
      SlotCustomSpinner sessionLengthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sessionLengthSpinner == null) {
        break missingId;
      }

      id = ViewIds.sessionReminderLabel;
      TextView sessionReminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionReminderLabel == null) {
        break missingId;
      }

      id = ViewIds.startSessionBtn;
      // Checked fourteenth of fifteen, so a missing button is reported only when the thirteen
      // earlier lookups all succeeded.
      LoadingButton startSessionBtn = ViewBindings.findChildViewById(rootView, id);
      if (startSessionBtn == null) {
        break missingId;
      }

      id = ViewIds.yourSessionTitle;
      TextView yourSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourSessionTitle == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The root cast happens
      // only here, after all fifteen lookups have succeeded.
      return new SessionStartDialogBinding((ScrollView) rootView, activityReminderSpinner,
          freeSpinsCountLabel, maxBalanceLabel, maxSessionLabel, maximumBalance,
          restrictAccessContent, restrictAccessLabel, restrictAccessLayout, restrictTimeLabel,
          restrictTimeSpinner, sessionDialogCloseBtn, sessionLengthSpinner, sessionReminderLabel,
          startSessionBtn, yourSessionTitle);
    }
    // Reachable only by a break, so id always matches the failed lookup; getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
