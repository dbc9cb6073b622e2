/*
 * Reads a Schedule back from a parcel. Ids 2 and 3 become the title and description, id 4 a
 * TimeRange, and ids 5 and 6 the start and end Contact; other ids are skipped.
 * CommonWalletObjectCreator uses this class for each element of its schedule list.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScheduleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Every field defaults to null, so a parcel carrying only field 2 gives a Schedule with
        // just a title.
        String title = null;
        String description = null;
        TimeRange period = null;
        Contact startContact = null;
        Contact endContact = null;
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 2:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    period = SafeParcelReader.createParcelable(parcel, header, TimeRange.CREATOR);
                    break;
                case 5:
                    // Ids 5 and 6 both decode a Contact; which local each fills depends only on
                    // the id, not on where the field sits in the parcel.
                    startContact = SafeParcelReader.createParcelable(parcel, header, Contact.CREATOR);
                    break;
                case 6:
                    endContact = SafeParcelReader.createParcelable(parcel, header, Contact.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new Schedule(title, description, period, startContact, endContact);
    }

    /**
     * Gives a Schedule array of length i with all slots null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new Schedule[i];
    }
}
