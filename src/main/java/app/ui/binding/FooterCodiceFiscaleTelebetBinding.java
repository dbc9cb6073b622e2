/*
 * Binds the footer_codice_fiscale_telebet layout, a horizontal or vertical LinearLayout group with
 * three text views, and exposes them as typed fields. inflate builds the view tree and optionally
 * adds it to a parent, then hands it to bind. bind checks the children in a fixed order and either
 * returns a complete binding or throws naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterCodiceFiscaleTelebetBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. groupCodiceFiscaleTelebet is the same view under a
   * public name.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupCodiceFiscaleTelebet;

  @NonNull
  public final TextView txtViewCodeFiscale;

  @NonNull
  public final TextView txtViewDivider;

  @NonNull
  public final TextView txtViewTelebet;

  /**
   * Only bind calls this, so each field is non-null by the time a caller sees it.
   */
  private FooterCodiceFiscaleTelebetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupCodiceFiscaleTelebet, @NonNull TextView txtViewCodeFiscale,
      @NonNull TextView txtViewDivider, @NonNull TextView txtViewTelebet) {
    this.rootView = rootView;
    this.groupCodiceFiscaleTelebet = groupCodiceFiscaleTelebet;
    this.txtViewCodeFiscale = txtViewCodeFiscale;
    this.txtViewDivider = txtViewDivider;
    this.txtViewTelebet = txtViewTelebet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCodiceFiscaleTelebetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to the inflater; the view is added by hand after inflation.
   * Passing true with a null parent fails at addView.
   */
  @NonNull
  public static FooterCodiceFiscaleTelebetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.footer_codice_fiscale_telebet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCodiceFiscaleTelebetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The group is the root itself, taken by cast. A root of another type throws
      // ClassCastException before any child lookup.
      LinearLayout groupCodiceFiscaleTelebet = (LinearLayout) rootView;

      // The children are checked in order: code text, divider, telebet text. The first null stops
      // the search.
      id = ViewIds.txtViewCodeFiscale;
      TextView txtViewCodeFiscale = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCodeFiscale == null) {
        break missingId;
      }

      id = ViewIds.txtViewDivider;
      TextView txtViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDivider == null) {
        break missingId;
      }

      id = ViewIds.txtViewTelebet;
      TextView txtViewTelebet = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTelebet == null) {
        break missingId;
      }

      return new FooterCodiceFiscaleTelebetBinding((LinearLayout) rootView,
          groupCodiceFiscaleTelebet, txtViewCodeFiscale, txtViewDivider, txtViewTelebet);
    }
    // If the divider and the telebet text are both missing, id still holds the divider's id, since
    // the search stopped there, and that name goes in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
