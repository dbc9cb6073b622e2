/*
 * Describes a titled entry with a TimeRange period and two deprecated Contact values, written at
 * ids 2 to 6. ScheduleCreator reads these ids back, delegating the nested period and contacts to
 * TimeRangeCreator and ContactCreator.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import androidx.compose.material.f_2;

public final class Schedule extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Schedule> CREATOR = new ScheduleCreator();
    
    public final String title;
    
    public final String description;
    
    public final TimeRange period;
    
    @Deprecated
    public final Contact startContact;
    
    @Deprecated
    public final Contact endContact;

    public Schedule(
            String title, 
            String description, 
            TimeRange period, 
            Contact startContact, 
            Contact endContact) {
        this.title = title;
        this.description = description;
        this.period = period;
        this.startContact = startContact;
        this.endContact = endContact;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written by id between the object header calls.
        int token = f_2.v(parcel, 20293);
        f_2.q(parcel, 2, title);
        f_2.q(parcel, 3, description);
        // The nested period and both contacts receive the caller's flags; the deprecated contacts
        // are still written at ids 5 and 6.
        f_2.p(parcel, 4, period, flags);
        f_2.p(parcel, 5, startContact, flags);
        // The end contact must stay at id 6 and the start contact at id 5, because ScheduleCreator
        // tells the two contacts apart only by id.
        f_2.p(parcel, 6, endContact, flags);
        f_2.y(parcel, token);
    }
}
