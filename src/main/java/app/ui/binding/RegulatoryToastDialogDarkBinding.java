/*
 * Binds the regulatory_toast_dialog_dark layout: a LinearLayout root holding the TextView
 * regulatoryToastClosingLabel, a RecyclerView and a title TextView. Creation always passes through
 * bind, which resolves these three children and throws a NullPointerException naming the first one
 * it cannot find. regulatoryToastDialog is the root itself rather than a searched child, so it and
 * getRoot return the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class RegulatoryToastDialogDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regulatoryToastClosingLabel;

  /**
   * Same object as rootView; bind sets it from the cast root and never looks it up.
   */
  @NonNull
  public final LinearLayout regulatoryToastDialog;

  @NonNull
  public final RecyclerView regulatoryToastRecyclerView;

  @NonNull
  public final TextView regulatoryToastTitle;

  private RegulatoryToastDialogDarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView regulatoryToastClosingLabel,
      @NonNull LinearLayout regulatoryToastDialog,
      @NonNull RecyclerView regulatoryToastRecyclerView,
      @NonNull TextView regulatoryToastTitle) {
    this.rootView = rootView;
    this.regulatoryToastClosingLabel = regulatoryToastClosingLabel;
    this.regulatoryToastDialog = regulatoryToastDialog;
    this.regulatoryToastRecyclerView = regulatoryToastRecyclerView;
    this.regulatoryToastTitle = regulatoryToastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulatoryToastDialogDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulatoryToastDialogDarkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is invoked on it.
    View root = inflater.inflate(LayoutIds.regulatory_toast_dialog_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulatoryToastDialogDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.regulatoryToastClosingLabel;
      TextView regulatoryToastClosingLabel = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryToastClosingLabel == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups: a missing closing label is reported
      // before a wrong root type, but a missing RecyclerView or title is reported only after the
      // cast has succeeded.
      LinearLayout regulatoryToastDialog = (LinearLayout) rootView;

      id = ViewIds.regulatoryToastRecyclerView;
      // The RecyclerView is only located here; this class sets no adapter or layout manager on it.
      RecyclerView regulatoryToastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryToastRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.regulatoryToastTitle;
      TextView regulatoryToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryToastTitle == null) {
        break missingId;
      }

      return new RegulatoryToastDialogDarkBinding((LinearLayout) rootView,
          regulatoryToastClosingLabel, regulatoryToastDialog, regulatoryToastRecyclerView,
          regulatoryToastTitle);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
