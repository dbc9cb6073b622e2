package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calbeza.component.LayoutIds;

/** A view binding for the {@link LayoutIds#footer_help_link_container} layout. */
public final class FooterHelpLinkBinding implements ViewBinding {

  /** The root view. */
  @NonNull
  private final TextView rootView;

  /** Same view as the root view. */
  @NonNull
  public final TextView txtViewFooterHelpLink;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Both arguments are the same TextView, because the layout's root is itself the help-link text
   * view.
   */
  private FooterHelpLinkBinding(
    @NonNull final TextView rootView,
    @NonNull final TextView txtViewFooterHelpLink
  ) {
    this.rootView = rootView;
    this.txtViewFooterHelpLink = txtViewFooterHelpLink;
  }

  /** Inflates {@link FooterHelpLinkBinding} from the given {@code layoutInflater} without attaching it to a parent. */
  @NonNull
  public static FooterHelpLinkBinding inflate(@NonNull final LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /** Inflates {@link FooterHelpLinkBinding} from the given {@code layoutInflater}. */
  @NonNull
  public static FooterHelpLinkBinding inflate(@NonNull final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
    final var view = layoutInflater.inflate(LayoutIds.footer_help_link_container, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Binds {@link FooterHelpLinkBinding} to the given layout {@code view}. */
  @NonNull
  public static FooterHelpLinkBinding bind(@NonNull final View view) {
    // @NonNull is not enforced at runtime. A null view is rejected here instead of producing a
    // binding whose fields are null, since casting null would succeed.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    final var txtViewFooterHelpLink = (TextView) view;
    return new FooterHelpLinkBinding(txtViewFooterHelpLink, txtViewFooterHelpLink);
  }
}
