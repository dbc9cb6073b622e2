/*
 * Binds the promo pod layout, giving typed access to its image, its header gradient with a
 * guideline, and the title, terms, legal and action-button texts. inflate builds the tree from
 * LayoutIds.promopod and passes the root to bind. bind requires all seven children and throws on
 * the first one that is missing. Each field is set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromopodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewPromoPod;

    @NonNull
    public final ImageView promoHeaderGradient;

    /**
     * A Guideline is looked up and stored like any other child, so its absence also makes binding
     * fail.
     */
    @NonNull
    public final Guideline promoHeaderGradientGuideline;

    @NonNull
    public final TextView txtViewActionButton;

    @NonNull
    public final TextView txtViewLegalText;

    @NonNull
    public final TextView txtViewTC;

    @NonNull
    public final TextView txtViewTitle;

    private PromopodBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewPromoPod, @NonNull ImageView promoHeaderGradient,
            @NonNull Guideline promoHeaderGradientGuideline,
            @NonNull TextView txtViewActionButton, @NonNull TextView txtViewLegalText,
            @NonNull TextView txtViewTC, @NonNull TextView txtViewTitle) {
        this.rootView = rootView;
        this.imageViewPromoPod = imageViewPromoPod;
        this.promoHeaderGradient = promoHeaderGradient;
        this.promoHeaderGradientGuideline = promoHeaderGradientGuideline;
        this.txtViewActionButton = txtViewActionButton;
        this.txtViewLegalText = txtViewLegalText;
        this.txtViewTC = txtViewTC;
        this.txtViewTitle = txtViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromopodBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; attaching getRoot is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromopodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, then adds the root explicitly;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.promopod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromopodBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every null check share the single throw after it.
        missingId: {
        id = ViewIds.imageViewPromoPod;
        ImageView imageViewPromoPod = ViewBindings.findChildViewById(rootView, id);
        if (imageViewPromoPod == null) {break missingId;}

        id = ViewIds.promoHeaderGradient;
        ImageView promoHeaderGradient = ViewBindings.findChildViewById(rootView, id);
        if (promoHeaderGradient == null) {break missingId;}

        id = ViewIds.promoHeaderGradientGuideline;
        Guideline promoHeaderGradientGuideline = ViewBindings.findChildViewById(rootView, id);
        if (promoHeaderGradientGuideline == null) {break missingId;}

        id = ViewIds.txtViewActionButton;
        TextView txtViewActionButton = ViewBindings.findChildViewById(rootView, id);
        if (txtViewActionButton == null) {break missingId;}

        id = ViewIds.txtViewLegalText;
        TextView txtViewLegalText = ViewBindings.findChildViewById(rootView, id);
        if (txtViewLegalText == null) {break missingId;}

        id = ViewIds.txtViewTC;
        TextView txtViewTC = ViewBindings.findChildViewById(rootView, id);
        if (txtViewTC == null) {break missingId;}

        id = ViewIds.txtViewTitle;
        TextView txtViewTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtViewTitle == null) {break missingId;}

        // The cast to ConstraintLayout runs only once all seven lookups have succeeded.
        return new PromopodBinding((ConstraintLayout) rootView, imageViewPromoPod, promoHeaderGradient,
                promoHeaderGradientGuideline, txtViewActionButton, txtViewLegalText, txtViewTC,
                txtViewTitle);
        }
        // Example: if only txtViewTitle is missing, the six earlier lookups pass, id is
        // ViewIds.txtViewTitle, and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
