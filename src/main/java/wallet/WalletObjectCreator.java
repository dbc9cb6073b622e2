/*
 * Rebuilds a WalletObjectInfo from a SafeParcel stream: a version int at id 1, two strings at ids
 * 2 and 3, and a CommonWalletObject at id 4. All four values go to the constructor, which uses the
 * version to choose between the id string and the nested object.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

/**
 * The code for creating WalletObjectInfo object from parcel
 */
public final class WalletObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Left at 0 when id 1 is absent, and any version below 3 makes the constructor ignore the
        // decoded walletObject, so such a stream keeps only the id string from id 2.
        int version = 0;
        String id = null;
        String walletObjectId = null;
        CommonWalletObject walletObject = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    walletObjectId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    walletObject = SafeParcelReader.createParcelable(parcel, header, CommonWalletObject.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WalletObjectInfo(version, id, walletObjectId, walletObject);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WalletObjectInfo[i];
    }
}
