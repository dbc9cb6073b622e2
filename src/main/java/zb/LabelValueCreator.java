package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a LabelValue back from a parcel. Id 2 becomes the label and id 3 the value; other ids are
 * skipped, and a missing field leaves its value null.
 */
public final class LabelValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        String value = null;
        // Runs until the parcel position reaches objectEnd; each pass consumes one header plus
        // that field's body.
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                // An unknown id is skipped by its recorded size, so extra fields do not disturb
                // the ones that follow.
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the position is exactly objectEnd after the loop.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new LabelValue(label, value);
    }

    /**
     * Gives a LabelValue array of length i with all slots null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new LabelValue[i];
    }
}
