/*
 * Rebuilds a PaymentData from a SafeParcel stream, reading field ids 1 to 7 in the same numbering
 * that PaymentData.writeToParcel uses, so adding or renumbering a field means changing both files
 * together. Fields are read in whatever order they appear. A missing id leaves its local null, and
 * skipUnknownField steps over unknown ids.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * The code for creating PaymentData object from parcel
 */
public final class PaymentDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String transactionId = null;
        CardInfo cardInfo = null;
        UserAddress billingAddress = null;
        ShippingInfo shippingInfo = null;
        String currencyCode = null;
        Bundle extras = null;
        String merchantReference = null;
        // The loop runs until the data position reaches end, and each branch must consume exactly
        // one field so that the next readInt reads a header.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
                    transactionId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    // cardInfo, billingAddress and shippingInfo each go through their own CREATOR, so
                    // a layout change in any of those types shows up here.
                    cardInfo = SafeParcelReader.createParcelable(parcel, header, CardInfo.CREATOR);
                    break;
                case 3:
                    billingAddress = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    break;
                case 4:
                    shippingInfo = SafeParcelReader.createParcelable(parcel, header, ShippingInfo.CREATOR);
                    break;
                case 5:
                    currencyCode = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // A missing id 6 gives a null extras Bundle, not an empty one.
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 7:
                    merchantReference = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws a parse error if the loop ended anywhere but at end, as happens when a field's
        // declared size runs past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PaymentData(transactionId, cardInfo, billingAddress, shippingInfo, currencyCode, extras, merchantReference);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PaymentData[i];
    }
}
