/*
 * Rebuilds a WalletOrder from a SafeParcel stream by reading ids 2 through 23 into 22 locals and
 * passing them to the WalletOrder constructor in id order. The fields are strings, an int, a
 * boolean, seven typed lists and two nested parcelables, and each nested type is decoded by its
 * own CREATOR. Id 1 and any id above 23 are stepped over, and the stream must end exactly at the
 * offset from validateObjectHeader.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import zb.Contact;
import zb.GroupedLabels;
import zb.Record;
import zb.Schedule;
import zb.TimeRange;
import zb.Token;

/**
 * The code for creating WalletOrder object from parcel
 */
public final class WalletOrderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String orderId = null;
        String merchantName = null;
        String currencyCode = null;
        String description = null;
        String status = null;
        String reference = null;
        String orderType = null;
        String customerNote = null;
        String legacyCode = null;
        String trackingUrl = null;
        int quantity = 0;
        // The list locals start as empty ArrayLists rather than null, so an order whose stream
        // omits a list id still gets an empty, mutable list, matching the no-argument WalletOrder.
        ArrayList<Schedule> items = new ArrayList<>();
        TimeRange primaryAddress = null;
        ArrayList<LatLng> locations = new ArrayList<>();
        String legacyLabel = null;
        String legacyTitle = null;
        ArrayList<GroupedLabels> notices = new ArrayList<>();
        boolean confirmed = false;
        ArrayList<Contact> primaryOffers = new ArrayList<>();
        ArrayList<Token> discounts = new ArrayList<>();
        ArrayList<Contact> secondaryOffers = new ArrayList<>();
        Record summary = null;
        // Fields may arrive in any order, and if an id repeats, the later value replaces the
        // earlier one, because each branch just reassigns its local.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 2:
                    orderId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    merchantName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    currencyCode = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    status = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    reference = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    orderType = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    customerNote = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    legacyCode = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    trackingUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    // readInt reads the four-byte value stored under id 12; quantity stays 0 when
                    // the id is absent.
                    quantity = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    // createTypedList replaces the empty default with a new list decoded element
                    // by element through Schedule.CREATOR.
                    items = SafeParcelReader.createTypedList(parcel, header, Schedule.CREATOR);
                    break;
                case 14:
                    primaryAddress = SafeParcelReader.createParcelable(parcel, header, TimeRange.CREATOR);
                    break;
                case 15:
                    // LatLng comes from the maps library and is decoded with its own CREATOR, so
                    // that library, not this package, fixes its parcel layout.
                    locations = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 16:
                    legacyLabel = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    legacyTitle = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    notices = SafeParcelReader.createTypedList(parcel, header, GroupedLabels.CREATOR);
                    break;
                case 19:
                    // confirmed stays false when id 19 is absent.
                    confirmed = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 20:
                    // Ids 20 and 22 share Contact.CREATOR, and only the id decides whether a list
                    // becomes primaryOffers or secondaryOffers.
                    primaryOffers = SafeParcelReader.createTypedList(parcel, header, Contact.CREATOR);
                    break;
                case 21:
                    discounts = SafeParcelReader.createTypedList(parcel, header, Token.CREATOR);
                    break;
                case 22:
                    secondaryOffers = SafeParcelReader.createTypedList(parcel, header, Contact.CREATOR);
                    break;
                case 23:
                    summary = SafeParcelReader.createParcelable(parcel, header, Record.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the loop left the data position anywhere but end, so a nested value that read
        // too much or too little fails here instead of producing a half-filled order.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WalletOrder(orderId, merchantName, currencyCode, description, status, reference, orderType, customerNote, legacyCode, trackingUrl, quantity, items, primaryAddress, locations, legacyLabel, legacyTitle, notices, confirmed, primaryOffers, discounts, secondaryOffers, summary);
    }

    @Override public final Object[] newArray(int i) {
        return new WalletOrder[i];
    }
}
