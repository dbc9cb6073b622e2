/*
 * SafeParcel round trips for the zb types. roundTrip writes a value, rewinds the Parcel and
 * rebuilds the value with the given creator. One test checks nested objects, null strings and
 * lists field by field. The other hand-writes a parcel with SafeParcelWriter to show that an
 * unknown field id is skipped and absent fields keep the creator's defaults.
 */
package zb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// WalletOrderTest already carries TimeRange and Contact lists through WalletOrder's parcel.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // ApplicationInstance is not in the build yet
public class SafeParcelRoundTripTest {

    /**
     * Generic over the creator, so one helper serves Record, Schedule, GroupedLabels and Token.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void nestedParcelsComeBackFieldForField() {
        // The constructor's six values return as flags, unit, weight, note, timestamp and count,
        // in the order the next assertion lists them.
        Record record = roundTrip(new Record("weigh-in",
                new Measurement(3, "kg", 72.5, "after run", 1_700_000_000_000L, 2), new TimeRange(10, 20)), Record.CREATOR);
        Measurement m = record.measurement;
        assertEquals("weigh-in", record.name);
        assertEquals(List.of(3, "kg", 72.5, "after run", 1_700_000_000_000L, 2),
                List.of(m.flags, m.unit, m.weight, m.note, m.timestamp, m.count));
        assertEquals(20, record.range.end);

        // A null description and a null email go through the parcel and come back null, not as
        // empty strings.
        Schedule schedule = roundTrip(new Schedule("draw", null, new TimeRange(1, 2),
                new Contact("start", null), new Contact("end", "end@example.com")), Schedule.CREATOR);
        assertEquals("draw", schedule.title);
        assertNull(schedule.description);
        assertEquals(1, schedule.period.start);
        assertEquals("start", schedule.startContact.contactName);
        assertEquals("end@example.com", schedule.endContact.email);

        GroupedLabels labels = roundTrip(new GroupedLabels("title", "sub",
                new ArrayList<>(List.of(new LabelValue("k", "v")))), GroupedLabels.CREATOR);
        assertEquals("sub", labels.subtitle);
        assertEquals("v", labels.items.get(0).value);

        assertEquals("type", roundTrip(new Token("id", "type"), Token.CREATOR).type);
    }

    @Test
    public void unknownIdsAreSkippedAndAbsentOnesKeepTheCreatorsDefaults() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header's start, and finishObjectHeader needs that position
        // to fill in the object's length once the fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 9 is written ahead of the known field 3, so reading has to skip it to reach "kg".
        SafeParcelWriter.writeString(parcel, 9, "from a newer writer", false);
        SafeParcelWriter.writeString(parcel, 3, "kg", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        Measurement m = Measurement.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("kg", m.unit);
        // Only unit was written; flags comes back 0 and count comes back −1, which are the values
        // Measurement's creator starts with.
        assertEquals(0, m.flags);
        assertEquals(-1, m.count);
    }
}
