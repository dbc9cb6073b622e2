/*
 * Binds the webview_screen layout, whose root must be a FrameLayout, to eleven typed child
 * references. inflate creates the tree from LayoutIds.webview_screen and passes its root to bind.
 * bind looks up every child by id in a fixed order and only then calls the private constructor.
 * The references are final and fixed at bind time. Any missing id ends binding with an exception
 * naming it.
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

public final class WebviewScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout childErrorContainer;

  /**
   * Typed as plain View, so the id may belong to any view class.
   */
  @NonNull
  public final View placeHolder;

  /**
   * A Jetpack Compose host view; this binding only references it and sets no content on it.
   */
  @NonNull
  public final ComposeView prizeDropsWidgetView;

  @NonNull
  public final FrameLayout sessionHeaderBarInline;

  @NonNull
  public final FrameLayout sessionHeaderBarOverlay;

  @NonNull
  public final FrameLayout sessionHeaderBarTopOverlay;

  @NonNull
  public final FrameLayout sessionHeaderTopBar;

  @NonNull
  public final FrameLayout webviewContainer;

  @NonNull
  public final RelativeLayout webviewContainerParent;

  @NonNull
  public final FrameLayout webviewLayout;

  @NonNull
  public final ProgressBar webviewProgressBar;

  private WebviewScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout childErrorContainer, @NonNull View placeHolder,
      @NonNull ComposeView prizeDropsWidgetView, @NonNull FrameLayout sessionHeaderBarInline,
      @NonNull FrameLayout sessionHeaderBarOverlay,
      @NonNull FrameLayout sessionHeaderBarTopOverlay,
      @NonNull FrameLayout sessionHeaderTopBar, @NonNull FrameLayout webviewContainer,
      @NonNull RelativeLayout webviewContainerParent, @NonNull FrameLayout webviewLayout,
      @NonNull ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.childErrorContainer = childErrorContainer;
    this.placeHolder = placeHolder;
    this.prizeDropsWidgetView = prizeDropsWidgetView;
    this.sessionHeaderBarInline = sessionHeaderBarInline;
    this.sessionHeaderBarOverlay = sessionHeaderBarOverlay;
    this.sessionHeaderBarTopOverlay = sessionHeaderBarTopOverlay;
    this.sessionHeaderTopBar = sessionHeaderTopBar;
    this.webviewContainer = webviewContainer;
    this.webviewContainerParent = webviewContainerParent;
    this.webviewLayout = webviewLayout;
    this.webviewProgressBar = webviewProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // attaching. The addView that follows does the attaching and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.webview_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Every null lookup breaks out here past the return, so when the message is built, id holds
    // the id of the view that was not found.
    missingId: {
      id = ViewIds.childErrorContainer;
      FrameLayout childErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (childErrorContainer == null) {
        break missingId;
      }

      id = ViewIds.placeHolder;
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = ViewIds.prizeDropsWidgetView;
      // The variable's type drives the generic result, so a view with this id that is not a
      // ComposeView throws ClassCastException instead of the missing-view error.
      ComposeView prizeDropsWidgetView = ViewBindings.findChildViewById(rootView, id);
      if (prizeDropsWidgetView == null) {
        break missingId;
      }

      id = ViewIds.sessionHeaderBarInline;
      FrameLayout sessionHeaderBarInline = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderBarInline == null) {
        break missingId;
      }

      id = ViewIds.sessionHeaderBarOverlay;
      FrameLayout sessionHeaderBarOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderBarOverlay == null) {
        break missingId;
      }

      id = ViewIds.sessionHeaderBarTopOverlay;
      FrameLayout sessionHeaderBarTopOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderBarTopOverlay == null) {
        break missingId;
      }

      id = ViewIds.sessionHeaderTopBar;
      FrameLayout sessionHeaderTopBar = ViewBindings.findChildViewById(rootView, id);
      if (sessionHeaderTopBar == null) {
        break missingId;
      }

      id = ViewIds.webviewContainer;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      id = ViewIds.webviewContainerParent;
      RelativeLayout webviewContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainerParent == null) {
        break missingId;
      }

      id = ViewIds.webviewLayout;
      FrameLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      id = ViewIds.webviewProgressBar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a FrameLayout throws ClassCastException only
      // after all eleven lookups succeeded.
      return new WebviewScreenBinding((FrameLayout) rootView, childErrorContainer, placeHolder,
          prizeDropsWidgetView, sessionHeaderBarInline, sessionHeaderBarOverlay,
          sessionHeaderBarTopOverlay, sessionHeaderTopBar, webviewContainer, webviewContainerParent,
          webviewLayout, webviewProgressBar);
    }
    // For example, if only webviewProgressBar is absent, every earlier lookup succeeds, id is
    // ViewIds.webviewProgressBar, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
