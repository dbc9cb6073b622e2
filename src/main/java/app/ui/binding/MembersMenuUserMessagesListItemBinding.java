/*
 * Binds a list item layout whose RelativeLayout root holds an image, two text views and their
 * containers to typed fields. Inflating goes through bind, which searches the root for five
 * children in order and throws a NullPointerException naming the first ID it does not find. The
 * sixth field, membersMenuDynamicCellLayout, is the root itself, so getRoot and that field return
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersMenuUserMessagesListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView membersMenuCellIcon;

    @NonNull
    public final RelativeLayout membersMenuCellIconContainer;

    @NonNull
    public final TextView membersMenuCellTitle;

    /**
     * Same instance as rootView; bind assigns it by casting the root instead of searching for it.
     */
    @NonNull
    public final RelativeLayout membersMenuDynamicCellLayout;

    @NonNull
    public final TextView membersMenuMessagesCounter;

    @NonNull
    public final LinearLayout membersMenuMessagesCounterContainer;

    private MembersMenuUserMessagesListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView membersMenuCellIcon,
            @NonNull RelativeLayout membersMenuCellIconContainer,
            @NonNull TextView membersMenuCellTitle,
            @NonNull RelativeLayout membersMenuDynamicCellLayout,
            @NonNull TextView membersMenuMessagesCounter,
            @NonNull LinearLayout membersMenuMessagesCounterContainer) {
        this.rootView = rootView;
        this.membersMenuCellIcon = membersMenuCellIcon;
        this.membersMenuCellIconContainer = membersMenuCellIconContainer;
        this.membersMenuCellTitle = membersMenuCellTitle;
        this.membersMenuDynamicCellLayout = membersMenuDynamicCellLayout;
        this.membersMenuMessagesCounter = membersMenuMessagesCounter;
        this.membersMenuMessagesCounterContainer = membersMenuMessagesCounterContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MembersMenuUserMessagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MembersMenuUserMessagesListItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation. Attaching happens through the
        // addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.members_menu_user_messages_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembersMenuUserMessagesListItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each lookup records its id before searching, so a break reports the first view not
        // found. If the counter text and its container are both missing,
        // membersMenuMessagesCounter is reported, because it is checked first.
        missingId: {
            id = ViewIds.membersMenuCellIcon;
            ImageView membersMenuCellIcon = ViewBindings.findChildViewById(rootView, id);
            if (membersMenuCellIcon == null) {
                break missingId;
            }

            id = ViewIds.membersMenuCellIconContainer;
            RelativeLayout membersMenuCellIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (membersMenuCellIconContainer == null) {
                break missingId;
            }

            id = ViewIds.membersMenuCellTitle;
            TextView membersMenuCellTitle = ViewBindings.findChildViewById(rootView, id);
            if (membersMenuCellTitle == null) {
                break missingId;
            }

            // No search or break for this field. The cast throws a ClassCastException if the root
            // is not a RelativeLayout, and it runs before the two counter lookups.
            RelativeLayout membersMenuDynamicCellLayout = (RelativeLayout) rootView;

            id = ViewIds.membersMenuMessagesCounter;
            TextView membersMenuMessagesCounter = ViewBindings.findChildViewById(rootView, id);
            if (membersMenuMessagesCounter == null) {
                break missingId;
            }

            id = ViewIds.membersMenuMessagesCounterContainer;
            LinearLayout membersMenuMessagesCounterContainer = ViewBindings.findChildViewById(rootView, id);
            if (membersMenuMessagesCounterContainer == null) {
                break missingId;
            }

            return new MembersMenuUserMessagesListItemBinding((RelativeLayout) rootView,
                    membersMenuCellIcon, membersMenuCellIconContainer, membersMenuCellTitle,
                    membersMenuDynamicCellLayout, membersMenuMessagesCounter,
                    membersMenuMessagesCounterContainer);
        }
        // Reached only through a break. The numeric id is turned into its full resource name so
        // the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
