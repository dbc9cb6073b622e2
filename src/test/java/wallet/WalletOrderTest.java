/*
 * Round-trip tests for WalletOrder's Parcelable code. Each test writes an order to a Parcel,
 * rewinds it and rebuilds it through CREATOR. The first test fills every field and compares what
 * comes back; the second sends an empty order and checks its null and empty defaults.
 */
package wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import zb.Contact;
import zb.TimeRange;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class WalletOrderTest {

    /**
     * The write must be followed by rewinding to position 0, or createFromParcel would start
     * reading at the end of the data.
     */
    private static WalletOrder roundTrip(WalletOrder order) {
        Parcel parcel = Parcel.obtain();
        try {
            order.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return WalletOrder.CREATOR.createFromParcel(parcel);
        } finally {
            // Returns the Parcel to the pool even when reading throws.
            parcel.recycle();
        }
    }

    /**
     * Fixed order of the string fields, so one list comparison checks each field position by
     * position.
     */
    private static List<String> strings(WalletOrder o) {
        return Arrays.asList(o.orderId, o.merchantName, o.currencyCode, o.description, o.status, o.reference,
                o.orderType, o.customerNote, o.legacyCode, o.trackingUrl, o.legacyLabel, o.legacyTitle);
    }

    @Test
    public void everyFieldComesBackUnderItsOwnId() {
        WalletOrder order = new WalletOrder();
        // Every string value is distinct, so a field read back into another field's slot shows up
        // as a mismatch in the list comparison.
        order.orderId = "s2";
        order.merchantName = "s3";
        order.currencyCode = "s4";
        order.description = "s5";
        order.status = "s6";
        order.reference = "s7";
        order.orderType = "s8";
        order.customerNote = "s9";
        order.legacyCode = "s10";
        order.trackingUrl = "s11";
        order.legacyLabel = "s16";
        order.legacyTitle = "s17";
        order.quantity = 3;
        order.confirmed = true;
        order.primaryAddress = new TimeRange(100, 200);
        order.locations.add(new LatLng(51.5, -0.1));
        order.primaryOffers.add(new Contact("first", "first@example.com"));
        order.secondaryOffers.add(new Contact("second", "second@example.com"));

        WalletOrder back = roundTrip(order);

        assertEquals(strings(order), strings(back));
        assertEquals(3, back.quantity);
        assertTrue(back.confirmed);
        assertEquals(200, back.primaryAddress.end);
        assertEquals(List.of(new LatLng(51.5, -0.1)), back.locations);
        assertEquals("first", back.primaryOffers.get(0).contactName);
        assertEquals("second@example.com", back.secondaryOffers.get(0).email);
        // Items were never filled, so an empty list must survive the round trip rather than
        // turning into null.
        assertTrue(back.items.isEmpty());
    }

    @Test
    public void absentFieldsComeBackNullOrEmpty() {
        // A freshly built order carries no values: strings and nested objects must come back null,
        // the count 0 and the offer lists empty.
        WalletOrder back = roundTrip(new WalletOrder());
        assertNull(back.orderId);
        assertNull(back.primaryAddress);
        assertNull(back.summary);
        assertEquals(0, back.quantity);
        assertTrue(back.primaryOffers.isEmpty());
    }
}
