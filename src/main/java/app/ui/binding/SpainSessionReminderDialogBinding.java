/*
 * Gives typed access to a session reminder dialog layout rooted in a ScrollView. The layout has a
 * title, two content text views, a close image and a LoadingButton that starts a new session.
 * inflate builds the layout, and bind looks up each of the five children by id in field order,
 * returning the holder only when all are present. No field aliases the root, so the root is
 * reachable only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.widgets.LoadingButton;

public final class SpainSessionReminderDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView gamblingContent;

  @NonNull
  public final TextView gamblingContentTwo;

  @NonNull
  public final ImageView setupCloseBtn;

  @NonNull
  public final TextView setupSessionTitle;

  @NonNull
  public final LoadingButton startNewSessionBtn;

  private SpainSessionReminderDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView gamblingContent, @NonNull TextView gamblingContentTwo,
      @NonNull ImageView setupCloseBtn, @NonNull TextView setupSessionTitle,
      @NonNull LoadingButton startNewSessionBtn) {
    this.rootView = rootView;
    this.gamblingContent = gamblingContent;
    this.gamblingContentTwo = gamblingContentTwo;
    this.setupCloseBtn = setupCloseBtn;
    this.setupSessionTitle = setupSessionTitle;
    this.startNewSessionBtn = startNewSessionBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpainSessionReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpainSessionReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that root is the ScrollView itself. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.slots_spain_session_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpainSessionReminderDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The two content text views are separate required ids. If only gamblingContentTwo is
      // absent, gamblingContent passes and the message names gamblingContentTwo.
      id = com.calbeza.component.ViewIds.gamblingContent;
      TextView gamblingContent = ViewBindings.findChildViewById(rootView, id);
      if (gamblingContent == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.gamblingContentTwo;
      TextView gamblingContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (gamblingContentTwo == null) {
        break missingId;
      }

      // The close control is typed as an ImageView. If the view with this id is some other type,
      // the assignment fails with a ClassCastException rather than the missing-view error.
      id = com.calbeza.component.ViewIds.setupCloseBtn;
      ImageView setupCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (setupCloseBtn == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.setupSessionTitle;
      TextView setupSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupSessionTitle == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.startNewSessionBtn;
      LoadingButton startNewSessionBtn = ViewBindings.findChildViewById(rootView, id);
      if (startNewSessionBtn == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all five lookups succeed, so a layout with a
      // different root type fails here with a ClassCastException.
      return new SpainSessionReminderDialogBinding((ScrollView) rootView, gamblingContent,
          gamblingContentTwo, setupCloseBtn, setupSessionTitle, startNewSessionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
