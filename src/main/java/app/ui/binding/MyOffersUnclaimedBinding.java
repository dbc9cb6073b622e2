/*
 * Binds the my_offers_tab_unclaimed layout to typed fields. inflate creates the view tree and
 * passes its root to bind. bind resolves five required children by id in a fixed order and builds
 * the instance through the private constructor. The root must be a LinearLayout, since bind casts
 * it to one for getRoot. A missing child stops binding with an exception naming that id, so a
 * returned object never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyOffersUnclaimedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonAccept;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewTCLink;

  @NonNull
  public final TextView textViewTCSummary;

  @NonNull
  public final TextView textViewTitle;

  private MyOffersUnclaimedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonAccept, @NonNull TextView textViewDesc,
      @NonNull TextView textViewTCLink, @NonNull TextView textViewTCSummary,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.textViewDesc = textViewDesc;
    this.textViewTCLink = textViewTCLink;
    this.textViewTCSummary = textViewTCSummary;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersUnclaimedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersUnclaimedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only shapes the root's layout params.
    // Adding to the parent happens next, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.my_offers_tab_unclaimed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOffersUnclaimedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each lookup that returns null breaks out of this block and skips the return, so id names the
    // first missing view. For example, if textViewDesc is absent, the textViewTCLink lookup never
    // runs.
    missingId: {
      id = ViewIds.buttonAccept;
      // The result type is inferred from the variable. A view with this id but of another class
      // fails with ClassCastException here, not with the missing-view error.
      AppCompatButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = ViewIds.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = ViewIds.textViewTCLink;
      TextView textViewTCLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewTCLink == null) {
        break missingId;
      }

      id = ViewIds.textViewTCSummary;
      TextView textViewTCSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewTCSummary == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException only here, after all five children were found, if
      // the root is not a LinearLayout.
      return new MyOffersUnclaimedBinding((LinearLayout) rootView, buttonAccept, textViewDesc,
          textViewTCLink, textViewTCSummary, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
