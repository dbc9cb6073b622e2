/*
 * Wraps the basic_regulatory_toast layout in a typed holder. inflate builds the view tree and
 * passes it to bind, which resolves the two required TextView children and pairs them with the
 * ConstraintLayout root. Both inflate overloads end in bind, so every instance has passed the same
 * missing-view check, and its fields never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BasicRegulatoryToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView regulatoryItemDetail;

  @NonNull
  public final TextView regulatoryItemDetailValue;

  private BasicRegulatoryToastBinding(@NonNull ConstraintLayout rootView,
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
  public static BasicRegulatoryToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies LayoutParams for the root and nothing is attached;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicRegulatoryToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root, not parent; attaching
    // is done below as a separate step.
    View root = inflater.inflate(LayoutIds.basic_regulatory_toast, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so it must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicRegulatoryToastBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.regulatoryItemDetail;
      TextView regulatoryItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryItemDetail == null) {
        break missingId;
      }

      id = ViewIds.regulatoryItemDetailValue;
      TextView regulatoryItemDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryItemDetailValue == null) {
        break missingId;
      }

      return new BasicRegulatoryToastBinding((ConstraintLayout) rootView, regulatoryItemDetail,
          regulatoryItemDetailValue);
    }
    // id still holds the lookup that failed: if regulatoryItemDetail is found but
    // regulatoryItemDetailValue is not, the message names the latter's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
