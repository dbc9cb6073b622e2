/*
 * Reads a Record back from a parcel. Id 2 is the name, and ids 3 and 5 are nested Measurement and
 * TimeRange objects decoded by their own creators; any other id is skipped.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        // The nested objects stay null when their field is absent from the parcel.
        Measurement measurement = null;
        TimeRange timeRange = null;
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // Measurement.CREATOR consumes the nested object's bytes, so the next header
                    // read starts after it.
                    measurement = SafeParcelReader.createParcelable(parcel, header, Measurement.CREATOR);
                    break;
                case 5:
                    timeRange = SafeParcelReader.createParcelable(parcel, header, TimeRange.CREATOR);
                    break;
                // There is no case for id 4, so a field carrying that id lands here and is
                // skipped.
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the position ends exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new Record(name, measurement, timeRange);
    }

    /**
     * Gives a Record array of length i with all slots null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new Record[i];
    }
}
