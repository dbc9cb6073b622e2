/*
 * Pairs a name with a nested Measurement and a deprecated TimeRange, written at ids 2, 3 and 5.
 * RecordCreator reads these ids back by delegating the nested objects to their own creators.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import androidx.compose.material.f_2;

public final class Record extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Record> CREATOR = new RecordCreator();
    
    public String name;
    
    public Measurement measurement;
    
    @Deprecated
    public TimeRange range;

    public Record(String name, Measurement measurement, TimeRange range) {
        this.name = name;
        this.measurement = measurement;
        this.range = range;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written by id between the object header calls.
        int token = f_2.v(parcel, 20293);
        f_2.q(parcel, 2, name);
        // The caller's flags are forwarded along with the nested Measurement.
        f_2.p(parcel, 3, measurement, flags);
        // Id 4 is never written; the deprecated range still goes out at id 5, matching the id
        // RecordCreator reads.
        f_2.p(parcel, 5, range, flags);
        f_2.y(parcel, token);
    }

    /**
     * The no-arg form leaves all three fields null.
     */
    public Record() {}
}
