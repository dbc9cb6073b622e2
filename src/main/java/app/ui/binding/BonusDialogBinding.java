/*
 * Gives typed access to the views of the bonus dialog layout, whose root is a FrameLayout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up seven children
 * by id in a fixed order and wraps the included buttons area in its own binding. It returns an
 * instance only when every lookup succeeds; the first missing view becomes a NullPointerException
 * naming that view's resource. The instance holds only final references, and getRoot returns the
 * same root that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BonusDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  /**
   * Binding for the included buttons layout, created by BonusDialogButtonsAreaBinding.bind from
   * the include's root view rather than kept as a raw View.
   */
  @NonNull
  public final BonusDialogButtonsAreaBinding includeButtonsArea;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTermsConditions;

  @NonNull
  public final TextView textViewTitle;

  private BonusDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewClose,
      @NonNull BonusDialogButtonsAreaBinding includeButtonsArea,
      @NonNull FrameLayout progressBarContainer, @NonNull ProgressBar progressBarSpinner,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTermsConditions,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.includeButtonsArea = includeButtonsArea;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.textViewDescription = textViewDescription;
    this.textViewTermsConditions = textViewTermsConditions;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent, and bind
    // receives that root in both cases.
    View root = inflater.inflate(LayoutIds.bonus_dialog_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return BonusDialogBinding.bind(root);
  }

  @NonNull
  public static BonusDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The lookups run in a fixed order, so if several views are absent, the one reported is the
    // earliest in this order. For example, with both the close image and the title missing, the
    // message names imageViewClose.
    missingId: {
      id = ViewIds.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = ViewIds.includeButtonsArea;
      View includeButtonsArea = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonsArea == null) {
        break missingId;
      }
      // The nested bind runs only after the include root has been found. A view missing inside the
      // included layout throws from that bind, not from this block.
      BonusDialogButtonsAreaBinding binding_includeButtonsArea = BonusDialogButtonsAreaBinding.bind(includeButtonsArea);

      id = ViewIds.progressBarContainer;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBarSpinner;
      ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpinner == null) {
        break missingId;
      }

      id = ViewIds.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = ViewIds.textViewTermsConditions;
      TextView textViewTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (textViewTermsConditions == null) {
        break missingId;
      }

      id = ViewIds.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new BonusDialogBinding((FrameLayout) rootView, imageViewClose,
          binding_includeButtonsArea, progressBarContainer, progressBarSpinner, textViewDescription,
          textViewTermsConditions, textViewTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
