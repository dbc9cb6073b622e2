/*
 * Wraps a FrameLayout-rooted layout whose one required child is a RecyclerView, found by id in
 * bind. The inflate overloads inflate the layout and pass its root to bind. If the RecyclerView is
 * absent, bind throws a NullPointerException naming its id.
 */
package app.ui.binding;

/**
 * An immutable binding class for a View.
 *  Instances of this class guarantee that their {@link #rootView} are non-null.
*/
public final class MembersMenuAccountGridBinding implements androidx.viewbinding.ViewBinding {

  /**
   * The only required child; bind fails unless a RecyclerView with this id exists under the root.
   */
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView membersMenuAccountGridRecyclerView;

  private final @androidx.annotation.NonNull android.widget.FrameLayout rootView;


  private MembersMenuAccountGridBinding(
      @androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView membersMenuAccountGridRecyclerView
  ) {
    this.rootView = rootView;
    this.membersMenuAccountGridRecyclerView = membersMenuAccountGridRecyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MembersMenuAccountGridBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, a break always means the RecyclerView id was missing.
    missingId: {
      id = com.calbeza.component.ViewIds.membersMenuAccountGridRecyclerView;
      androidx.recyclerview.widget.RecyclerView membersMenuAccountGridRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (membersMenuAccountGridRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails with ClassCastException here, after the child
      // lookup succeeded.
      return new MembersMenuAccountGridBinding((android.widget.FrameLayout) rootView, membersMenuAccountGridRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static MembersMenuAccountGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MembersMenuAccountGridBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout itself, not parent, is returned and bound;
    // attaching happens below when requested, which needs a non-null parent.
    android.view.View root = inflater.inflate(com.calbeza.component.LayoutIds.members_menu_account_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
