/*
 * Holds start and end as longs written at ids 2 and 3. TimeRangeCreator reads it back, and Record,
 * Schedule and CommonWalletObjectCreator all nest it.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import androidx.compose.material.f_2;

public final class TimeRange extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimeRange> CREATOR = new TimeRangeCreator();
    
    public long start;
    
    public long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written by id between the object header calls.
        int token = f_2.v(parcel, 20293);
        // Both values are longs written with width 8, at ids 2 and 3 in turn.
        f_2.z(parcel, 2, 8);
        parcel.writeLong(start);
        f_2.z(parcel, 3, 8);
        parcel.writeLong(end);
        f_2.y(parcel, token);
    }

    /**
     * Both ends are 0, the same values TimeRangeCreator uses when a field is missing.
     */
    public TimeRange() {
        this(0L, 0L);
    }
}
