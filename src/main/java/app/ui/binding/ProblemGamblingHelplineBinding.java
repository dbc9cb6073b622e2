/*
 * Binds the problem_gambling_helpline layout, exposing a divider through DivLineBinding, the
 * LinearLayout root a second time as layoutSupplementary, and a LinkTextView for the helpline.
 * bind finds the divider and wraps it, takes the root by cast, then finds the helpline view. A
 * missing divider or helpline view throws a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.LinkTextView;

public final class ProblemGamblingHelplineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DivLineBinding divLine;

  /**
   * Not a child: this is the same LinearLayout as rootView, so getRoot() and this field return one
   * object.
   */
  @NonNull
  public final LinearLayout layoutSupplementary;

  @NonNull
  public final LinkTextView problemGamblingHelpline;

  private ProblemGamblingHelplineBinding(@NonNull LinearLayout rootView,
      @NonNull DivLineBinding divLine, @NonNull LinearLayout layoutSupplementary,
      @NonNull LinkTextView problemGamblingHelpline) {
    this.rootView = rootView;
    this.divLine = divLine;
    this.layoutSupplementary = layoutSupplementary;
    this.problemGamblingHelpline = problemGamblingHelpline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemGamblingHelplineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemGamblingHelplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.problem_gambling_helpline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemGamblingHelplineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID constant is div_line in snake case while the field is divLine; the lookup depends
      // only on the constant.
      id = ViewIds.div_line;
      View divLine = ViewBindings.findChildViewById(rootView, id);
      if (divLine == null) {
        break missingId;
      }
      DivLineBinding binding_divLine = DivLineBinding.bind(divLine);

      // The root view itself is the supplementary layout
      LinearLayout layoutSupplementary = (LinearLayout) rootView;

      id = ViewIds.problemGamblingHelpline;
      LinkTextView problemGamblingHelpline = ViewBindings.findChildViewById(rootView, id);
      if (problemGamblingHelpline == null) {
        break missingId;
      }

      return new ProblemGamblingHelplineBinding((LinearLayout) rootView, binding_divLine,
          layoutSupplementary, problemGamblingHelpline);
    }
    // Only two IDs can reach here, div_line or problemGamblingHelpline, because the cast step
    // never breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
