/*
 * Wraps the inflated alert dialog layout in an object holding typed references to its OK button,
 * its title and message texts, and its root. Callers either go through inflate, which hands the
 * new root to bind, or call bind directly on an existing root view. bind checks each required
 * child in turn and builds the object only if all are found; otherwise it throws with the resource
 * name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingButton buttonOK;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Same object as rootView: bind passes the root for both, since the root layout itself plays
   * this role.
   */
  @NonNull
  public final RelativeLayout wrapperLayout;

  private AlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull LoadingButton buttonOK,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle,
      @NonNull RelativeLayout wrapperLayout) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the new layout root rather than the parent, so
    // bind receives the right view; attaching is then done by hand, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.buttonOK;
      LoadingButton buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = ViewIds.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast twice to RelativeLayout; a root of any other type fails here with
      // ClassCastException.
      return new AlertDialogBinding((RelativeLayout) rootView, buttonOK, textViewMessage, textViewTitle, (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
