/*
 * Gives typed access to the six TextViews and the ConstraintLayout root of the standard free spins
 * result layout. inflate creates the tree and calls bind, which resolves the TextViews in a fixed
 * order. If one is not found, bind throws a NullPointerException carrying the resource name of the
 * first one not found. freeSpinsResultViews is taken from the root itself rather than found by
 * lookup, so it and getRoot refer to the same object.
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

public final class FreeSpinsResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns it by casting the root, never by a child lookup.
   */
  @NonNull
  public final ConstraintLayout freeSpinsResultViews;

  @NonNull
  public final TextView resultAttemptsTextView;

  @NonNull
  public final TextView resultFreeSpinsTextView;

  @NonNull
  public final TextView resultHeaderTextView;

  @NonNull
  public final TextView resultNumberTextView;

  @NonNull
  public final TextView resultsNextTryTextView;

  @NonNull
  public final TextView resultsUseOnTextView;

  private FreeSpinsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout freeSpinsResultViews,
      @NonNull TextView resultAttemptsTextView,
      @NonNull TextView resultFreeSpinsTextView, @NonNull TextView resultHeaderTextView,
      @NonNull TextView resultNumberTextView, @NonNull TextView resultsNextTryTextView,
      @NonNull TextView resultsUseOnTextView) {
    this.rootView = rootView;
    this.freeSpinsResultViews = freeSpinsResultViews;
    this.resultAttemptsTextView = resultAttemptsTextView;
    this.resultFreeSpinsTextView = resultFreeSpinsTextView;
    this.resultHeaderTextView = resultHeaderTextView;
    this.resultNumberTextView = resultNumberTextView;
    this.resultsNextTryTextView = resultsNextTryTextView;
    this.resultsUseOnTextView = resultsUseOnTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeSpinsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeSpinsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; the parent
    // only provides layout params.
    View root = inflater.inflate(LayoutIds.freespins_content_result_standard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return FreeSpinsResultBinding.bind(root);
  }

  @NonNull
  public static FreeSpinsResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Taken directly from rootView, so this entry can never be missing and sets no id. The cast
      // fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout freeSpinsResultViews = (ConstraintLayout) rootView;

      // This is the first assignment of id. No break can happen before it, so id is always set
      // when the message below is built.
      id = ViewIds.resultAttemptsTextView;
      TextView resultAttemptsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultAttemptsTextView == null) {
        break missingId;
      }

      id = ViewIds.resultFreeSpinsTextView;
      TextView resultFreeSpinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultFreeSpinsTextView == null) {
        break missingId;
      }

      id = ViewIds.resultHeaderTextView;
      TextView resultHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultHeaderTextView == null) {
        break missingId;
      }

      id = ViewIds.resultNumberTextView;
      TextView resultNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultNumberTextView == null) {
        break missingId;
      }

      id = ViewIds.resultsNextTryTextView;
      TextView resultsNextTryTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsNextTryTextView == null) {
        break missingId;
      }

      id = ViewIds.resultsUseOnTextView;
      TextView resultsUseOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsUseOnTextView == null) {
        break missingId;
      }

      // The first two arguments are the same root view, one stored privately and one exposed as
      // freeSpinsResultViews.
      return new FreeSpinsResultBinding((ConstraintLayout) rootView, freeSpinsResultViews,
          resultAttemptsTextView, resultFreeSpinsTextView, resultHeaderTextView, resultNumberTextView,
          resultsNextTryTextView, resultsUseOnTextView);
    }
    // Reports the first missing TextView by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
