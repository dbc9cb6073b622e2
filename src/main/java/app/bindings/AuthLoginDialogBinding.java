/*
 * Binds the auth_login_dialog_v8 layout, whose root is a ScrollView. inflate builds the tree from
 * the resource and hands the root to bind, which looks up fifteen child views by id in a fixed
 * order and throws on the first one missing. The problem_gambling_helpline_text child is not
 * stored as a plain view; it is bound again through ProblemGamblingHelplineBinding.bind and
 * exposed as a nested binding. All fields are final and set once by the private constructor.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ProblemGamblingHelplineBinding;

import com.calbeza.orchestrator.auth.ui.views.EditBoxX;
import com.calbeza.orchestrator.auth.ui.views.ImgCheckbox;
import com.calbeza.orchestrator.auth.ui.views.LoadingButton;
import com.calbeza.orchestrator.auth.ui.views.PasswordBoxX;
import com.calbeza.orchestrator.OrchestratorIds;
import com.calbeza.orchestrator.OrchestratorLayouts;

/**
 * A {@link View} binding class for {@code auth_login_dialog_v8.xml}.
 */
@SuppressWarnings ("all")
public final class AuthLoginDialogBinding implements ViewBinding {
  // No public field aliases the root, so callers reach it only through getRoot.
  @NonNull
  private final ScrollView rootView;

  // Typed as LoadingButton, so the child with id btnLogin must be that class or a subclass, or the
  // assignment in bind throws ClassCastException.
  @NonNull
  public final LoadingButton btnLogin;

  @NonNull
  public final AppCompatButton btnLostLogin;

  @NonNull
  public final ImgCheckbox chkBoxKeepMeLoggedIn;

  @NonNull
  public final LinearLayout lnLayoutLoginContainer;

  @NonNull
  public final ImageView loginCloseBtn;

  @NonNull
  public final LinearLayout notRecognised;

  @NonNull
  public final TextView notRecognisedButton;

  @NonNull
  public final TextView notRecognisedDescription;

  @NonNull
  public final TextView notRecognisedMessage;

  @NonNull
  public final TextView notRecognisedTitle;

  @NonNull
  public final PasswordBoxX passwordInput;

  // A nested binding rather than a view, built by ProblemGamblingHelplineBinding.bind from the
  // child found under problem_gambling_helpline_text.
  @NonNull
  public final ProblemGamblingHelplineBinding problemGamblingHelplineText;

  @NonNull
  public final RelativeLayout rlLayoutLostJoin;

  @NonNull
  public final TextView txtViewLogin;

  @NonNull
  public final EditBoxX usernameInput;

  // Private; bind is the only caller and passes the arguments in the same order in which the
  // fields are declared.
  private AuthLoginDialogBinding(@NonNull final ScrollView rootView,
      @NonNull final LoadingButton btnLogin, @NonNull final AppCompatButton btnLostLogin,
      @NonNull final ImgCheckbox chkBoxKeepMeLoggedIn,
      @NonNull final LinearLayout lnLayoutLoginContainer, @NonNull final ImageView loginCloseBtn,
      @NonNull final LinearLayout notRecognised, @NonNull final TextView notRecognisedButton,
      @NonNull final TextView notRecognisedDescription,
      @NonNull final TextView notRecognisedMessage, @NonNull final TextView notRecognisedTitle,
      @NonNull final PasswordBoxX passwordInput,
      @NonNull final ProblemGamblingHelplineBinding problemGamblingHelplineText,
      @NonNull final RelativeLayout rlLayoutLostJoin, @NonNull final TextView txtViewLogin,
      @NonNull final EditBoxX usernameInput) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLostLogin = btnLostLogin;
    this.chkBoxKeepMeLoggedIn = chkBoxKeepMeLoggedIn;
    this.lnLayoutLoginContainer = lnLayoutLoginContainer;
    this.loginCloseBtn = loginCloseBtn;
    this.notRecognised = notRecognised;
    this.notRecognisedButton = notRecognisedButton;
    this.notRecognisedDescription = notRecognisedDescription;
    this.notRecognisedMessage = notRecognisedMessage;
    this.notRecognisedTitle = notRecognisedTitle;
    this.passwordInput = passwordInput;
    this.problemGamblingHelplineText = problemGamblingHelplineText;
    this.rlLayoutLostJoin = rlLayoutLostJoin;
    this.txtViewLogin = txtViewLogin;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthLoginDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthLoginDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated detached and attached below only when attachToParent is true; a null
    // parent then fails at addView.
    final View root = inflater.inflate(OrchestratorLayouts.auth_login_dialog_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthLoginDialogBinding bind(@NonNull final View rootView) {
    // On the first missing view, break out with its id left in {@code id}.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first null, so once one is missing the
      // later ids are never searched.
      id = OrchestratorIds.btnLogin;
      final LoadingButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = OrchestratorIds.btnLostLogin;
      final AppCompatButton btnLostLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLostLogin == null) {
        break missingId;
      }

      id = OrchestratorIds.chkBoxKeepMeLoggedIn;
      final ImgCheckbox chkBoxKeepMeLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxKeepMeLoggedIn == null) {
        break missingId;
      }

