/*
 * Gives typed access to the single RecyclerView inside a LinearLayout-rooted account-links layout.
 * inflate builds the view tree and hands its root to bind. bind either returns an instance whose
 * two fields are both set or throws on the missing RecyclerView id.
 */
package app.ui.binding;

/**
 * An immutable binding class for a View.
 *  Instances of this class guarantee that their {@link #rootView} are non-null.
*/
public final class MembersMenuAccountLinksBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView membersMenuAccountLinksRecyclerView;

  /**
   * Declared as LinearLayout, so bind requires the given root to be one.
   */
  private final @androidx.annotation.NonNull android.widget.LinearLayout rootView;


  private MembersMenuAccountLinksBinding(
      @androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView membersMenuAccountLinksRecyclerView
  ) {
    this.rootView = rootView;
    this.membersMenuAccountLinksRecyclerView = membersMenuAccountLinksRecyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MembersMenuAccountLinksBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id holds the only looked-up id, so the error message can name nothing else.
    missingId: {
      id = com.calbeza.component.ViewIds.membersMenuAccountLinksRecyclerView;
      androidx.recyclerview.widget.RecyclerView membersMenuAccountLinksRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (membersMenuAccountLinksRecyclerView == null) {
        break missingId;
      }

      return new MembersMenuAccountLinksBinding((android.widget.LinearLayout) rootView,
          membersMenuAccountLinksRecyclerView);
    }
    // The resource name is looked up only on failure, so the success path does no resource access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static MembersMenuAccountLinksBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MembersMenuAccountLinksBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; bind needs that
    // root.
    android.view.View root = inflater.inflate(com.calbeza.component.LayoutIds.members_menu_account_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
