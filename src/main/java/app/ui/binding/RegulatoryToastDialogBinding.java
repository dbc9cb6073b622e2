/*
 * Binds the regulatory_toast_dialog layout, exposing its title, closing label, a RecyclerView and
 * the root LinearLayout under a second name. bind resolves the three children by ID and reuses the
 * root for regulatoryToastDialog, so that field and getRoot return the same view. A missing child
 * stops binding with an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegulatoryToastDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regulatoryToastClosingLabel;

  /**
   * Same object as rootView: bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout regulatoryToastDialog;

  @NonNull
  public final RecyclerView regulatoryToastRecyclerView;

  @NonNull
  public final TextView regulatoryToastTitle;

  private RegulatoryToastDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView regulatoryToastClosingLabel, @NonNull LinearLayout regulatoryToastDialog,
      @NonNull RecyclerView regulatoryToastRecyclerView, @NonNull TextView regulatoryToastTitle) {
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
  public static RegulatoryToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulatoryToastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.regulatory_toast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulatoryToastDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run closing label, RecyclerView, title; id is set before each lookup so a break
    // reports the one that failed.
    missingId: {
      id = ViewIds.regulatoryToastClosingLabel;
      TextView regulatoryToastClosingLabel = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryToastClosingLabel == null) {
        break missingId;
      }

      // No lookup and no id update happen here. The cast throws ClassCastException at once if the
      // root is not a LinearLayout, before the RecyclerView and the title are checked.
      LinearLayout regulatoryToastDialog = (LinearLayout) rootView;

      id = ViewIds.regulatoryToastRecyclerView;
      RecyclerView regulatoryToastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryToastRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.regulatoryToastTitle;
      TextView regulatoryToastTitle = ViewBindings.findChildViewById(rootView, id);
      if (regulatoryToastTitle == null) {
        break missingId;
      }

      return new RegulatoryToastDialogBinding((LinearLayout) rootView, regulatoryToastClosingLabel,
          regulatoryToastDialog, regulatoryToastRecyclerView, regulatoryToastTitle);
    }
    // Reached only through a break, so id names the first missing child, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
