/*
 * Binds the video layout: a RelativeLayout root that also fills the video layout field, and the
 * VideoView inside it. bind finds the video view under the root and throws, naming it, if it is
 * absent. The inflate overloads create the tree and hand the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final VideoView videoView;

  private VideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout videoLayout,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills videoLayout, so videoLayout and getRoot return the same object, and
      // a root that is not a RelativeLayout fails at this cast first.
      RelativeLayout videoLayout = (RelativeLayout) rootView;

      id = ViewIds.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoBinding((RelativeLayout) rootView, videoLayout, videoView);
    }
    // The only lookup is the video view, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
