/*
 * Wraps the categories drawer layout so callers reach its views through typed final fields instead
 * of repeated lookups. inflate builds the view tree from LayoutIds.categories_drawer and hands its
 * root to bind. bind looks up each required child by id, binds the nested button layout through
 * CategoriesDrawerButtonsBinding, and passes everything to the private constructor. The fields are
 * set once there, so a binding stays tied to the tree it was built from. A missing child stops
 * binding with a NullPointerException that names that view's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.utilities.BlurView;
import com.calbeza.component.widgets.DualDropTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoriesDrawerBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView activeCategoriesRecycler;

    @NonNull
    public final BlurView categoriesBlurView;

    /**
     * Not looked up by id: bind fills it with the root view itself, so this field and getRoot
     * return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout categoriesDrawer;

    @NonNull
    public final RelativeLayout categoriesDrawerHeader;

    @NonNull
    public final ListView categoriesList;

    @NonNull
    public final NestedScrollView categoriesListScrollView;

    @NonNull
    public final LinearLayout categoriesTitleText;

    @NonNull
    public final ImageView closeCategoriesButton;

    @NonNull
    public final RelativeLayout controlsWhenClosedContainer;

    @NonNull
    public final LinearLayout controlsWhenOpenContainer;

    @NonNull
    public final LinearLayout drawerMainBody;

    /**
     * Found under the platform id android.R.id.empty rather than an app id, unlike the other
     * children.
     */
    @NonNull
    public final ProgressBar empty;

    @NonNull
    public final LinearLayout noCategoriesSelectedHeader;

    @NonNull
    public final DualDropTextView openCategoriesButton;

    /**
     * A nested binding for the included button layout, built by
     * CategoriesDrawerButtonsBinding.bind from the child found under ViewIds.showButtons.
     */
    @NonNull
    public final CategoriesDrawerButtonsBinding showButtons;

    private CategoriesDrawerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView activeCategoriesRecycler,
            @NonNull BlurView categoriesBlurView,
            @NonNull ConstraintLayout categoriesDrawer,
            @NonNull RelativeLayout categoriesDrawerHeader,
            @NonNull ListView categoriesList,
            @NonNull NestedScrollView categoriesListScrollView,
            @NonNull LinearLayout categoriesTitleText,
            @NonNull ImageView closeCategoriesButton,
            @NonNull RelativeLayout controlsWhenClosedContainer,
            @NonNull LinearLayout controlsWhenOpenContainer,
            @NonNull LinearLayout drawerMainBody,
            @NonNull ProgressBar empty,
            @NonNull LinearLayout noCategoriesSelectedHeader,
            @NonNull DualDropTextView openCategoriesButton,
            @NonNull CategoriesDrawerButtonsBinding showButtons) {
        this.rootView = rootView;
        this.activeCategoriesRecycler = activeCategoriesRecycler;
        this.categoriesBlurView = categoriesBlurView;
        this.categoriesDrawer = categoriesDrawer;
        this.categoriesDrawerHeader = categoriesDrawerHeader;
        this.categoriesList = categoriesList;
        this.categoriesListScrollView = categoriesListScrollView;
        this.categoriesTitleText = categoriesTitleText;
        this.closeCategoriesButton = closeCategoriesButton;
        this.controlsWhenClosedContainer = controlsWhenClosedContainer;
        this.controlsWhenOpenContainer = controlsWhenOpenContainer;
        this.drawerMainBody = drawerMainBody;
        this.empty = empty;
        this.noCategoriesSelectedHeader = noCategoriesSelectedHeader;
        this.openCategoriesButton = openCategoriesButton;
        this.showButtons = showButtons;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoriesDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoriesDrawerBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater take layout params from parent
        // without attaching; attachment happens below only on request. With attachToParent true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.categories_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoriesDrawerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, id still holds the id of the
        // lookup that failed.
        int id;
        missingId: {
        id = ViewIds.activeCategoriesRecycler;
        RecyclerView activeCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
        // Each null check breaks out of the missingId block at the first absent view, so later
        // lookups are skipped.
        if (activeCategoriesRecycler == null) {break missingId;}

        id = ViewIds.categoriesBlurView;
        BlurView categoriesBlurView = ViewBindings.findChildViewById(rootView, id);
        if (categoriesBlurView == null) {break missingId;}

        // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
        // ClassCastException here, after the first two lookups have already succeeded.
        ConstraintLayout categoriesDrawer = (ConstraintLayout) rootView;

        id = ViewIds.categoriesDrawerHeader;
        RelativeLayout categoriesDrawerHeader = ViewBindings.findChildViewById(rootView, id);
        if (categoriesDrawerHeader == null) {break missingId;}

        id = ViewIds.categoriesList;
        ListView categoriesList = ViewBindings.findChildViewById(rootView, id);
        if (categoriesList == null) {break missingId;}

        id = ViewIds.categoriesListScrollView;
        NestedScrollView categoriesListScrollView = ViewBindings.findChildViewById(rootView, id);
        if (categoriesListScrollView == null) {break missingId;}

        id = ViewIds.categoriesTitleText;
        LinearLayout categoriesTitleText = ViewBindings.findChildViewById(rootView, id);
        if (categoriesTitleText == null) {break missingId;}

        id = ViewIds.closeCategoriesButton;
        ImageView closeCategoriesButton = ViewBindings.findChildViewById(rootView, id);
        if (closeCategoriesButton == null) {break missingId;}

        id = ViewIds.controlsWhenClosedContainer;
        RelativeLayout controlsWhenClosedContainer = ViewBindings.findChildViewById(rootView, id);
        if (controlsWhenClosedContainer == null) {break missingId;}

        id = ViewIds.controlsWhenOpenContainer;
        LinearLayout controlsWhenOpenContainer = ViewBindings.findChildViewById(rootView, id);
        if (controlsWhenOpenContainer == null) {break missingId;}

        id = ViewIds.drawerMainBody;
        LinearLayout drawerMainBody = ViewBindings.findChildViewById(rootView, id);
        if (drawerMainBody == null) {break missingId;}

        id = android.R.id.empty;
        ProgressBar empty = ViewBindings.findChildViewById(rootView, id);
        if (empty == null) {break missingId;}

        id = ViewIds.noCategoriesSelectedHeader;
        LinearLayout noCategoriesSelectedHeader = ViewBindings.findChildViewById(rootView, id);
        if (noCategoriesSelectedHeader == null) {break missingId;}

        id = ViewIds.openCategoriesButton;
        DualDropTextView openCategoriesButton = ViewBindings.findChildViewById(rootView, id);
        if (openCategoriesButton == null) {break missingId;}

        id = ViewIds.showButtons;
        View showButtons = ViewBindings.findChildViewById(rootView, id);
        if (showButtons == null) {break missingId;}
        // The included layout is found as a plain View and then bound by its own binding class;
        // this runs only after every earlier child was found.
        CategoriesDrawerButtonsBinding binding_showButtons = CategoriesDrawerButtonsBinding.bind(showButtons);

        return new CategoriesDrawerBinding((ConstraintLayout) rootView, activeCategoriesRecycler,
                categoriesBlurView, categoriesDrawer, categoriesDrawerHeader, categoriesList,
                categoriesListScrollView, categoriesTitleText, closeCategoriesButton,
                controlsWhenClosedContainer, controlsWhenOpenContainer, drawerMainBody, empty,
                noCategoriesSelectedHeader, openCategoriesButton, binding_showButtons);
        }
        // Reached only through a break, so id names the first missing view. For example, if the
        // recycler and blur view exist but the header does not, the message ends with the resource
        // name for ViewIds.categoriesDrawerHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
