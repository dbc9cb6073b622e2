/*
 * Binds a dialog layout with a ConstraintLayout root to ten typed fields. These are a guideline, a
 * LoadingButton and eight text views: a title, one more text, and three label and value pairs. The
 * inflate overloads and direct binding all finish in bind. bind checks the ten IDs in a fixed
 * order and throws a NullPointerException naming the first one not found. The resulting instance
 * holds only references into that one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;
import com.calbeza.component.widgets.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SlotsSpainSessionOverDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline only positions other views, yet bind still requires it, so removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final Guideline centerGuideline;

    /**
     * Stored as the LoadingButton widget type, so the view with this ID in the layout must be of
     * that class.
     */
    @NonNull
    public final LoadingButton okBtn;

    @NonNull
    public final TextView restrictFutureSession;

    @NonNull
    public final TextView sessionBalanceLabel;

    @NonNull
    public final TextView sessionBalanceValue;

    @NonNull
    public final TextView sessionOverTitle;

    @NonNull
    public final TextView totalStakesLabel;

    @NonNull
    public final TextView totalStakesValue;

    @NonNull
    public final TextView totalWinsLabel;

    @NonNull
    public final TextView totalWinsValue;

    private SlotsSpainSessionOverDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline centerGuideline, @NonNull LoadingButton okBtn,
            @NonNull TextView restrictFutureSession, @NonNull TextView sessionBalanceLabel,
            @NonNull TextView sessionBalanceValue, @NonNull TextView sessionOverTitle,
            @NonNull TextView totalStakesLabel, @NonNull TextView totalStakesValue,
            @NonNull TextView totalWinsLabel, @NonNull TextView totalWinsValue) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.okBtn = okBtn;
        this.restrictFutureSession = restrictFutureSession;
        this.sessionBalanceLabel = sessionBalanceLabel;
        this.sessionBalanceValue = sessionBalanceValue;
        this.sessionOverTitle = sessionOverTitle;
        this.totalStakesLabel = totalStakesLabel;
        this.totalStakesValue = totalStakesValue;
        this.totalWinsLabel = totalWinsLabel;
        this.totalWinsValue = totalWinsValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SlotsSpainSessionOverDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlotsSpainSessionOverDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the parent only supplies layout params. The addView
        // below attaches the root and needs a non-null parent whenever attachToParent is true, or
        // it throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.slots_spain_session_over_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlotsSpainSessionOverDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups run in field order, and each one sets id first. If, say, totalStakesValue and
        // totalWinsLabel are both absent, the break happens at totalStakesValue, the eighth check,
        // and only that ID is reported.
        missingId: {
            id = ViewIds.centerGuideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = ViewIds.okBtn;
            LoadingButton okBtn = ViewBindings.findChildViewById(rootView, id);
            if (okBtn == null) {
                break missingId;
            }

            id = ViewIds.restrictFutureSession;
            TextView restrictFutureSession = ViewBindings.findChildViewById(rootView, id);
            if (restrictFutureSession == null) {
                break missingId;
            }

            id = ViewIds.sessionBalanceLabel;
            TextView sessionBalanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (sessionBalanceLabel == null) {
                break missingId;
            }

            id = ViewIds.sessionBalanceValue;
            TextView sessionBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (sessionBalanceValue == null) {
                break missingId;
            }

            id = ViewIds.sessionOverTitle;
            TextView sessionOverTitle = ViewBindings.findChildViewById(rootView, id);
            if (sessionOverTitle == null) {
                break missingId;
            }

            id = ViewIds.totalStakesLabel;
            TextView totalStakesLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalStakesLabel == null) {
                break missingId;
            }

            id = ViewIds.totalStakesValue;
            TextView totalStakesValue = ViewBindings.findChildViewById(rootView, id);
            if (totalStakesValue == null) {
                break missingId;
            }

            id = ViewIds.totalWinsLabel;
            TextView totalWinsLabel = ViewBindings.findChildViewById(rootView, id);
            if (totalWinsLabel == null) {
                break missingId;
            }

            id = ViewIds.totalWinsValue;
            TextView totalWinsValue = ViewBindings.findChildViewById(rootView, id);
            if (totalWinsValue == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another root type fails on this cast with a
            // ClassCastException even when all ten children exist.
            return new SlotsSpainSessionOverDialogBinding((ConstraintLayout) rootView,
                    centerGuideline, okBtn, restrictFutureSession, sessionBalanceLabel,
                    sessionBalanceValue, sessionOverTitle, totalStakesLabel, totalStakesValue,
                    totalWinsLabel, totalWinsValue);
        }
        // Reached only through a break. getResourceName turns the id left by the failed lookup
        // into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