      id = OrchestratorIds.lnLayoutLoginContainer;
      final LinearLayout lnLayoutLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnLayoutLoginContainer == null) {
        break missingId;
      }

      id = OrchestratorIds.loginCloseBtn;
      final ImageView loginCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginCloseBtn == null) {
        break missingId;
      }

      // Each not_recognised id is searched from the root, not from the notRecognised view, so only
      // their presence somewhere under the root is checked.
      id = OrchestratorIds.not_recognised;
      final LinearLayout notRecognised = ViewBindings.findChildViewById(rootView, id);
      if (notRecognised == null) {
        break missingId;
      }

      id = OrchestratorIds.not_recognised_button;
      final TextView notRecognisedButton = ViewBindings.findChildViewById(rootView, id);
      if (notRecognisedButton == null) {
        break missingId;
      }

      id = OrchestratorIds.not_recognised_description;
      final TextView notRecognisedDescription = ViewBindings.findChildViewById(rootView, id);
      if (notRecognisedDescription == null) {
        break missingId;
      }

      id = OrchestratorIds.not_recognised_message;
      final TextView notRecognisedMessage = ViewBindings.findChildViewById(rootView, id);
      if (notRecognisedMessage == null) {
        break missingId;
      }

      id = OrchestratorIds.not_recognised_title;
      final TextView notRecognisedTitle = ViewBindings.findChildViewById(rootView, id);
      if (notRecognisedTitle == null) {
        break missingId;
      }

      id = OrchestratorIds.password_input;
      final PasswordBoxX passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = OrchestratorIds.problem_gambling_helpline_text;
      // Kept as a plain View; only the nested binding built from it below is stored.
      final View problemGamblingHelplineText = ViewBindings.findChildViewById(rootView, id);
      if (problemGamblingHelplineText == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind propagates before
      // rlLayout_LostJoin, txtViewLogin or username_input are checked.
      final ProblemGamblingHelplineBinding binding_problemGamblingHelplineText = ProblemGamblingHelplineBinding.bind(problemGamblingHelplineText);

      id = OrchestratorIds.rlLayout_LostJoin;
      final RelativeLayout rlLayoutLostJoin = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutLostJoin == null) {
        break missingId;
      }

      id = OrchestratorIds.txtViewLogin;
      final TextView txtViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtViewLogin == null) {
        break missingId;
      }

      id = OrchestratorIds.username_input;
      final EditBoxX usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the root is another type; it runs only
      // after all fifteen lookups succeed.
      return new AuthLoginDialogBinding((ScrollView) rootView, btnLogin, btnLostLogin,
          chkBoxKeepMeLoggedIn, lnLayoutLoginContainer, loginCloseBtn, notRecognised,
          notRecognisedButton, notRecognisedDescription, notRecognisedMessage, notRecognisedTitle,
          passwordInput, binding_problemGamblingHelplineText, rlLayoutLostJoin, txtViewLogin,
          usernameInput);
    }
    // Only reached via break. For example, if every view up to password_input exists but
    // problem_gambling_helpline_text does not, id holds that id and getResourceName yields its
    // package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
