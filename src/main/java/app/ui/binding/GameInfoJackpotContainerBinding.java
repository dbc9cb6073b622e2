/*
 * Holds typed references to the title and value TextViews of a LinearLayout-rooted jackpot
 * container layout. bind finds both by id under a given root and either returns an instance with
 * both set or throws a NullPointerException naming the first id it could not find. The inflate
 * overloads inflate the layout first and then delegate to bind.
 */
package app.ui.binding;

/**
 * An immutable binding class for a View.
 *  Instances of this class guarantee that their {@link #rootView} are non-null.
*/
public final class GameInfoJackpotContainerBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final android.widget.TextView textViewJackpotTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView textViewJackpotValue;

  /**
   * Set once by the constructor and returned unchanged by getRoot.
   */
  private final @androidx.annotation.NonNull android.widget.LinearLayout rootView;


  private GameInfoJackpotContainerBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView textViewJackpotTitle,
      @androidx.annotation.NonNull android.widget.TextView textViewJackpotValue) {
    this.rootView = rootView;
    this.textViewJackpotTitle = textViewJackpotTitle;
    this.textViewJackpotValue = textViewJackpotValue;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GameInfoJackpotContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Title is checked before value, so if both are missing the error names the title id.
    missingId: {
      id = com.calbeza.component.ViewIds.textViewJackpotTitle;
      android.widget.TextView textViewJackpotTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotTitle == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.textViewJackpotValue;
      android.widget.TextView textViewJackpotValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewJackpotValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after both children were found, so a wrong root
      // type is reported only when the children exist.
      return new GameInfoJackpotContainerBinding((android.widget.LinearLayout) rootView,
          textViewJackpotTitle, textViewJackpotValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static GameInfoJackpotContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GameInfoJackpotContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout's own root; the optional add to parent follows
    // and needs parent non-null.
    android.view.View root = inflater.inflate(com.calbeza.component.LayoutIds.game_info_jackpot_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
