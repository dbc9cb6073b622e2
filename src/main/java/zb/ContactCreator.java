/*
 * Reads a Contact back from a parcel. Field 2 becomes the name and field 3 the email; any other id
 * is skipped, and a field that never appears leaves its value null. Schedule, and the contact
 * lists in CommonWalletObjectCreator, decode their contacts through this class.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ContactCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String contactName = null;
        String email = null;
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            // The low 16 bits of the header select the case; everything else in the header is left
            // for the reader calls.
            switch (65535 & header) {
                case 2:
                    contactName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the loop consumed the parcel exactly up to the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new Contact(contactName, email);
    }

    /**
     * Gives a Contact array of length i with all slots null, as Parcelable.Creator requires.
     */
    @Override
    public final Object[] newArray(int i) {
        return new Contact[i];
    }
}
