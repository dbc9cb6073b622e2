/*
 * Gives typed access to the claimed-state views of a free spins layout whose top-level views are
 * merged into a parent supplied by the caller. inflate adds the layout's children to that parent
 * and then binds against it, so getRoot returns the parent, not a separate root. bind never fails
 * for an absent view: each lookup may yield null and every field is nullable, so one holder fits
 * layout variants that omit some views. The nested reels view is wrapped in its own binding only
 * when it is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;

public final class FreeSpinsContentClaimedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @Nullable
  public final Guideline centerGuideline;

  @Nullable
  public final LinearLayout centerPadding;

  @Nullable
  public final TextView claimedHeaderTextView;

  @Nullable
  public final FreeSpinsReelsBinding claimedReelsView;

  @Nullable
  public final TextView claimedSpinsTextView;

  @Nullable
  public final ConstraintLayout freeSpinsClaimedViews;

  private FreeSpinsContentClaimedBinding(@NonNull View rootView,
      @Nullable Guideline centerGuideline, @Nullable LinearLayout centerPadding,
      @Nullable TextView claimedHeaderTextView, @Nullable FreeSpinsReelsBinding claimedReelsView,
      @Nullable TextView claimedSpinsTextView,
      @Nullable ConstraintLayout freeSpinsClaimedViews) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.centerPadding = centerPadding;
    this.claimedHeaderTextView = claimedHeaderTextView;
    this.claimedReelsView = claimedReelsView;
    this.claimedSpinsTextView = claimedSpinsTextView;
    this.freeSpinsClaimedViews = freeSpinsClaimedViews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeSpinsContentClaimedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the layout's views are attached straight into it. A null
    // parent is rejected up front with an exception named after the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the views to parent. Its return
    // value is ignored because bind is called on parent itself.
    inflater.inflate(LayoutIds.freespins_content_claimed, parent);
    return bind(parent);
  }

  @NonNull
  public static FreeSpinsContentClaimedBinding bind(@NonNull View rootView) {
    // All views here are optional, so missing ones are left null.
    int id;
    Guideline centerGuideline;
    // The id variable is reassigned for each lookup but never read afterwards, since no view here
    // can trigger a missing-view error.
    id = com.calbeza.component.ViewIds.centerGuideline;
    centerGuideline = ViewBindings.findChildViewById(rootView, id);
    LinearLayout centerPadding;
    id = com.calbeza.component.ViewIds.centerPadding;
    centerPadding = ViewBindings.findChildViewById(rootView, id);
    TextView claimedHeaderTextView;
    id = com.calbeza.component.ViewIds.claimedHeaderTextView;
    claimedHeaderTextView = ViewBindings.findChildViewById(rootView, id);
    // This is looked up as a plain View because it is the root of a nested layout.
    // FreeSpinsReelsBinding.bind then resolves that layout's own children.
    View claimedReelsView;
    id = com.calbeza.component.ViewIds.claimedReelsView;
    claimedReelsView = ViewBindings.findChildViewById(rootView, id);
    FreeSpinsReelsBinding bindingClaimedReelsView;
    if (claimedReelsView != null) {
      bindingClaimedReelsView = FreeSpinsReelsBinding.bind(claimedReelsView);
    } else {
      bindingClaimedReelsView = null;
    }
    TextView claimedSpinsTextView;
    id = com.calbeza.component.ViewIds.claimedSpinsTextView;
    claimedSpinsTextView = ViewBindings.findChildViewById(rootView, id);
    ConstraintLayout freeSpinsClaimedViews;
    id = com.calbeza.component.ViewIds.freeSpinsClaimedViews;
    freeSpinsClaimedViews = ViewBindings.findChildViewById(rootView, id);
    return new FreeSpinsContentClaimedBinding(rootView, centerGuideline, centerPadding,
        claimedHeaderTextView, bindingClaimedReelsView, claimedSpinsTextView, freeSpinsClaimedViews);
  }
}
