/*
 * Binds the free-spins reel layout: a LinearLayout root holding an arm ViewFlipper and three
 * FreeSpinsReelView reels. inflate creates the tree and passes it to bind. bind looks up the four
 * children in order and stops at the first missing one, reporting its resource name in a
 * NullPointerException. The root doubles as the reel group, so reelsView and getRoot return the
 * same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.components.free_spins.reel.FreeSpinsReelView;

/** Reel view layout */
public final class FreeSpinsReelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Arm layout */
  @NonNull
  public final ViewFlipper freespinsArmFlipper;

  /** First reel layout */
  @NonNull
  public final FreeSpinsReelView reel1;

  /** Second reel layout */
  @NonNull
  public final FreeSpinsReelView reel2;

  /** Third reel layout */
  @NonNull
  public final FreeSpinsReelView reel3;

  /** Reel group layout */
  @NonNull
  public final LinearLayout reelsView;

  private FreeSpinsReelsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper freespinsArmFlipper, @NonNull FreeSpinsReelView reel1,
      @NonNull FreeSpinsReelView reel2, @NonNull FreeSpinsReelView reel3,
      @NonNull LinearLayout reelsView) {
    this.rootView = rootView;
    this.freespinsArmFlipper = freespinsArmFlipper;
    this.reel1 = reel1;
    this.reel2 = reel2;
    this.reel3 = reel3;
    this.reelsView = reelsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeSpinsReelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeSpinsReelsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below is called on
    // it.
    View root = inflater.inflate(LayoutIds.freespins_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeSpinsReelsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    // With reel1 present and reel2 absent, id is ViewIds.reel2 when the message is built.
    missingId: {
      id = ViewIds.freespinsArmFlipper;
      ViewFlipper freespinsArmFlipper = ViewBindings.findChildViewById(rootView, id);
      if (freespinsArmFlipper == null) {
        break missingId;
      }

      id = ViewIds.reel1;
      FreeSpinsReelView reel1 = ViewBindings.findChildViewById(rootView, id);
      if (reel1 == null) {
        break missingId;
      }

      id = ViewIds.reel2;
      FreeSpinsReelView reel2 = ViewBindings.findChildViewById(rootView, id);
      if (reel2 == null) {
        break missingId;
      }

      id = ViewIds.reel3;
      FreeSpinsReelView reel3 = ViewBindings.findChildViewById(rootView, id);
      if (reel3 == null) {
        break missingId;
      }

      // There is no lookup and no break here, because the root is the reel group. This step can
      // fail only by ClassCastException, if the root is not a LinearLayout.
      LinearLayout reelsView = (LinearLayout) rootView;

      return new FreeSpinsReelsBinding((LinearLayout) rootView, freespinsArmFlipper, reel1, reel2,
          reel3, reelsView);
    }
    // getResourceName turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
