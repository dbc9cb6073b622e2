/*
 * Gives typed access to the casino_viewpager_gamepod_details layout: a jackpot TextView, two Flow
 * helpers, an inner ConstraintLayout group and an AppCompatButton for play. bind checks the five
 * children in a fixed order: jackpot, features flow, group, info flow, play button. It stops at
 * the first missing one and throws a NullPointerException with its resource name. Only one absent
 * view is reported per call, even if several are gone.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/**
 * Binding for casino_viewpager_gamepod_details. CasinoViewPagerGamepodBinding.bind also uses it on
 * an included view without inflating it here.
 */
public final class CasinoViewpagerGamepodDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView casinoPodJackpot;

  /**
   * A Flow is a ConstraintLayout helper that positions the sibling views it references. This field
   * points at the helper, not at the views it arranges.
   */
  @NonNull
  public final Flow featuresContainerFlow;

  /**
   * This group is held separately from rootView even though both are ConstraintLayouts; getRoot()
   * returns rootView.
   */
  @NonNull
  public final ConstraintLayout gamepodDetailsGroup;

  @NonNull
  public final Flow infoContainerFlow;

  @NonNull
  public final AppCompatButton playButton;

  private CasinoViewpagerGamepodDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView casinoPodJackpot, @NonNull Flow featuresContainerFlow,
      @NonNull ConstraintLayout gamepodDetailsGroup, @NonNull Flow infoContainerFlow,
      @NonNull AppCompatButton playButton) {
    this.rootView = rootView;
    this.casinoPodJackpot = casinoPodJackpot;
    this.featuresContainerFlow = featuresContainerFlow;
    this.gamepodDetailsGroup = gamepodDetailsGroup;
    this.infoContainerFlow = infoContainerFlow;
    this.playButton = playButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoViewpagerGamepodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoViewpagerGamepodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the null parent from the one-argument overload, the root is inflated without parent
    // layout params and stays detached.
    View root = inflater.inflate(LayoutIds.casino_viewpager_gamepod_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoViewpagerGamepodDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is read to build the error text.
    int id;
    missingId: {
      id = ViewIds.casinoPodJackpot;
      TextView casinoPodJackpot = ViewBindings.findChildViewById(rootView, id);
      if (casinoPodJackpot == null) {
        break missingId;
      }

      id = ViewIds.featuresContainerFlow;
      Flow featuresContainerFlow = ViewBindings.findChildViewById(rootView, id);
      if (featuresContainerFlow == null) {
        break missingId;
      }

      id = ViewIds.gamepodDetailsGroup;
      ConstraintLayout gamepodDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (gamepodDetailsGroup == null) {
        break missingId;
      }

      id = ViewIds.infoContainerFlow;
      Flow infoContainerFlow = ViewBindings.findChildViewById(rootView, id);
      if (infoContainerFlow == null) {
        break missingId;
      }

      id = ViewIds.playButton;
      AppCompatButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. When reached through CasinoViewPagerGamepodBinding, this
      // is the view found under gamepodDetails.
      return new CasinoViewpagerGamepodDetailsBinding((ConstraintLayout) rootView,
          casinoPodJackpot, featuresContainerFlow, gamepodDetailsGroup, infoContainerFlow,
          playButton);
    }
    // getResourceName returns the package:type/name form, ending in id/playButton when the play
    // button is the missing view. An ID not present in the resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
