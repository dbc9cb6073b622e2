/*
 * Holds the join and login buttons of a RelativeLayout-rooted logged-out navigation bar layout.
 * bind finds both buttons by id under the root and either returns an instance with both set or
 * throws, naming the first missing id. The inflate overloads inflate the layout, add it to a
 * parent if asked, and then call bind.
 */
package app.ui.binding;

/**
 * An immutable binding class for a View.
 *  Instances of this class guarantee that their {@link #rootView} are non-null.
*/
public final class NavbarLoggedOutContainerBinding implements androidx.viewbinding.ViewBinding {

  /**
   * The lookup result is assigned to AppCompatButton, so a view with this id but another class
   * fails with ClassCastException during bind.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatButton btnJoin;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatButton btnLogin;

  private final @androidx.annotation.NonNull android.widget.RelativeLayout rootView;


  private NavbarLoggedOutContainerBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton btnJoin,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatButton btnLogin
  ) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.btnLogin = btnLogin;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NavbarLoggedOutContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // btnJoin is checked first, so when both buttons are missing the message names the join
    // button's id.
    missingId: {
      id = com.calbeza.component.ViewIds.btnJoin;
      androidx.appcompat.widget.AppCompatButton btnJoin = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.btnLogin;
      androidx.appcompat.widget.AppCompatButton btnLogin = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The root cast happens only after both buttons were found.
      return new NavbarLoggedOutContainerBinding((android.widget.RelativeLayout) rootView, btnJoin,
          btnLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static NavbarLoggedOutContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NavbarLoggedOutContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; attaching below needs
    // parent non-null.
    android.view.View root = inflater.inflate(com.calbeza.component.LayoutIds.navbar_logged_out_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
