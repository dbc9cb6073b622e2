/*
 * Binds the members menu balances section, giving typed access to its row containers and text
 * views for total, withdrawable, non-withdrawable and bonus balances plus a bonus text row.
 * inflate loads the layout and ends in bind, which looks up each required child in a fixed order
 * and throws a NullPointerException naming the first id not found. The root itself is stored
 * twice, as rootView and as linearLayoutBalancesSection, so both fields refer to the same
 * LinearLayout that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

/**
 * Constructed only by bind, so once an instance exists every field below refers to a view that was
 * found in the layout.
 */
public final class MembersBalancesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout balancesContainer;

    @NonNull
    public final LinearLayout bonusTextRow;

    /**
     * Refers to the same object as rootView; bind fills it from the root, not from a lookup.
     */
    @NonNull
    public final LinearLayout linearLayoutBalancesSection;

    @NonNull
    public final LinearLayout linearLayoutBonusBalance;

    @NonNull
    public final LinearLayout linearLayoutNonWithdrawableBalance;

    @NonNull
    public final LinearLayout linearLayoutTotalBalance;

    @NonNull
    public final LinearLayout linearLayoutWithdrawableBalance;

    @NonNull
    public final TextView textViewBonusBalance;

    @NonNull
    public final TextView textViewBonusText;

    @NonNull
    public final TextView textViewNonWithdrawableBalance;

    @NonNull
    public final TextView textViewTotalBalance;

    @NonNull
    public final TextView textViewWithdrawable;

    private MembersBalancesBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout balancesContainer, @NonNull LinearLayout bonusTextRow,
            @NonNull LinearLayout linearLayoutBalancesSection,
            @NonNull LinearLayout linearLayoutBonusBalance,
            @NonNull LinearLayout linearLayoutNonWithdrawableBalance,
            @NonNull LinearLayout linearLayoutTotalBalance,
            @NonNull LinearLayout linearLayoutWithdrawableBalance,
            @NonNull TextView textViewBonusBalance, @NonNull TextView textViewBonusText,
            @NonNull TextView textViewNonWithdrawableBalance,
            @NonNull TextView textViewTotalBalance, @NonNull TextView textViewWithdrawable) {
        this.rootView = rootView;
        this.balancesContainer = balancesContainer;
        this.bonusTextRow = bonusTextRow;
        this.linearLayoutBalancesSection = linearLayoutBalancesSection;
        this.linearLayoutBonusBalance = linearLayoutBonusBalance;
        this.linearLayoutNonWithdrawableBalance = linearLayoutNonWithdrawableBalance;
        this.linearLayoutTotalBalance = linearLayoutTotalBalance;
        this.linearLayoutWithdrawableBalance = linearLayoutWithdrawableBalance;
        this.textViewBonusBalance = textViewBonusBalance;
        this.textViewBonusText = textViewBonusText;
        this.textViewNonWithdrawableBalance = textViewNonWithdrawableBalance;
        this.textViewTotalBalance = textViewTotalBalance;
        this.textViewWithdrawable = textViewWithdrawable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MembersBalancesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the section is inflated without container layout
        // params and is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembersBalancesBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; addView below adds the root only when
        // attachToParent is true, and a null parent with true throws a NullPointerException there.
        View root = inflater.inflate(LayoutIds.members_menu_balances_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembersBalancesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Every lookup sets id first, so when a check breaks out the throw below can name that
        // exact view, e.g. a layout without bonusTextRow stops after balancesContainer and reports
        // bonusTextRow.
        missingId: {
            id = ViewIds.balancesContainer;
            // findChildViewById returns the match cast to the declared type, so a view with this
            // id that is not a LinearLayout fails with ClassCastException, not the missing-id
            // error.
            LinearLayout balancesContainer = ViewBindings.findChildViewById(rootView, id);
            if (balancesContainer == null) {
                break missingId;
            }

            id = ViewIds.bonusTextRow;
            LinearLayout bonusTextRow = ViewBindings.findChildViewById(rootView, id);
            if (bonusTextRow == null) {
                break missingId;
            }

            // Taken by casting the root rather than by lookup, so this step can neither break nor
            // change id; a root that is not a LinearLayout fails here with ClassCastException.
            LinearLayout linearLayoutBalancesSection = (LinearLayout) rootView;

            id = ViewIds.linearLayoutBonusBalance;
            LinearLayout linearLayoutBonusBalance = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBonusBalance == null) {
                break missingId;
            }

            id = ViewIds.linearLayoutNonWithdrawableBalance;
            LinearLayout linearLayoutNonWithdrawableBalance = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutNonWithdrawableBalance == null) {
                break missingId;
            }

            id = ViewIds.linearLayoutTotalBalance;
            LinearLayout linearLayoutTotalBalance = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTotalBalance == null) {
                break missingId;
            }

            id = ViewIds.linearLayoutWithdrawableBalance;
            LinearLayout linearLayoutWithdrawableBalance = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutWithdrawableBalance == null) {
                break missingId;
            }

            // Text views are looked up after all row containers, in the same order as the
            // constructor's parameters.
            id = ViewIds.textViewBonusBalance;
            TextView textViewBonusBalance = ViewBindings.findChildViewById(rootView, id);
            if (textViewBonusBalance == null) {
                break missingId;
            }

            id = ViewIds.textViewBonusText;
            TextView textViewBonusText = ViewBindings.findChildViewById(rootView, id);
            if (textViewBonusText == null) {
                break missingId;
            }

            id = ViewIds.textViewNonWithdrawableBalance;
            TextView textViewNonWithdrawableBalance = ViewBindings.findChildViewById(rootView, id);
            if (textViewNonWithdrawableBalance == null) {
                break missingId;
            }

            id = ViewIds.textViewTotalBalance;
            TextView textViewTotalBalance = ViewBindings.findChildViewById(rootView, id);
            if (textViewTotalBalance == null) {
                break missingId;
            }

            id = ViewIds.textViewWithdrawable;
            TextView textViewWithdrawable = ViewBindings.findChildViewById(rootView, id);
            if (textViewWithdrawable == null) {
                break missingId;
            }

            // The root is cast a second time for rootView; both casts yield the same object as
            // linearLayoutBalancesSection.
            return new MembersBalancesBinding((LinearLayout) rootView, balancesContainer,
                    bonusTextRow, linearLayoutBalancesSection, linearLayoutBonusBalance,
                    linearLayoutNonWithdrawableBalance, linearLayoutTotalBalance,
                    linearLayoutWithdrawableBalance, textViewBonusBalance, textViewBonusText,
                    textViewNonWithdrawableBalance, textViewTotalBalance, textViewWithdrawable);
        }
        // Only reached by a break; getResourceName turns the failing int id into its full resource
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
