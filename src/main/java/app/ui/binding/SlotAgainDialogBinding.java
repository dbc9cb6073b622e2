/*
 * Binds a ConstraintLayout dialog layout holding a LoadingButton and three TextViews for title,
 * content and time stamp. inflate creates the tree and passes the root to bind. bind looks up the
 * four children in order and fails with a NullPointerException naming the first missing id.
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
import com.calbeza.component.widgets.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlotAgainDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton playAgainOkBtn;

  @NonNull
  public final TextView playSlotContent;

  @NonNull
  public final TextView slotAgainTitle;

  @NonNull
  public final TextView timeStamp;

  private SlotAgainDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton playAgainOkBtn, @NonNull TextView playSlotContent,
      @NonNull TextView slotAgainTitle, @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.playAgainOkBtn = playAgainOkBtn;
    this.playSlotContent = playSlotContent;
    this.slotAgainTitle = slotAgainTitle;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotAgainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlotAgainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.slots_spain_session_restrict_dialog, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return SlotAgainDialogBinding.bind(root);
  }

  @NonNull
  public static SlotAgainDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The button is looked up first and the time stamp last. If several are missing, the reported
    // one is the earliest in that order.
    missingId: {
      id = ViewIds.playAgainOkBtn;
      LoadingButton playAgainOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (playAgainOkBtn == null) {
        break missingId;
      }

      id = ViewIds.playSlotContent;
      TextView playSlotContent = ViewBindings.findChildViewById(rootView, id);
      if (playSlotContent == null) {
        break missingId;
      }

      // The field is slotAgainTitle but the id is slot_again_title. A layout change must keep that
      // id name, not the field name.
      id = ViewIds.slot_again_title;
      TextView slotAgainTitle = ViewBindings.findChildViewById(rootView, id);
      if (slotAgainTitle == null) {
        break missingId;
      }

      id = ViewIds.timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails with
      // ClassCastException.
      return new SlotAgainDialogBinding((ConstraintLayout) rootView, playAgainOkBtn,
          playSlotContent, slotAgainTitle, timeStamp);
    }
    // The message uses the resource name of the missing view rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
