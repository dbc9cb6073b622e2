package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calbeza.component.R;
import com.calbeza.component.widgets.HorizontalFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the footer_container layout.
 */
public final class FooterContainerBinding implements ViewBinding {
  /**
   * Same object as footerContainer; both come from casting the bound root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout flowLayoutHelpLinks;

  @NonNull
  public final ConstraintLayout flowLayoutRegulatedFooterLinks;

  @NonNull
  public final HorizontalFlowLayout flowLayoutSocialLinks;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * This field and the other two include fields hold nested binding objects, not raw views.
   * Children of those includes are therefore reached through the nested binding rather than
   * through fields of this class.
   */
  @NonNull
  public final FooterGreeceContainerBinding footerGreeceContainer;

  @NonNull
  public final Flow helpLinksFlow;

  @NonNull
  public final ImageView imageViewBet365Logo;

  @NonNull
  public final FooterCodiceFiscaleTelebetBinding includeCodiceFiscaleTelebet;

  @NonNull
  public final FooterSocialIconBinding includeSocialIconContainer;

  @NonNull
  public final Flow regulatedLinksFlow;

  @NonNull
  public final TextView txtViewCopyright;

  private FooterContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout flowLayoutHelpLinks,
      @NonNull ConstraintLayout flowLayoutRegulatedFooterLinks,
      @NonNull HorizontalFlowLayout flowLayoutSocialLinks, @NonNull LinearLayout footerContainer,
      @NonNull FooterGreeceContainerBinding footerGreeceContainer, @NonNull Flow helpLinksFlow,
      @NonNull ImageView imageViewBet365Logo,
      @NonNull FooterCodiceFiscaleTelebetBinding includeCodiceFiscaleTelebet,
      @NonNull FooterSocialIconBinding includeSocialIconContainer,
      @NonNull Flow regulatedLinksFlow, @NonNull TextView txtViewCopyright) {
    this.rootView = rootView;
    this.flowLayoutHelpLinks = flowLayoutHelpLinks;
    this.flowLayoutRegulatedFooterLinks = flowLayoutRegulatedFooterLinks;
    this.flowLayoutSocialLinks = flowLayoutSocialLinks;
    this.footerContainer = footerContainer;
    this.footerGreeceContainer = footerGreeceContainer;
    this.helpLinksFlow = helpLinksFlow;
    this.imageViewBet365Logo = imageViewBet365Logo;
    this.includeCodiceFiscaleTelebet = includeCodiceFiscaleTelebet;
    this.includeSocialIconContainer = includeSocialIconContainer;
    this.regulatedLinksFlow = regulatedLinksFlow;
    this.txtViewCopyright = txtViewCopyright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attachment is done separately, so
   * with attachToParent true the parent must be non-null.
   */
  @NonNull
  public static FooterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterContainerBinding bind(@NonNull View rootView) {
    int id;
    // Every null check below breaks out with id holding the ID just tried. For example, if the
    // three flow layouts are found but footerGreeceContainer is not, the message names
    // footerGreeceContainer. Reordering these steps changes which ID is reported when several
    // views are absent.
    missingId: {
      id = R.id.flowLayoutHelpLinks;
      ConstraintLayout flowLayoutHelpLinks = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutHelpLinks == null) {
        break missingId;
      }

      id = R.id.flowLayoutRegulatedFooterLinks;
      ConstraintLayout flowLayoutRegulatedFooterLinks = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutRegulatedFooterLinks == null) {
        break missingId;
      }

      id = R.id.flowLayoutSocialLinks;
      HorizontalFlowLayout flowLayoutSocialLinks = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutSocialLinks == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than an ID lookup, so a root of another type fails
      // here with ClassCastException.
      LinearLayout footerContainer = (LinearLayout) rootView;

      id = R.id.footerGreeceContainer;
      View footerGreeceContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerGreeceContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. The same
      // pattern repeats for the other two include IDs below.
      FooterGreeceContainerBinding binding_footerGreeceContainer = FooterGreeceContainerBinding.bind(footerGreeceContainer);

      id = R.id.help_links_flow;
      Flow helpLinksFlow = ViewBindings.findChildViewById(rootView, id);
      if (helpLinksFlow == null) {
        break missingId;
      }

      id = R.id.imageViewBet365Logo;
      ImageView imageViewBet365Logo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBet365Logo == null) {
        break missingId;
      }

      id = R.id.includeCodiceFiscaleTelebet;
      View includeCodiceFiscaleTelebet = ViewBindings.findChildViewById(rootView, id);
      if (includeCodiceFiscaleTelebet == null) {
        break missingId;
      }
      FooterCodiceFiscaleTelebetBinding binding_includeCodiceFiscaleTelebet = FooterCodiceFiscaleTelebetBinding.bind(includeCodiceFiscaleTelebet);

      id = R.id.includeSocialIconContainer;
      View includeSocialIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (includeSocialIconContainer == null) {
        break missingId;
      }
      FooterSocialIconBinding binding_includeSocialIconContainer = FooterSocialIconBinding.bind(includeSocialIconContainer);

      id = R.id.regulated_links_flow;
      Flow regulatedLinksFlow = ViewBindings.findChildViewById(rootView, id);
      if (regulatedLinksFlow == null) {
        break missingId;
      }

      id = R.id.txtViewCopyright;
      TextView txtViewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (txtViewCopyright == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which yields the same object already held in
      // footerContainer.
      return new FooterContainerBinding((LinearLayout) rootView, flowLayoutHelpLinks,
          flowLayoutRegulatedFooterLinks, flowLayoutSocialLinks, footerContainer,
          binding_footerGreeceContainer, helpLinksFlow, imageViewBet365Logo,
          binding_includeCodiceFiscaleTelebet, binding_includeSocialIconContainer,
          regulatedLinksFlow, txtViewCopyright);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
