/*
 * Binds one search-example row layout, rooted in a LinearLayout, to its chevron image, search icon
 * and search term text. bind looks up those three ids in order under the given root and throws a
 * NullPointerException naming the first absent one; otherwise it returns an instance whose fields
 * stay fixed. The three-argument inflate lets a caller supply a parent for layout parameters while
 * leaving the row unattached.
 */
package app.ui.binding;

/**
 * An immutable binding class for a View.
 *  Instances of this class guarantee that their {@link #rootView} are non-null.
*/
public final class SearchExampleViewholderBinding implements androidx.viewbinding.ViewBinding {

  @androidx.annotation.NonNull
  public final android.widget.ImageView imageViewChevron;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imageViewSearchIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView txtViewSearchTerm;

  /**
   * Reachable only through getRoot; bind sets it by casting the given view to LinearLayout.
   */
  private final @androidx.annotation.NonNull android.widget.LinearLayout rootView;


  private SearchExampleViewholderBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView imageViewChevron,
      @androidx.annotation.NonNull android.widget.ImageView imageViewSearchIcon,
      @androidx.annotation.NonNull android.widget.TextView txtViewSearchTerm) {
    this.rootView = rootView;
    this.imageViewChevron = imageViewChevron;
    this.imageViewSearchIcon = imageViewSearchIcon;
    this.txtViewSearchTerm = txtViewSearchTerm;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SearchExampleViewholderBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run chevron, search icon, term; if the chevron exists but the search icon does not,
    // the exception names the search icon's id and the term is never looked up.
    missingId: {
      id = com.calbeza.component.ViewIds.imageViewChevron;
      android.widget.ImageView imageViewChevron = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageViewChevron == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.imageViewSearchIcon;
      android.widget.ImageView imageViewSearchIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearchIcon == null) {
        break missingId;
      }

      id = com.calbeza.component.ViewIds.txtViewSearchTerm;
      android.widget.TextView txtViewSearchTerm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (txtViewSearchTerm == null) {
        break missingId;
      }

      // All three views were found when this line runs.
      return new SearchExampleViewholderBinding((android.widget.LinearLayout) rootView, imageViewChevron,
          imageViewSearchIcon, txtViewSearchTerm);
    }
    // Reached only through a break, with id set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static SearchExampleViewholderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchExampleViewholderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the row's root, which is what bind needs; with
    // parent non-null the root still receives layout parameters built from it.
    android.view.View root = inflater.inflate(com.calbeza.component.LayoutIds.search_example_viewholder, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
