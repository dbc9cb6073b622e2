/*
 * Carries flags, unit, weight, note, timestamp and count, written in that order as fields 2
 * through 7. MeasurementCreator reads these ids back, and Record nests a Measurement at its id 3.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import androidx.compose.material.f_2;

public final class Measurement extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Measurement> CREATOR = new MeasurementCreator();
    
    public final int flags;
    
    public long timestamp;
    
    public final double weight;
    
    public String note;
    
    public final int count;
    
    public String unit;

    /**
     * Parameters follow field id order 2 through 7, not the order in which the fields are declared
     * above.
     */
    public Measurement(
            int flags, 
            String unit, 
            double weight, 
            String note, 
            long timestamp, 
            int count) {
        this.flags = flags;
        this.unit = unit;
        this.weight = weight;
        this.note = note;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written by id between the object header calls.
        int token = f_2.v(parcel, 20293);
        // The width argument matches the primitive written on the next line: 4 for the ints at ids
        // 2 and 7, 8 for the double at id 4 and the long at id 6.
        f_2.z(parcel, 2, 4);
        // Uses this.flags because the method's flags parameter shadows the field; writing the bare
        // name would send the parcel flags instead.
        parcel.writeInt(this.flags);
        f_2.q(parcel, 3, unit);
        f_2.z(parcel, 4, 8);
        parcel.writeDouble(weight);
        f_2.q(parcel, 5, note);
        f_2.z(parcel, 6, 8);
        parcel.writeLong(timestamp);
        f_2.z(parcel, 7, 4);
        parcel.writeInt(count);
        f_2.y(parcel, token);
    }

    /**
     * The no-arg form sets count, flags and weight to -1, leaving timestamp 0 and both strings
     * null.
     */
    public Measurement() {
        count = -1;
        flags = -1;
        weight = -1.0;
    }
}
