/*
 * Reads a GroupedLabels back from a parcel. Ids 2 and 3 become the title and subtitle, id 4 a list
 * decoded element by element by LabelValue.CREATOR, and any other id is skipped.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GroupedLabelsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String title = null;
        String subtitle = null;
        // Starts as an empty list, so a parcel without field 4 yields a GroupedLabels with no
        // items rather than a null list.
        ArrayList items = new ArrayList();
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 2:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    subtitle = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // Each element is decoded by LabelValue.CREATOR, so this list depends on
                    // LabelValue keeping label at id 2 and value at id 3.
                    items = SafeParcelReader.createTypedList(parcel, header, LabelValue.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new GroupedLabels(title, subtitle, items);
    }

    /**
     * Gives a GroupedLabels array of length i with all slots null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new GroupedLabels[i];
    }
}
