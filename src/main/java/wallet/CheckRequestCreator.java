/*
 * Rebuilds a CheckRequest from a SafeParcel stream by reading field headers until the end offset
 * that validateObjectHeader returns. Each known field goes into a local, and all six locals are
 * passed to the constructor once the loop ends. A field that is absent keeps its default: null for
 * the lists and strings, false for the boolean.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The code for creating CheckRequest object from parcel
 */
public final class CheckRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Builds a CheckRequest. Ids 2 and 4 through 8 are handled; id 3
        // and any other id fall to the default branch.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<Integer> codeList = null;
        String addressLine1 = null;
        String addressLine2 = null;
        ArrayList<Integer> codeTitleList = null;
        boolean pagerLocator = false;
        String phoneNumber = null;
        // The low 16 bits of each header give the field id, and each reader call consumes that
        // field's payload so the next readInt lands on the next header.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 2:
                    codeList = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 4:
                    addressLine1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    addressLine2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    codeTitleList = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 7:
                    pagerLocator = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // ensureAtEnd rejects the parcel if reading stopped anywhere but exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CheckRequest(codeList, addressLine1, addressLine2, codeTitleList, pagerLocator, phoneNumber);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CheckRequest[i];
    }
}
