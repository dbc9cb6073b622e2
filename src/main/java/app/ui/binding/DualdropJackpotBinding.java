/*
 * Binds a LinearLayout-rooted jackpot layout to its three DualDropTextView children for goal,
 * title and value, so callers can use them without repeated lookups. The inflate overloads inflate
 * the layout and pass its root to bind. bind either returns a fully populated instance that never
 * changes or throws, naming the first missing id.
 */
package app.ui.binding;

import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.DualDropTextView;
import androidx.viewbinding.ViewBindings;

/**
 * An immutable binding class for a View.
 *  Instances of this class guarantee that their {@link #rootView} are non-null.
*/
public final class DualdropJackpotBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final DualDropTextView textViewJackpotGoal;

  @androidx.annotation.NonNull
  public final DualDropTextView textViewJackpotTitle;

  @androidx.annotation.NonNull
  public final DualDropTextView textViewJackpotValue;

  /**
   * Exposed only through getRoot; bind casts the incoming view to LinearLayout to fill it, so any
   * other root type fails there with ClassCastException.
   */
  private final @androidx.annotation.NonNull android.widget.LinearLayout rootView;


  private DualdropJackpotBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull DualDropTextView textViewJackpotGoal,
      @androidx.annotation.NonNull DualDropTextView textViewJackpotTitle,
      @androidx.annotation.NonNull DualDropTextView textViewJackpotValue) {
    this.rootView = rootView;
    this.textViewJackpotGoal = textViewJackpotGoal;
    this.textViewJackpotTitle = textViewJackpotTitle;
    this.textViewJackpotValue = textViewJackpotValue;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DualdropJackpotBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run goal, title, value; if goal is present but title is absent, id still holds the
    // title id when the block exits, so that is the id named.
    missingId: {
      id = ViewIds.textViewJackpotGoal;
      DualDropTextView textViewJackpotGoal = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotGoal == null) {
        break missingId;
      }

      id = ViewIds.textViewJackpotTitle;
      DualDropTextView textViewJackpotTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotTitle == null) {
        break missingId;
      }

      id = ViewIds.textViewJackpotValue;
      DualDropTextView textViewJackpotValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotValue == null) {
        break missingId;
      }

      // Only reached when all three lookups found a view.
      return new DualdropJackpotBinding((android.widget.LinearLayout) rootView,
          textViewJackpotGoal, textViewJackpotTitle, textViewJackpotValue);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static DualdropJackpotBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DualdropJackpotBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new LinearLayout rather than parent; attaching
    // is done below instead.
    android.view.View root = inflater.inflate(com.calbeza.component.LayoutIds.dualdrop_jackpot, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
