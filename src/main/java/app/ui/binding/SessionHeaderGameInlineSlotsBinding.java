/*
 * Binds the inline session header shown with slot games to a typed object with a clock icon and
 * four text views for remaining time, balance, stakes and wins. inflate creates the layout and
 * passes the root to bind. bind looks up the five children in a fixed order and stops at the first
 * missing one. The resulting exception names that view's resource, so only one absent view is
 * reported per failure even when several are missing.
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

public final class SessionHeaderGameInlineSlotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView remainingTimeSessionTextView;

  @NonNull
  public final TextView sessionBalanceTextView;

  @NonNull
  public final TextView sessionStakesTextView;

  @NonNull
  public final TextView sessionWinsTextView;

  private SessionHeaderGameInlineSlotsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clockIcon, @NonNull TextView remainingTimeSessionTextView,
      @NonNull TextView sessionBalanceTextView, @NonNull TextView sessionStakesTextView,
      @NonNull TextView sessionWinsTextView) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.remainingTimeSessionTextView = remainingTimeSessionTextView;
    this.sessionBalanceTextView = sessionBalanceTextView;
    this.sessionStakesTextView = sessionStakesTextView;
    this.sessionWinsTextView = sessionWinsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionHeaderGameInlineSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionHeaderGameInlineSlotsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root for bind; the manual addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(LayoutIds.session_header_game_inline_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionHeaderGameInlineSlotsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; for example, if the balance text is absent, the block
    // is left with id equal to sessionBalanceTextView and the stakes and wins lookups never run.
    missingId: {
      id = ViewIds.clockIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = ViewIds.remainingTimeSessionTextView;
      TextView remainingTimeSessionTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeSessionTextView == null) {
        break missingId;
      }

      id = ViewIds.sessionBalanceTextView;
      TextView sessionBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionBalanceTextView == null) {
        break missingId;
      }

      id = ViewIds.sessionStakesTextView;
      TextView sessionStakesTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionStakesTextView == null) {
        break missingId;
      }

      id = ViewIds.sessionWinsTextView;
      TextView sessionWinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionWinsTextView == null) {
        break missingId;
      }

      // All five children were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new SessionHeaderGameInlineSlotsBinding((LinearLayout) rootView, clockIcon,
          remainingTimeSessionTextView, sessionBalanceTextView, sessionStakesTextView,
          sessionWinsTextView);
    }
    // getResourceName turns the id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
