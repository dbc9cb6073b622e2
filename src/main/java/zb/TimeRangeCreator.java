/*
 * Reads a TimeRange back from a parcel. Id 2 is the start and id 3 the end, each read as a long;
 * other ids are skipped.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TimeRangeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // A missing field leaves its end at 0, so an empty object body gives the range 0 to 0.
        long start = 0;
        long end = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 2:
                    start = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    end = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the position ends exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new TimeRange(start, end);
    }

    /**
     * Gives a TimeRange array of length i with all slots null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new TimeRange[i];
    }
}
