/*
 * Inflates or wraps the holding_page_fragment layout and resolves four guidelines, a text view and
 * a logo frame into final fields for direct access. The inflate overloads create the view tree and
 * then delegate to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * each required child in a fixed order and throws naming the first one it cannot find, so no
 * instance is built with a missing view. The root ConstraintLayout is reachable both through
 * getRoot and as scrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calbeza.component.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the holding_page_fragment layout.
 */
public final class HoldingPageFragmentBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout as scrollView; bind passes one cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLogos;

  @NonNull
  public final Guideline guidelineMessageEnd;

  @NonNull
  public final Guideline guidelineMessageStart;

  @NonNull
  public final Guideline guidelineMessagesViewGroup;

  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final TextView textViewUnavailable;

  @NonNull
  public final FrameLayout viewGroupLogos;

  private HoldingPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLogos, @NonNull Guideline guidelineMessageEnd,
      @NonNull Guideline guidelineMessageStart, @NonNull Guideline guidelineMessagesViewGroup,
      @NonNull ConstraintLayout scrollView, @NonNull TextView textViewUnavailable,
      @NonNull FrameLayout viewGroupLogos) {
    this.rootView = rootView;
    this.guidelineLogos = guidelineLogos;
    this.guidelineMessageEnd = guidelineMessageEnd;
    this.guidelineMessageStart = guidelineMessageStart;
    this.guidelineMessagesViewGroup = guidelineMessagesViewGroup;
    this.scrollView = scrollView;
    this.textViewUnavailable = textViewUnavailable;
    this.viewGroupLogos = viewGroupLogos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldingPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldingPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted. The parent only shapes the layout
    // params, and addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.holding_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldingPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block with id still set to the ID just tried. For
    // instance, if the four guidelines resolve but textViewUnavailable does not, the exception
    // names textViewUnavailable. The lookup order decides which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.guideline_logos;
      Guideline guidelineLogos = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogos == null) {
        break missingId;
      }

      id = R.id.guideline_message_end;
      Guideline guidelineMessageEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageEnd == null) {
        break missingId;
      }

      id = R.id.guideline_message_start;
      Guideline guidelineMessageStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessageStart == null) {
        break missingId;
      }

      id = R.id.guideline_messages_viewGroup;
      Guideline guidelineMessagesViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMessagesViewGroup == null) {
        break missingId;
      }

      // Cast instead of looked up, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout scrollView = (ConstraintLayout) rootView;

      id = R.id.textViewUnavailable;
      TextView textViewUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (textViewUnavailable == null) {
        break missingId;
      }

      id = R.id.viewGroupLogos;
      FrameLayout viewGroupLogos = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupLogos == null) {
        break missingId;
      }

      return new HoldingPageFragmentBinding(scrollView, guidelineLogos,
          guidelineMessageEnd, guidelineMessageStart, guidelineMessagesViewGroup,
          scrollView, textViewUnavailable, viewGroupLogos);
    }
    // Reached only through a break, so id names exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
