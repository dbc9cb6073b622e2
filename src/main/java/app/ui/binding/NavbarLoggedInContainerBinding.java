/*
 * Binds a RelativeLayout-rooted logged-in navigation bar layout to its balance container, dropdown
 * image and balance text. bind locates the three views by id under the root in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it builds an
 * instance whose public fields never change. The inflate overloads inflate the layout and then run
 * bind on the new root.
 */
package app.ui.binding;

/**
 * An immutable binding class for a View.
 *  Instances of this class guarantee that their {@link #rootView} are non-null.
*/
public final class NavbarLoggedInContainerBinding implements androidx.viewbinding.ViewBinding {

  /**
   * Bound as its own field next to the balance text view; bind finds each by searching the tree
   * under the root, not inside one another.
   */
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout accountViewBalanceContainer;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imgViewAccountDropdown;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtViewAccountBalanceValue;

  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout to set it.
   */
  private final @androidx.annotation.NonNull android.widget.RelativeLayout rootView;


  private NavbarLoggedInContainerBinding(
      @androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout accountViewBalanceContainer,
      @androidx.annotation.NonNull android.widget.ImageView imgViewAccountDropdown,
      @androidx.annotation.NonNull android.widget.TextView txtViewAccountBalanceValue
  ) {
    this.rootView = rootView;
    this.accountViewBalanceContainer = accountViewBalanceContainer;
    this.imgViewAccountDropdown = imgViewAccountDropdown;
    this.txtViewAccountBalanceValue = txtViewAccountBalanceValue;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NavbarLoggedInContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is container, dropdown, text; for example, if only the dropdown image is missing, the
    // block exits on the second check and the message names imgViewAccountDropdown's id.
    missingId: {
      id = com.calbeza.component.ViewIds.accountViewBalanceContainer;
      android.widget.LinearLayout accountViewBalanceContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (accountViewBalanceContainer == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.imgViewAccountDropdown;
      android.widget.ImageView imgViewAccountDropdown = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgViewAccountDropdown == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.txtViewAccountBalanceValue;
      android.widget.TextView txtViewAccountBalanceValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtViewAccountBalanceValue == null) {
        break missingId;
      }

      // Reached only with all three views non-null.
      return new NavbarLoggedInContainerBinding((android.widget.RelativeLayout) rootView,
          accountViewBalanceContainer, imgViewAccountDropdown, txtViewAccountBalanceValue);
    }
    // Turns the failing id into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static NavbarLoggedInContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NavbarLoggedInContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the RelativeLayout root that bind expects;
    // parent is still passed so layout parameters come from it.
    android.view.View root = inflater.inflate(com.calbeza.component.LayoutIds.navbar_logged_in_container, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
