/*
 * Wraps the jackpot club dual drop layout and holds its logo image, a DualDropTextView header and
 * a plain TextView sub header. Inflating always goes through bind. bind finds the three children
 * by id in that order and builds the instance from them with a LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.R;
import com.calbeza.component.widgets.DualDropTextView;

public final class DualDropJackpotClubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final DualDropTextView textViewDualDropHeader;

  @NonNull
  public final TextView textViewDualDropSubHeader;

  private DualDropJackpotClubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewLogo, @NonNull DualDropTextView textViewDualDropHeader,
      @NonNull TextView textViewDualDropSubHeader) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.textViewDualDropHeader = textViewDualDropHeader;
    this.textViewDualDropSubHeader = textViewDualDropSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualDropJackpotClubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root comes back detached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualDropJackpotClubBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dualdrop_jackpot_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualDropJackpotClubBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewDualDropHeader;
      // The found view is cast to DualDropTextView on assignment. A different widget type under
      // this id therefore throws ClassCastException rather than being reported as missing.
      DualDropTextView textViewDualDropHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewDualDropHeader == null) {
        break missingId;
      }

      id = R.id.textViewDualDropSubHeader;
      TextView textViewDualDropSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewDualDropSubHeader == null) {
        break missingId;
      }

      // This return runs only when all three lookups succeeded; any earlier break leaves it
      // unreached.
      return new DualDropJackpotClubBinding((LinearLayout) rootView, imageViewLogo,
          textViewDualDropHeader, textViewDualDropSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so callers are not forced to handle it. The message
    // names the first absent view; for example it ends in id/imageViewLogo when the logo is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
