/*
 * Binds the home page container layout. Its root RelativeLayout holds a Compose banner, child and
 * nav bar frames, a menu guide view, and a progress bar inside its own container. inflate loads
 * the layout detached, optionally adds it to a parent, then hands it to bind; bind can also take a
 * view the caller inflated itself. bind looks up seven child ids in a fixed order and builds the
 * binding only if all of them are present. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class HomePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView headerVerificationBanner;

  @NonNull
  public final FrameLayout homeScreenChildContainer;

  /**
   * This is the same object as rootView: bind fills it by casting the root rather than by looking
   * up an id.
   */
  @NonNull
  public final RelativeLayout homeScreenMainContainer;

  @NonNull
  public final View membersMenuGuide;

  @NonNull
  public final FrameLayout navBarLowerContainer;

  @NonNull
  public final FrameLayout navBarUpperContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressBarContainer;

  private HomePageBinding(@NonNull RelativeLayout rootView,
      @NonNull ComposeView headerVerificationBanner,
      @NonNull FrameLayout homeScreenChildContainer,
      @NonNull RelativeLayout homeScreenMainContainer, @NonNull View membersMenuGuide,
      @NonNull FrameLayout navBarLowerContainer, @NonNull FrameLayout navBarUpperContainer,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout progressBarContainer) {
    this.rootView = rootView;
    this.headerVerificationBanner = headerVerificationBanner;
    this.homeScreenChildContainer = homeScreenChildContainer;
    this.homeScreenMainContainer = homeScreenMainContainer;
    this.membersMenuGuide = membersMenuGuide;
    this.navBarLowerContainer = navBarLowerContainer;
    this.navBarUpperContainer = navBarUpperContainer;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so parent is only used for layout
    // params. parent must be non-null when attachToParent is true, because addView is then called
    // on it.
    View root = inflater.inflate(LayoutIds.home_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, and id is set before each one, so reaching the code
    // after this block means id names the missing view. For example, if the banner and child
    // container are found but membersMenuGuide is absent, the message ends with that view's name
    // in package:id/name form.
    missingId: {
      id = ViewIds.header_verification_banner;
      ComposeView headerVerificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerVerificationBanner != null) {
        id = ViewIds.homeScreenChildContainer;
        FrameLayout homeScreenChildContainer = ViewBindings.findChildViewById(rootView, id);
        if (homeScreenChildContainer != null) {
          // The root itself serves as the main container, so rootView must be a RelativeLayout or
          // this cast throws ClassCastException.
          RelativeLayout homeScreenMainContainer = (RelativeLayout) rootView;
          id = ViewIds.membersMenuGuide;
          View membersMenuGuide = ViewBindings.findChildViewById(rootView, id);
          if (membersMenuGuide != null) {
            id = ViewIds.navBarLowerContainer;
            FrameLayout navBarLowerContainer = ViewBindings.findChildViewById(rootView, id);
            if (navBarLowerContainer != null) {
              id = ViewIds.navBarUpperContainer;
              FrameLayout navBarUpperContainer = ViewBindings.findChildViewById(rootView, id);
              if (navBarUpperContainer != null) {
                id = ViewIds.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                  id = ViewIds.progressBarContainer;
                  FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
                  if (progressBarContainer != null) {
                    return new HomePageBinding((RelativeLayout) rootView, headerVerificationBanner,
                        homeScreenChildContainer, homeScreenMainContainer, membersMenuGuide,
                        navBarLowerContainer, navBarUpperContainer, progressBar, progressBarContainer);
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
