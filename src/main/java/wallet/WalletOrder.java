/*
 * Describes one order as a flat SafeParcel record of strings, an int quantity, a boolean, typed
 * lists and two nested parcelables. writeToParcel emits every field under ids 2 through 23 in
 * declaration order. WalletOrderCreator reads the same ids back into the 22-argument constructor,
 * so the two files must change together. The no-argument constructor starts each list empty, while
 * the full constructor stores the list references it is given as they are.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import androidx.compose.material.f_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import zb.Contact;
import zb.GroupedLabels;
import zb.Record;
import zb.Schedule;
import zb.TimeRange;
import zb.Token;

import java.util.ArrayList;

public final class WalletOrder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WalletOrder> CREATOR = new WalletOrderCreator();
    public String orderId;
    public String merchantName;
    public String currencyCode;
    public String description;
    public String status;
    public String reference;
    public String orderType;
    public String customerNote;
    /**
     * Still written under id 10 like the other strings; the annotation does not change the parcel
     * layout.
     */
    @Deprecated public String legacyCode;
    public String trackingUrl;
    public int quantity;
    /**
     * Final, so the list reference never changes after construction; callers change its contents
     * in place.
     */
    public final ArrayList<Schedule> items;
    public TimeRange primaryAddress;
    public final ArrayList<LatLng> locations;
    /**
     * Like legacyCode, still parceled, under id 16 for this field and id 17 for legacyTitle.
     */
    @Deprecated public String legacyLabel;
    @Deprecated public String legacyTitle;
    public final ArrayList<GroupedLabels> notices;
    public boolean confirmed;
    public final ArrayList<Contact> primaryOffers;
    public final ArrayList<Token> discounts;
    public final ArrayList<Contact> secondaryOffers;
    public Record summary;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int xxx = f_2.v(dest, 20293);
        f_2.q(dest, 2, orderId);
        f_2.q(dest, 3, merchantName);
        f_2.q(dest, 4, currencyCode);
        f_2.q(dest, 5, description);
        f_2.q(dest, 6, status);
        f_2.q(dest, 7, reference);
        f_2.q(dest, 8, orderType);
        f_2.q(dest, 9, customerNote);
        f_2.q(dest, 10, legacyCode);
        f_2.q(dest, 11, trackingUrl);
        // The quantity goes out through dest.writeInt right after this call, rather than through
        // one of the f_2 helpers the strings use.
        f_2.z(dest, 12, 4);
        dest.writeInt(quantity);
        // Each list field goes through f_2.u with its own id, and its element type must match the
        // CREATOR that WalletOrderCreator uses for ids 13, 15, 18 and 20 to 22.
        f_2.u(dest, 13, items);
        f_2.p(dest, 14, primaryAddress, flags);
        f_2.u(dest, 15, locations);
        f_2.q(dest, 16, legacyLabel);
        f_2.q(dest, 17, legacyTitle);
        f_2.u(dest, 18, notices);
        f_2.z(dest, 19, 4);
        // The flag is stored as the int 1 or 0, which readBoolean on the reading side turns back
        // into true or false.
        dest.writeInt(confirmed ? 1 : 0);
        f_2.u(dest, 20, primaryOffers);
        f_2.u(dest, 21, discounts);
        f_2.u(dest, 22, secondaryOffers);
        f_2.p(dest, 23, summary, flags);
        f_2.y(dest, xxx);
    }

    public WalletOrder(String orderId, String merchantName, String currencyCode, String description, String status, String reference, String orderType, String customerNote, String legacyCode, String trackingUrl, int quantity, ArrayList<Schedule> items, TimeRange primaryAddress, ArrayList<LatLng> locations, String legacyLabel, String legacyTitle, ArrayList<GroupedLabels> notices, boolean confirmed, ArrayList<Contact> primaryOffers, ArrayList<Token> discounts, ArrayList<Contact> secondaryOffers, Record summary) {
        this.orderId = orderId;
        this.merchantName = merchantName;
        this.currencyCode = currencyCode;
        this.description = description;
        this.status = status;
        this.reference = reference;
        this.orderType = orderType;
        this.customerNote = customerNote;
        this.legacyCode = legacyCode;
        this.trackingUrl = trackingUrl;
        this.quantity = quantity;
        this.items = items;
        this.primaryAddress = primaryAddress;
        this.locations = locations;
        this.legacyLabel = legacyLabel;
        this.legacyTitle = legacyTitle;
        this.notices = notices;
        this.confirmed = confirmed;
        this.primaryOffers = primaryOffers;
        this.discounts = discounts;
        this.secondaryOffers = secondaryOffers;
        this.summary = summary;
    }

    public WalletOrder() {
        items = new ArrayList<>();
        locations = new ArrayList<>();
        notices = new ArrayList<>();
        primaryOffers = new ArrayList<>();
        discounts = new ArrayList<>();
        secondaryOffers = new ArrayList<>();
    }
}
