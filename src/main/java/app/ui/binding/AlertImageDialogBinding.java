/*
 * Wraps the alert_image_dialog layout so callers get typed references to its OK button, title
 * image and title text. Both inflate overloads end in bind. bind finds every required child before
 * it builds the object, so a returned binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertImageDialogBinding implements ViewBinding {
  /**
   * The same object as wrapperLayout. getRoot returns it typed as RelativeLayout, so callers need
   * no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingButton buttonOK;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final RelativeLayout wrapperLayout;

  /**
   * Private, so every instance comes from bind after all required views have been found.
   */
  private AlertImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingButton buttonOK, @NonNull ImageView imageViewTitle,
      @NonNull TextView textViewTitle, @NonNull RelativeLayout wrapperLayout) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.imageViewTitle = imageViewTitle;
    this.textViewTitle = textViewTitle;
    this.wrapperLayout = wrapperLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can resolve layout params, and attaching is done
   * separately. With attachToParent true, parent must not be null, or addView fails.
   */
  @NonNull
  public static AlertImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.alert_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertImageDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = ViewIds.buttonOK;
      LoadingButton buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      id = ViewIds.imageViewTitle;
      ImageView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout fails here with
      // ClassCastException, but only after the three child checks have passed.
      RelativeLayout wrapperLayout = (RelativeLayout) rootView;

      return new AlertImageDialogBinding((RelativeLayout) rootView, buttonOK, imageViewTitle,
          textViewTitle, wrapperLayout);
    }
    // Reached only through a break. If buttonOK is found but imageViewTitle is not, id still holds
    // imageViewTitle's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
