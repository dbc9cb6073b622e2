/*
 * Rebuilds a ShippingInfo by reading the code from field id 2 and the message from id 3, skipping
 * any other id, then checking that the stream stopped exactly at the object's end.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The code for creating ShippingInfo object from parcel
 */
public final class ShippingInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // When their ids are missing, the code stays 0 and the message stays null, the same values
        // as a no-argument ShippingInfo.
        int code = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 2:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ShippingInfo(code, message);
    }

    @Override public final Object[] newArray(int i) {
        return new ShippingInfo[i];
    }
}
