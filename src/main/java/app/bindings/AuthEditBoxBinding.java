/*
 * Binds the auth_editbox_x_layout layout to an ImageView and an EditText. inflate builds the tree
 * from the resource and hands its root to bind, which looks up each child by id in order and
 * throws on the first one absent. The root RelativeLayout is exposed twice, through getRoot and as
 * lnOuterWrapper.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.orchestrator.OrchestratorIds;
import com.calbeza.orchestrator.OrchestratorLayouts;

/**
 * A {@link View} binding class for {@code auth_editbox_x_layout.xml}.
 */
@SuppressWarnings ("all")
public final class AuthEditBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewX;

  @NonNull
  public final EditText inputEditTxt;

  @NonNull
  public final RelativeLayout lnOuterWrapper;

  // Private; bind is the only caller and passes the same root for both rootView and
  // lnOuterWrapper.
  private AuthEditBoxBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView imgViewX, @NonNull final EditText inputEditTxt,
      @NonNull final RelativeLayout lnOuterWrapper) {
    this.rootView = rootView;
    this.imgViewX = imgViewX;
    this.inputEditTxt = inputEditTxt;
    this.lnOuterWrapper = lnOuterWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthEditBoxBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthEditBoxBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that the attach step below is explicit; with attachToParent
    // true, a null parent fails at addView.
    final View root = inflater.inflate(OrchestratorLayouts.auth_editbox_x_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthEditBoxBinding bind(@NonNull final View rootView) {
    // On the first missing view, break out with its id left in {@code id}.
    int id;
    missingId: {
      id = OrchestratorIds.imgViewX;
      final ImageView imgViewX = ViewBindings.findChildViewById(rootView, id);
      if (imgViewX == null) {
        break missingId;
      }

      id = OrchestratorIds.inputEditTxt;
      final EditText inputEditTxt = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTxt == null) {
        break missingId;
      }

      // The wrapper needs no lookup because it is the root, so the cast throws ClassCastException
      // if the root is another view type.
      final RelativeLayout lnOuterWrapper = (RelativeLayout) rootView;

      return new AuthEditBoxBinding((RelativeLayout) rootView, imgViewX, inputEditTxt,
          lnOuterWrapper);
    }
    // Only reached via break. For example, if imgViewX exists but inputEditTxt does not, id still
    // holds inputEditTxt, and its resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
