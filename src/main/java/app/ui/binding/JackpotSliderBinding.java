/*
 * Binds a slider layout with a RelativeLayout root. The root holds weekly and community jackpot
 * pods, matching ticket pods, a jackpot club view, a linear container and an optional slider row.
 * Most children are included layouts, so bind finds each include view under the root and
 * immediately wraps it with that layout's binding class; only linearLayoutJackpotSlider stays a
 * plain view. Every lookup except the slider row is required, and the first missing one aborts
 * with an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

public final class JackpotSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DualdropJackpotBinding communityJackpotPod;

  @NonNull
  public final JackpotTicketsBinding communityJackpotTicketsPod;

  @NonNull
  public final DualDropJackpotClubBinding dualDropJackpotClub;

  @NonNull
  public final LinearLayout linearLayoutJackpotSlider;

  /**
   * Nullable: it stays null when the inflated layout has no view with the sliderRowContainer ID,
   * so callers must check it before use.
   */
  public final GamePodSliderBinding sliderRowContainer;

  @NonNull
  public final DualdropJackpotBinding weeklyJackpotPod;

  @NonNull
  public final JackpotTicketsBinding weeklyJackpotTicketsPod;

  private JackpotSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull DualdropJackpotBinding communityJackpotPod,
      @NonNull JackpotTicketsBinding communityJackpotTicketsPod,
      @NonNull DualDropJackpotClubBinding dualDropJackpotClub,
      @NonNull LinearLayout linearLayoutJackpotSlider,
      GamePodSliderBinding sliderRowContainer,
      @NonNull DualdropJackpotBinding weeklyJackpotPod,
      @NonNull JackpotTicketsBinding weeklyJackpotTicketsPod) {
    this.rootView = rootView;
    this.communityJackpotPod = communityJackpotPod;
    this.communityJackpotTicketsPod = communityJackpotTicketsPod;
    this.dualDropJackpotClub = dualDropJackpotClub;
    this.linearLayoutJackpotSlider = linearLayoutJackpotSlider;
    this.sliderRowContainer = sliderRowContainer;
    this.weeklyJackpotPod = weeklyJackpotPod;
    this.weeklyJackpotTicketsPod = weeklyJackpotTicketsPod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JackpotSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JackpotSliderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below, which
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(LayoutIds.dualdrop_slider_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JackpotSliderBinding bind(@NonNull View rootView) {
    // If the community pod and its tickets pod exist but the club view is missing, id was last set
    // to ViewIds.dualDrop_jackpot_club, so the thrown message names that resource.
    int id;
    missingId: {
      id = ViewIds.communityJackpotPod;
      View communityJackpotPod = ViewBindings.findChildViewById(rootView, id);
      if (communityJackpotPod == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, so an exception from the nested bind surfaces
      // ahead of any later missing ID in this method.
      DualdropJackpotBinding binding_communityJackpotPod = DualdropJackpotBinding.bind(communityJackpotPod);

      id = ViewIds.communityJackpotTicketsPod;
      View communityJackpotTicketsPod = ViewBindings.findChildViewById(rootView, id);
      if (communityJackpotTicketsPod == null) {
        break missingId;
      }
      JackpotTicketsBinding binding_communityJackpotTicketsPod = JackpotTicketsBinding.bind(communityJackpotTicketsPod);

      id = ViewIds.dualDrop_jackpot_club;
      View dualDropJackpotClub = ViewBindings.findChildViewById(rootView, id);
      if (dualDropJackpotClub == null) {
        break missingId;
      }
      DualDropJackpotClubBinding binding_dualDropJackpotClub = DualDropJackpotClubBinding.bind(dualDropJackpotClub);

      id = ViewIds.linearLayoutJackpotSlider;
      LinearLayout linearLayoutJackpotSlider = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutJackpotSlider == null) {
        break missingId;
      }

      // The slider row is optional. Its lookup does not touch id, and a null result skips
      // GamePodSliderBinding.bind instead of breaking out, so that bind is never handed a null
      // view.
      View sliderRowContainer = ViewBindings.findChildViewById(rootView, ViewIds.sliderRowContainer);
      GamePodSliderBinding binding_sliderRowContainer;
      if (sliderRowContainer == null) {
        binding_sliderRowContainer = null;
      } else {
        binding_sliderRowContainer = GamePodSliderBinding.bind(sliderRowContainer);
      }

      id = ViewIds.weeklyJackpotPod;
      View weeklyJackpotPod = ViewBindings.findChildViewById(rootView, id);
      if (weeklyJackpotPod == null) {
        break missingId;
      }
      DualdropJackpotBinding binding_weeklyJackpotPod = DualdropJackpotBinding.bind(weeklyJackpotPod);

      id = ViewIds.weeklyJackpotTicketsPod;
      View weeklyJackpotTicketsPod = ViewBindings.findChildViewById(rootView, id);
      if (weeklyJackpotTicketsPod == null) {
        break missingId;
      }
      JackpotTicketsBinding binding_weeklyJackpotTicketsPod = JackpotTicketsBinding.bind(weeklyJackpotTicketsPod);

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even when every child was found.
      return new JackpotSliderBinding((RelativeLayout) rootView, binding_communityJackpotPod,
          binding_communityJackpotTicketsPod, binding_dualDropJackpotClub,
          linearLayoutJackpotSlider, binding_sliderRowContainer, binding_weeklyJackpotPod,
          binding_weeklyJackpotTicketsPod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
