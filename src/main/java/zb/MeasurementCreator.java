/*
 * Reads a Measurement back from a parcel. Ids 2 to 7 map to flags, unit, weight, note, timestamp
 * and count; other ids are skipped. Each absent field keeps the default set before the loop.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MeasurementCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields are count -1, flags 0, weight 0.0, timestamp 0 and null
        // strings. For example, a parcel holding only field 3 gives flags 0 and count -1.
        int count = -1;
        String unit = null;
        String note = null;
        double weight = 0.0d;
        long timestamp = 0;
        int flags = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 2:
                    // Ids 2 and 7 are both ints, so exchanging these two cases would still read
                    // without error but would swap flags and count.
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    unit = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Checks that the field holds 8 bytes before reading the double.
                    weight = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 5:
                    note = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // Reads the long written at id 6.
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 7:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Arguments must follow the constructor's parameter order, which is id order, not the
        // order the locals are declared in.
        return new Measurement(flags, unit, weight, note, timestamp, count);
    }

    /**
     * Gives a Measurement array of length i with all slots null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new Measurement[i];
    }
}
