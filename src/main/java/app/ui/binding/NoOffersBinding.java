/*
 * Binds the layout shown on the offers page when no offers exist: a LinearLayout root with a link
 * button and an explanatory text view. Both inflate overloads end in bind. bind finds the two
 * children by ID and throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/** Layout in Offers Page for when there are no offers */
public final class NoOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Link button shown when there are no offers */
  @NonNull
  public final AppCompatButton buttonNoOffersLink;

  /** Text shown when there are no offers */
  @NonNull
  public final TextView textViewNoOffersText;

  private NoOffersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonNoOffersLink, @NonNull TextView textViewNoOffersText) {
    this.rootView = rootView;
    this.buttonNoOffersLink = buttonNoOffersLink;
    this.textViewNoOffersText = textViewNoOffersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoOffersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the call returns the new root even when a
    // parent is supplied. Attaching follows only when the caller asks for it.
    View root = inflater.inflate(LayoutIds.my_offers_tab_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is sought first. If it is missing, the text view is never looked up and the
      // message names the button's ID.
      id = ViewIds.buttonNoOffersLink;
      AppCompatButton buttonNoOffersLink = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoOffersLink == null) {
        break missingId;
      }

      id = ViewIds.textViewNoOffersText;
      TextView textViewNoOffersText = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoOffersText == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a LinearLayout.
      return new NoOffersBinding((LinearLayout) rootView, buttonNoOffersLink, textViewNoOffersText);
    }
    // Reached only through a break, so id always holds an ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
