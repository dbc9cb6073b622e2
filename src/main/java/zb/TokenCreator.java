package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a Token back from a parcel. Field 2 becomes the id and field 3 the type; other ids are
 * skipped, and a missing field leaves its value null.
 */
public final class TokenCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String type = null;
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch (65535 & header) {
                case 2:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the loop ended exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new Token(id, type);
    }

    /**
     * Gives a Token array of length i with all slots null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new Token[i];
    }
}
