/*
 * Binds three required text views from a layout that is inflated straight into a parent supplied
 * by the caller, so that parent becomes the binding's root. inflate adds the layout's views to the
 * parent and then hands the parent to bind. bind looks up each text view beneath it in a fixed
 * order and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class DualDropSummaryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewCommunityDescription;

  @NonNull
  public final TextView textViewMoreDetails;

  @NonNull
  public final TextView textViewWeeklyDescription;

  private DualDropSummaryBinding(@NonNull View rootView,
      @NonNull TextView textViewCommunityDescription, @NonNull TextView textViewMoreDetails,
      @NonNull TextView textViewWeeklyDescription) {
    this.rootView = rootView;
    this.textViewCommunityDescription = textViewCommunityDescription;
    this.textViewMoreDetails = textViewMoreDetails;
    this.textViewWeeklyDescription = textViewWeeklyDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualDropSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with an exception named after the argument, before any inflation,
    // because inflation in this method always targets a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to the non-null parent and returns the parent.
    // That is why bind receives the parent, and why getRoot later returns the caller's own view
    // group.
    inflater.inflate(LayoutIds.dualdrop_summary, parent);
    return bind(parent);
  }

  @NonNull
  public static DualDropSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block leaves id set to the last ID tried, so a break reports the first missing
    // view. For example, if the community and details views exist but the weekly one does not, the
    // message names the weekly description's resource.
    missingId: {
      id = ViewIds.textViewCommunityDescription;
      TextView textViewCommunityDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommunityDescription == null) {
        break missingId;
      }

      id = ViewIds.textViewMoreDetails;
      TextView textViewMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreDetails == null) {
        break missingId;
      }

      id = ViewIds.textViewWeeklyDescription;
      TextView textViewWeeklyDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeeklyDescription == null) {
        break missingId;
      }

      return new DualDropSummaryBinding(rootView, textViewCommunityDescription, textViewMoreDetails,
          textViewWeeklyDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
