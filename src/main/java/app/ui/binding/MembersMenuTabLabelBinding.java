package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/** A view binding for the {@link LayoutIds#members_menu_tab_label} layout. */
public final class MembersMenuTabLabelBinding implements ViewBinding {

  /** The root view. */
  @NonNull
  private final LinearLayout rootView;

  /** The view bound at ID {@link ViewIds#textViewTabLabel}. */
  @NonNull
  public final TextView textViewTabLabel;

  /**
   * Only bind calls this, once textViewTabLabel has been found, so neither argument is null.
   */
  private MembersMenuTabLabelBinding(
    @NonNull final LinearLayout rootView,
    @NonNull final TextView textViewTabLabel
  ) {
    this.rootView = rootView;
    this.textViewTabLabel = textViewTabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates {@link MembersMenuTabLabelBinding} from the given {@code layoutInflater} without attaching it to a parent. */
  @NonNull
  public static MembersMenuTabLabelBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /** Inflates {@link MembersMenuTabLabelBinding} from the given {@code layoutInflater}. */
  @NonNull
  public static MembersMenuTabLabelBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the layout root is what gets returned and bound. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    final var view = layoutInflater.inflate(LayoutIds.members_menu_tab_label, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds {@link MembersMenuTabLabelBinding} to the given layout {@code view}. */
  @NonNull
  public static MembersMenuTabLabelBinding bind(@NonNull final View view) {
    // A null lookup result means the layout has no view with this ID. The exception names that ID
    // by its resource name.
    final TextView textViewTabLabel = ViewBindings.findChildViewById(view, ViewIds.textViewTabLabel);
    if (textViewTabLabel == null) {
      final var missingId = view.getResources().getResourceName(ViewIds.textViewTabLabel);
      throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new MembersMenuTabLabelBinding((LinearLayout) view, textViewTabLabel);
  }
}
