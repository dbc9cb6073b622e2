/*
 * Binds the pre-game offer dialog layout. Its root FrameLayout holds title, description and terms
 * texts, close and offer images, a terms scroll area, a progress spinner and three included
 * sections. Those sections come back as their own binding objects rather than plain views, so
 * callers reach their inner views through preGameDialogButtonsArea, preGameDialogEligibleGamesArea
 * and preGameDialogOfferClaimedArea. inflate loads the layout detached, adds it to parent on
 * request and passes it to bind. bind resolves sixteen child ids one after another and builds the
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class PreGameDialogOfferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewOffer;

  @NonNull
  public final ImageView imageViewTermsConditionsChev;

  @NonNull
  public final LinearLayout layoutTermsConditions;

  @NonNull
  public final LinearLayout linearLayoutImageClose;

  /**
   * This is the binding for the included buttons section, built by bind from the view found under
   * ViewIds.preGameDialogButtonsArea.
   */
  @NonNull
  public final PreGameDialogButtonsAreaBinding preGameDialogButtonsArea;

  /**
   * Built from the view found under ViewIds.pre_game_dialog_eligible_games_area.
   */
  @NonNull
  public final PreGameDialogEligibleGamesAreaBinding preGameDialogEligibleGamesArea;

  /**
   * Typed as OfferClaimedAreaBinding, and built from the view under
   * ViewIds.preGameDialogOfferClaimedArea.
   */
  @NonNull
  public final OfferClaimedAreaBinding preGameDialogOfferClaimedArea;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final ProgressBar progressBarSpinner;

  @NonNull
  public final NestedScrollView scrollViewTermsConditions;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTermsConditions;

  @NonNull
  public final TextView textViewTermsConditionsTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field is non-null
   * as annotated.
   */
  private PreGameDialogOfferBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewOffer,
      @NonNull ImageView imageViewTermsConditionsChev, @NonNull LinearLayout layoutTermsConditions,
      @NonNull LinearLayout linearLayoutImageClose,
      @NonNull PreGameDialogButtonsAreaBinding preGameDialogButtonsArea,
      @NonNull PreGameDialogEligibleGamesAreaBinding preGameDialogEligibleGamesArea,
      @NonNull OfferClaimedAreaBinding preGameDialogOfferClaimedArea,
      @NonNull FrameLayout progressBarContainer, @NonNull ProgressBar progressBarSpinner,
      @NonNull NestedScrollView scrollViewTermsConditions, @NonNull TextView textViewDescription,
      @NonNull TextView textViewTermsConditions, @NonNull TextView textViewTermsConditionsTitle,
      @NonNull TextView textViewTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageViewOffer = imageViewOffer;
    this.imageViewTermsConditionsChev = imageViewTermsConditionsChev;
    this.layoutTermsConditions = layoutTermsConditions;
    this.linearLayoutImageClose = linearLayoutImageClose;
    this.preGameDialogButtonsArea = preGameDialogButtonsArea;
    this.preGameDialogEligibleGamesArea = preGameDialogEligibleGamesArea;
    this.preGameDialogOfferClaimedArea = preGameDialogOfferClaimedArea;
    this.progressBarContainer = progressBarContainer;
    this.progressBarSpinner = progressBarSpinner;
    this.scrollViewTermsConditions = scrollViewTermsConditions;
    this.textViewDescription = textViewDescription;
    this.textViewTermsConditions = textViewTermsConditions;
    this.textViewTermsConditionsTitle = textViewTermsConditionsTitle;
    this.textViewTitle = textViewTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which is the top of the whole dialog
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static PreGameDialogOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreGameDialogOfferBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the check below, and the inflater only uses parent for layout params.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.pre_game_dialog_offer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreGameDialogOfferBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first. When a null result falls through to the code after this
    // block, id identifies the view that was not found, and the views checked later are never
    // searched.
    missingId: {
      id = ViewIds.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose != null) {
        id = ViewIds.imageViewOffer;
        ImageView imageViewOffer = ViewBindings.findChildViewById(rootView, id);
        if (imageViewOffer != null) {
          // The terms block is resolved as separate views: this chevron image, the LinearLayout
          // next, and then the scroll view and the title and body texts further down.
          id = ViewIds.imageViewTermsConditionsChev;
          ImageView imageViewTermsConditionsChev = ViewBindings.findChildViewById(rootView, id);
          if (imageViewTermsConditionsChev != null) {
            id = ViewIds.layoutTermsConditions;
            LinearLayout layoutTermsConditions = ViewBindings.findChildViewById(rootView, id);
            if (layoutTermsConditions != null) {
              id = ViewIds.linearLayoutImageClose;
              LinearLayout linearLayoutImageClose = ViewBindings.findChildViewById(rootView, id);
              if (linearLayoutImageClose != null) {
                id = ViewIds.preGameDialogButtonsArea;
                // Included sections are found as plain views and then wrapped in their own binding
                // right away.
                View preGameDialogButtonsArea = ViewBindings.findChildViewById(rootView, id);
                if (preGameDialogButtonsArea != null) {
                  // This nested bind runs before the remaining lookups, so whatever checks it
                  // makes happen ahead of those for progressBarContainer and the later views.
                  PreGameDialogButtonsAreaBinding binding_preGameDialogButtonsArea = PreGameDialogButtonsAreaBinding.bind(preGameDialogButtonsArea);
                  id = ViewIds.pre_game_dialog_eligible_games_area;
                  View preGameDialogEligibleGamesArea = ViewBindings.findChildViewById(rootView, id);
                  if (preGameDialogEligibleGamesArea != null) {
                    // This follows the same pattern as the buttons area: look up the included
                    // view, then bind it immediately.
                    PreGameDialogEligibleGamesAreaBinding binding_preGameDialogEligibleGamesArea = PreGameDialogEligibleGamesAreaBinding.bind(preGameDialogEligibleGamesArea);
                    id = ViewIds.preGameDialogOfferClaimedArea;
                    View preGameDialogOfferClaimedArea = ViewBindings.findChildViewById(rootView, id);
                    if (preGameDialogOfferClaimedArea != null) {
                      // The claimed section is the last of the three included areas. A failure
                      // after this point still discards all three nested bindings already built.
                      OfferClaimedAreaBinding binding_preGameDialogOfferClaimedArea = OfferClaimedAreaBinding.bind(preGameDialogOfferClaimedArea);
                      id = ViewIds.progressBarContainer;
                      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
                      if (progressBarContainer != null) {
                        id = ViewIds.progressBarSpinner;
                        ProgressBar progressBarSpinner = ViewBindings.findChildViewById(rootView, id);
                        if (progressBarSpinner != null) {
                          id = ViewIds.scrollViewTermsConditions;
                          NestedScrollView scrollViewTermsConditions = ViewBindings.findChildViewById(rootView, id);
                          if (scrollViewTermsConditions != null) {
                            id = ViewIds.textViewDescription;
                            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
                            if (textViewDescription != null) {
                              id = ViewIds.textViewTermsConditions;
                              TextView textViewTermsConditions = ViewBindings.findChildViewById(rootView, id);
                              if (textViewTermsConditions != null) {
                                id = ViewIds.textViewTermsConditionsTitle;
                                TextView textViewTermsConditionsTitle = ViewBindings.findChildViewById(rootView, id);
                                if (textViewTermsConditionsTitle != null) {
                                  id = ViewIds.textViewTitle;
                                  TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
                                  if (textViewTitle != null) {
                                    id = ViewIds.viewDivider;
                                    View viewDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (viewDivider != null) {
                                      // The root is cast to FrameLayout, so a root of any other
                                      // type throws ClassCastException here even when every child
                                      // was found.
                                      return new PreGameDialogOfferBinding((FrameLayout) rootView, imageViewClose, imageViewOffer, imageViewTermsConditionsChev, layoutTermsConditions, linearLayoutImageClose, binding_preGameDialogButtonsArea, binding_preGameDialogEligibleGamesArea, binding_preGameDialogOfferClaimedArea, progressBarContainer, progressBarSpinner, scrollViewTermsConditions, textViewDescription, textViewTermsConditions, textViewTermsConditionsTitle, textViewTitle, viewDivider);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a
    // missing divider yields a message ending in id/viewDivider after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
