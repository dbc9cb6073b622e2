/*
 * Wraps the inflated inactivity-dialog layout so callers reach its buttons, text views, scroll
 * container and nested helpline section through typed final fields. Either inflate overload ends
 * in bind, which checks each required ID under the root in field order and stops with a
 * NullPointerException at the first one missing. The nested section is not kept as a raw view:
 * bind passes it to ProblemGamblingHelplineBinding.bind and stores the resulting binding, so that
 * section's own checks run during this one. The LinearLayout root is held twice, as rootView for
 * getRoot and as lnLayoutInactivityDialog.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.LoadingButton;

/** A view binding for the {@link LayoutIds#inactivity_dialog} layout. */
public final class InactivityDialogBinding implements ViewBinding {

  /** The root view. */
  @NonNull
  private final LinearLayout rootView;

  /** The view bound at ID {@link ViewIds#buttonChangeInactivityTime}. */
  @NonNull
  public final AppCompatButton buttonChangeInactivityTime;

  /** The view bound at ID {@link ViewIds#buttonLogout}. */
  @NonNull
  public final LoadingButton buttonLogout;

  /** The view bound at ID {@link ViewIds#buttonRemainLoggedIn}. */
  @NonNull
  public final LoadingButton buttonRemainLoggedIn;

  /** Same view as the root view. */
  @NonNull
  public final LinearLayout lnLayoutInactivityDialog;

  /** The view bound at ID {@link ViewIds#logOutLoadingWrapper}. */
  @NonNull
  public final LinearLayout logOutLoadingWrapper;

  /** The view bound at ID {@link ViewIds#problemGamblingSection}. */
  @NonNull
  public final ProblemGamblingHelplineBinding problemGamblingSection;

  /** The view bound at ID {@link ViewIds#scrollView}. */
  @NonNull
  public final ScrollView scrollView;

  /** The view bound at ID {@link ViewIds#textViewMaximumInactivityTime}. */
  @NonNull
  public final TextView textViewMaximumInactivityTime;

  /** The view bound at ID {@link ViewIds#textViewYouWillBeLoggedOutAt}. */
  @NonNull
  public final TextView textViewYouWillBeLoggedOutAt;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * at the end of bind, because several parameters share a type, such as the two LoadingButton
   * fields and the two TextView fields.
   */
  private InactivityDialogBinding(
    @NonNull final LinearLayout rootView,
    @NonNull final AppCompatButton buttonChangeInactivityTime,
    @NonNull final LoadingButton buttonLogout,
    @NonNull final LoadingButton buttonRemainLoggedIn,
    @NonNull final LinearLayout lnLayoutInactivityDialog,
    @NonNull final LinearLayout logOutLoadingWrapper,
    @NonNull final ProblemGamblingHelplineBinding problemGamblingSection,
    @NonNull final ScrollView scrollView,
    @NonNull final TextView textViewMaximumInactivityTime,
    @NonNull final TextView textViewYouWillBeLoggedOutAt
  ) {
    // rootView and lnLayoutInactivityDialog receive the same object from bind, so either field
    // reaches the one root view.
    this.rootView = rootView;
    this.buttonChangeInactivityTime = buttonChangeInactivityTime;
    this.buttonLogout = buttonLogout;
    this.buttonRemainLoggedIn = buttonRemainLoggedIn;
    this.lnLayoutInactivityDialog = lnLayoutInactivityDialog;
    this.logOutLoadingWrapper = logOutLoadingWrapper;
    this.problemGamblingSection = problemGamblingSection;
    this.scrollView = scrollView;
    this.textViewMaximumInactivityTime = textViewMaximumInactivityTime;
    this.textViewYouWillBeLoggedOutAt = textViewYouWillBeLoggedOutAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the LinearLayout root, the same instance as
    // lnLayoutInactivityDialog.
    return rootView;
  }

  /** Inflates {@link InactivityDialogBinding} from the given {@code layoutInflater} without attaching it to a parent. */
  @NonNull
  public static InactivityDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    // A null parent with attachToParent false means the three-argument overload never calls
    // addView, so no container is required on this path.
    return inflate(layoutInflater, null, false);
  }

  /** Inflates {@link InactivityDialogBinding} from the given {@code layoutInflater}. */
  @NonNull
  public static InactivityDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutInflater derive layout params
    // from parent, while the explicit addView does the attaching. A true attachToParent with a
    // null parent fails at that addView call.
    final var view = layoutInflater.inflate(LayoutIds.inactivity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding happens after any attach, so an exception from bind leaves the view already added to
    // parent.
    return bind(view);
  }

  /** Binds {@link InactivityDialogBinding} to the given layout {@code view}. */
  @NonNull
  public static InactivityDialogBinding bind(@NonNull final View view) {
    // findChildViewById searches only the children of view, and assigning its result to the
    // declared type means a view of the wrong class fails with ClassCastException rather than the
    // null check. A missing ID gives a NullPointerException carrying the resource name from
    // getResourceName.
    final AppCompatButton buttonChangeInactivityTime = ViewBindings.findChildViewById(view, ViewIds.buttonChangeInactivityTime);
    if (buttonChangeInactivityTime == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.buttonChangeInactivityTime);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final LoadingButton buttonLogout = ViewBindings.findChildViewById(view, ViewIds.buttonLogout);
    if (buttonLogout == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.buttonLogout);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final LoadingButton buttonRemainLoggedIn = ViewBindings.findChildViewById(view, ViewIds.buttonRemainLoggedIn);
    if (buttonRemainLoggedIn == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.buttonRemainLoggedIn);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The root is cast directly because child lookups never return the root; a root that is not a
    // LinearLayout throws ClassCastException here, after the three button lookups have passed.
    final var lnLayoutInactivityDialog = (LinearLayout) view;

    final LinearLayout logOutLoadingWrapper = ViewBindings.findChildViewById(view, ViewIds.logOutLoadingWrapper);
    if (logOutLoadingWrapper == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.logOutLoadingWrapper);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // Looked up as plain View, since its concrete class is only checked inside the nested binding.
    final View problemGamblingSectionView = ViewBindings.findChildViewById(view, ViewIds.problemGamblingSection);
    if (problemGamblingSectionView == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.problemGamblingSection);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }
    // Any failure inside the nested bind propagates out of this bind, so a helpline section that
    // is missing its own children stops the whole dialog binding.
    final var problemGamblingSection = ProblemGamblingHelplineBinding.bind(problemGamblingSectionView);

    final ScrollView scrollView = ViewBindings.findChildViewById(view, ViewIds.scrollView);
    if (scrollView == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.scrollView);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView textViewMaximumInactivityTime = ViewBindings.findChildViewById(view, ViewIds.textViewMaximumInactivityTime);
    if (textViewMaximumInactivityTime == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.textViewMaximumInactivityTime);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView textViewYouWillBeLoggedOutAt = ViewBindings.findChildViewById(view, ViewIds.textViewYouWillBeLoggedOutAt);
    if (textViewYouWillBeLoggedOutAt == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.textViewYouWillBeLoggedOutAt);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // The root is cast again for rootView, which yields the same object as
    // lnLayoutInactivityDialog.
    return new InactivityDialogBinding((LinearLayout) view, buttonChangeInactivityTime, buttonLogout, buttonRemainLoggedIn, lnLayoutInactivityDialog, logOutLoadingWrapper, problemGamblingSection, scrollView, textViewMaximumInactivityTime, textViewYouWillBeLoggedOutAt);
  }
}
