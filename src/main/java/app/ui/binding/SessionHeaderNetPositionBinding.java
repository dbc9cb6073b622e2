/*
 * Binds the session_header_net_position layout: a game name plus two icon-and-text rows, one for
 * net position amount and one for session duration, each wrapped in its own LinearLayout. bind
 * looks up seven children in a fixed order, and both inflate overloads lead to it. A missing child
 * stops construction with a NullPointerException naming that view.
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

public final class SessionHeaderNetPositionBinding implements ViewBinding {
  /**
   * The header's top view, returned by getRoot. Unlike the other layouts here, no public field
   * aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gameNameTextView;

  @NonNull
  public final ImageView netPositionAmountIcon;

  /**
   * Found as a child, not taken from the root. The row's icon and text are also bound directly, so
   * they can be reached without going through this layout.
   */
  @NonNull
  public final LinearLayout netPositionAmountLayout;

  @NonNull
  public final TextView netPositionAmountTextView;

  @NonNull
  public final ImageView sessionDurationIcon;

  @NonNull
  public final LinearLayout sessionDurationLayout;

  @NonNull
  public final TextView sessionDurationTextView;

  /**
   * Private. Only bind builds instances, and it passes arguments in the same order as this list.
   */
  private SessionHeaderNetPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gameNameTextView, @NonNull ImageView netPositionAmountIcon,
      @NonNull LinearLayout netPositionAmountLayout, @NonNull TextView netPositionAmountTextView,
      @NonNull ImageView sessionDurationIcon, @NonNull LinearLayout sessionDurationLayout,
      @NonNull TextView sessionDurationTextView) {
    this.rootView = rootView;
    this.gameNameTextView = gameNameTextView;
    this.netPositionAmountIcon = netPositionAmountIcon;
    this.netPositionAmountLayout = netPositionAmountLayout;
    this.netPositionAmountTextView = netPositionAmountTextView;
    this.sessionDurationIcon = sessionDurationIcon;
    this.sessionDurationLayout = sessionDurationLayout;
    this.sessionDurationTextView = sessionDurationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionHeaderNetPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params at inflation, and attaching is done by hand
   * afterwards. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static SessionHeaderNetPositionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.session_header_net_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionHeaderNetPositionBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw after the block can name the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in a fixed order: game name, then the net-position views, then the
      // session-duration views. If gameNameTextView and sessionDurationLayout are both missing,
      // gameNameTextView is reported.
      id = ViewIds.gameNameTextView;
      TextView gameNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTextView == null) {
        break missingId;
      }

      id = ViewIds.netPositionAmountIcon;
      ImageView netPositionAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (netPositionAmountIcon == null) {
        break missingId;
      }

      id = ViewIds.netPositionAmountLayout;
      // The target type is inferred from this assignment. A view under this id that is not a
      // LinearLayout throws ClassCastException instead of being reported as missing.
      LinearLayout netPositionAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (netPositionAmountLayout == null) {
        break missingId;
      }

      id = ViewIds.netPositionAmountTextView;
      TextView netPositionAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (netPositionAmountTextView == null) {
        break missingId;
      }

      id = ViewIds.sessionDurationIcon;
      ImageView sessionDurationIcon = ViewBindings.findChildViewById(rootView, id);
      if (sessionDurationIcon == null) {
        break missingId;
      }

      id = ViewIds.sessionDurationLayout;
      LinearLayout sessionDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionDurationLayout == null) {
        break missingId;
      }

      id = ViewIds.sessionDurationTextView;
      TextView sessionDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (sessionDurationTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all seven children are found. A root of
      // another type fails at this point.
      return new SessionHeaderNetPositionBinding((LinearLayout) rootView, gameNameTextView,
          netPositionAmountIcon, netPositionAmountLayout, netPositionAmountTextView,
          sessionDurationIcon, sessionDurationLayout, sessionDurationTextView);
    }
    // Reached only through a break. It turns the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
