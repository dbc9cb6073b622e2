/*
 * Binds the my_offers_tab_completed layout: a LinearLayout root with one ImageView and four
 * TextViews, all required. The inflate overloads produce the root view and hand it to bind, which
 * resolves the five children in a fixed order, imageViewBonusTicked first and textViewTitle last.
 * A child that cannot be found aborts the whole binding with a NullPointerException naming its id,
 * so callers never receive a partly filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class MyOffersTabCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBonusTicked;

  @NonNull
  public final TextView textViewDesc;

  @NonNull
  public final TextView textViewOC;

  @NonNull
  public final TextView textViewTCLink;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so every instance comes from bind with all five children already checked non-null.
   */
  private MyOffersTabCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBonusTicked, @NonNull TextView textViewDesc,
      @NonNull TextView textViewOC, @NonNull TextView textViewTCLink,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewBonusTicked = imageViewBonusTicked;
    this.textViewDesc = textViewDesc;
    this.textViewOC = textViewOC;
    this.textViewTCLink = textViewTCLink;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOffersTabCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOffersTabCompletedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes LayoutParams here; addView below does the attaching.
    View root = inflater.inflate(LayoutIds.my_offers_tab_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOffersTabCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order; if textViewDesc and textViewTitle are both absent, the
      // block exits at textViewDesc and only that name appears in the message.
      id = ViewIds.imageViewBonusTicked;
      ImageView imageViewBonusTicked = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBonusTicked == null) {
        break missingId;
      }

      id = ViewIds.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = ViewIds.textViewOC;
      TextView textViewOC = ViewBindings.findChildViewById(rootView, id);
      if (textViewOC == null) {
        break missingId;
      }

      id = ViewIds.textViewTCLink;
      TextView textViewTCLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewTCLink == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise; it runs only after all five lookups succeed.
      return new MyOffersTabCompletedBinding((LinearLayout) rootView, imageViewBonusTicked,
          textViewDesc, textViewOC, textViewTCLink, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
