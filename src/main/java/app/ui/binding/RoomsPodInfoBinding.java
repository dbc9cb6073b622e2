/*
 * Binds the rooms info pod layout, whose LinearLayout root holds three items for card cost, game
 * prize and players in the room. Each item pairs a LinearLayout container with an icon and a text
 * view, which makes nine required children. bind is the only path to an instance: both inflate
 * methods call it, and it builds the object only after all nine lookups succeed. Callers fill in
 * the text views and icons through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.component.LayoutIds;
import com.calbeza.component.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomsPodInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Card cost group: the icon, its container and its text are looked up separately, so each must
     * carry its own id in the layout.
     */
    @NonNull
    public final ImageView cardCostImageViewInfoPod;

    @NonNull
    public final LinearLayout cardCostItem;

    @NonNull
    public final TextView cardCostTextViewInfoPod;

    /**
     * Game prize group, the second of three items with the same three-part shape.
     */
    @NonNull
    public final ImageView gamePrizeImageViewInfoPod;

    @NonNull
    public final LinearLayout gamePrizeItem;

    @NonNull
    public final TextView gamePrizeTextViewInfoPod;

    /**
     * Players in room group, the last item checked in bind.
     */
    @NonNull
    public final ImageView playersInRoomImageViewInfoPod;

    @NonNull
    public final LinearLayout playersInRoomItem;

    @NonNull
    public final TextView playersInRoomTextViewInfoPod;

    private RoomsPodInfoBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageView cardCostImageViewInfoPod,
        @NonNull LinearLayout cardCostItem,
        @NonNull TextView cardCostTextViewInfoPod,
        @NonNull ImageView gamePrizeImageViewInfoPod,
        @NonNull LinearLayout gamePrizeItem,
        @NonNull TextView gamePrizeTextViewInfoPod,
        @NonNull ImageView playersInRoomImageViewInfoPod,
        @NonNull LinearLayout playersInRoomItem,
        @NonNull TextView playersInRoomTextViewInfoPod
    ) {
        this.rootView = rootView;
        this.cardCostImageViewInfoPod = cardCostImageViewInfoPod;
        this.cardCostItem = cardCostItem;
        this.cardCostTextViewInfoPod = cardCostTextViewInfoPod;
        this.gamePrizeImageViewInfoPod = gamePrizeImageViewInfoPod;
        this.gamePrizeItem = gamePrizeItem;
        this.gamePrizeTextViewInfoPod = gamePrizeTextViewInfoPod;
        this.playersInRoomImageViewInfoPod = playersInRoomImageViewInfoPod;
        this.playersInRoomItem = playersInRoomItem;
        this.playersInRoomTextViewInfoPod = playersInRoomTextViewInfoPod;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomsPodInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent only when attachToParent is true; in that case
     * parent must not be null.
     */
    @NonNull
    public static RoomsPodInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.rooms_pod_info_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches the whole subtree below the root, so an icon nested inside its
     * item container is still found. Lookups go by item in the order icon, container, text, and
     * the first missing view throws a NullPointerException naming its id. For example, a layout
     * missing gamePrizeItem passes the three card cost checks and the game prize icon check, then
     * fails on the fifth lookup; the remaining four are never made.
     */
    @NonNull
    public static RoomsPodInfoBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so the error message always names the id currently being
        // searched.
        int id;

        id = ViewIds.cardCostImageViewInfoPod;
        ImageView cardCostImageViewInfoPod = ViewBindings.findChildViewById(rootView, id);
        if (cardCostImageViewInfoPod == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.cardCostItem;
        LinearLayout cardCostItem = ViewBindings.findChildViewById(rootView, id);
        if (cardCostItem == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.cardCostTextViewInfoPod;
        TextView cardCostTextViewInfoPod = ViewBindings.findChildViewById(rootView, id);
        if (cardCostTextViewInfoPod == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.gamePrizeImageViewInfoPod;
        ImageView gamePrizeImageViewInfoPod = ViewBindings.findChildViewById(rootView, id);
        if (gamePrizeImageViewInfoPod == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.gamePrizeItem;
        LinearLayout gamePrizeItem = ViewBindings.findChildViewById(rootView, id);
        if (gamePrizeItem == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.gamePrizeTextViewInfoPod;
        TextView gamePrizeTextViewInfoPod = ViewBindings.findChildViewById(rootView, id);
        if (gamePrizeTextViewInfoPod == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.playersInRoomImageViewInfoPod;
        ImageView playersInRoomImageViewInfoPod = ViewBindings.findChildViewById(rootView, id);
        if (playersInRoomImageViewInfoPod == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.playersInRoomItem;
        LinearLayout playersInRoomItem = ViewBindings.findChildViewById(rootView, id);
        if (playersInRoomItem == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        id = ViewIds.playersInRoomTextViewInfoPod;
        TextView playersInRoomTextViewInfoPod = ViewBindings.findChildViewById(rootView, id);
        if (playersInRoomTextViewInfoPod == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
        }

        // The cast requires a LinearLayout root. Argument order must match the private
        // constructor, because several neighbouring parameters share a type and a swap would still
        // compile.
        return new RoomsPodInfoBinding((LinearLayout) rootView, cardCostImageViewInfoPod,
                cardCostItem, cardCostTextViewInfoPod, gamePrizeImageViewInfoPod, gamePrizeItem,
                gamePrizeTextViewInfoPod, playersInRoomImageViewInfoPod, playersInRoomItem,
                playersInRoomTextViewInfoPod);
    }
}
