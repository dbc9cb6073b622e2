/*
 * Wraps the session_header_slots layout, a LinearLayout root with a clock icon and five text
 * views, into one object with a final field per view. The inflate overloads build the tree and
 * pass it to bind, and bind can also be called on a tree inflated elsewhere. bind checks the six
 * children in order and throws naming the first one it cannot find, so no instance exists with a
 * missing view. Callers then read or update the session text views through these fields instead of
 * searching the tree again.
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

import com.calbeza.component.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * a caller has one.
 */
public final class SessionHeaderSlotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView remainingTimeSessionTextView;

  @NonNull
  public final TextView sessionBalanceTextView;

  @NonNull
  public final TextView sessionLinkTextView;

  @NonNull
  public final TextView sessionStakesTextView;

  @NonNull
  public final TextView sessionWinsTextView;

  private SessionHeaderSlotsBinding(@NonNull LinearLayout rootView, @NonNull ImageView clockIcon,
      @NonNull TextView remainingTimeSessionTextView, @NonNull TextView sessionBalanceTextView,
      @NonNull TextView sessionLinkTextView, @NonNull TextView sessionStakesTextView,
      @NonNull TextView sessionWinsTextView) {
    this.rootView = rootView;
    this.clockIcon = clockIcon;
    this.remainingTimeSessionTextView = remainingTimeSessionTextView;
    this.sessionBalanceTextView = sessionBalanceTextView;
    this.sessionLinkTextView = sessionLinkTextView;
    this.sessionStakesTextView = sessionStakesTextView;
    this.sessionWinsTextView = sessionWinsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionHeaderSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionHeaderSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView below attaches the root when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.session_header_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionHeaderSlotsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still holding that ID. For
    // example, if clockIcon and remainingTimeSessionTextView resolve but sessionBalanceTextView
    // does not, the exception names sessionBalanceTextView. The order of these steps decides which
    // ID is reported when several are absent.
    missingId: {
      id = R.id.clockIcon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.remainingTimeSessionTextView;
      TextView remainingTimeSessionTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeSessionTextView == null) {
        break missingId;
      }

      id = R.id.sessionBalanceTextView;
      TextView sessionBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionBalanceTextView == null) {
        break missingId;
      }

      id = R.id.sessionLinkTextView;
      TextView sessionLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionLinkTextView == null) {
        break missingId;
      }

      id = R.id.sessionStakesTextView;
      TextView sessionStakesTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionStakesTextView == null) {
        break missingId;
      }

      id = R.id.sessionWinsTextView;
      TextView sessionWinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionWinsTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException after all six lookups have succeeded.
      return new SessionHeaderSlotsBinding((LinearLayout) rootView, clockIcon,
          remainingTimeSessionTextView, sessionBalanceTextView, sessionLinkTextView,
          sessionStakesTextView, sessionWinsTextView);
    }
    // Only reachable through a break, so id holds the ID whose lookup failed; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
