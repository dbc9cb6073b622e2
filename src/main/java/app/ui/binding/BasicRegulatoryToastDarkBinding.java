/*
 * Wraps the dark regulatory toast layout, giving typed access to its root ConstraintLayout and its
 * two TextViews. Callers can go through inflate, which always ends in bind, or pass an already
 * inflated view straight to bind. bind resolves both text views by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class BasicRegulatoryToastDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView regulatoryItemDetail;

  @NonNull
  public final TextView regulatoryItemDetailValue;

  private BasicRegulatoryToastDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView regulatoryItemDetail, @NonNull TextView regulatoryItemDetailValue) {
    this.rootView = rootView;
    this.regulatoryItemDetail = regulatoryItemDetail;
    this.regulatoryItemDetailValue = regulatoryItemDetailValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicRegulatoryToastDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicRegulatoryToastDarkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // params. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.basic_regulatory_toast_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicRegulatoryToastDarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when control leaves this block, id holds the
    // first view that was missing.
    missingId: {
      id = ViewIds.regulatoryItemDetail;
      TextView regulatoryItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryItemDetail != null) {
        id = ViewIds.regulatoryItemDetailValue;
        TextView regulatoryItemDetailValue = ViewBindings.findChildViewById(rootView, id);
        if (regulatoryItemDetailValue != null) {
          return new BasicRegulatoryToastDarkBinding((ConstraintLayout) rootView,
              regulatoryItemDetail, regulatoryItemDetailValue);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
