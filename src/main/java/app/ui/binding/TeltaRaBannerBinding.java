package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/** A view binding for the {@link LayoutIds#prize_drop_banner_viewholder} layout. */
public final class TeltaRaBannerBinding implements ViewBinding {

  /** The root view. */
  @NonNull
  private final ConstraintLayout rootView;

  /** The view bound at ID {@link ViewIds#compose_view}. */
  @NonNull
  public final ComposeView composeView;

  /**
   * Only bind calls this, once composeView has been found, so neither argument is null.
   */
  private TeltaRaBannerBinding(
    @NonNull final ConstraintLayout rootView,
    @NonNull final ComposeView composeView
  ) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates {@link TeltaRaBannerBinding} from the given {@code layoutInflater} without attaching it to a parent. */
  @NonNull
  public static TeltaRaBannerBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /** Inflates {@link TeltaRaBannerBinding} from the given {@code layoutInflater}. */
  @NonNull
  public static TeltaRaBannerBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the layout root is what gets returned and bound. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    final var view = layoutInflater.inflate(LayoutIds.prize_drop_banner_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds {@link TeltaRaBannerBinding} to the given layout {@code view}. */
  @NonNull
  public static TeltaRaBannerBinding bind(@NonNull final View view) {
    // A null lookup result means the layout has no view with this ID. The exception names that ID
    // by its resource name.
    final ComposeView composeView = ViewBindings.findChildViewById(view, ViewIds.compose_view);
    if (composeView == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.compose_view);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new TeltaRaBannerBinding((ConstraintLayout) view, composeView);
  }
}
