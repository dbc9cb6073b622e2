/*
 * Rebuilds a WalletPreferences from a SafeParcel stream, with ids 1 to 10 matching
 * WalletPreferences.writeToParcel. Booleans, nested parcelables, an Integer list and a string are
 * read into locals, which then go to the ten-argument constructor in field-id order. Nested values
 * are decoded by the CREATOR of their own class, BundleHolder among them, so the layouts of those
 * classes are part of this one.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * The code for creating WalletPreferences object from parcel
 */
public final class PreferencesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean allowAnyCard = false;
        boolean allowShipping = false;
        PaymentOptionsParcel paymentOptions = null;
        boolean requireBilling = false;
        StringListParcel filter = null;
        ArrayList<Integer> allowedCodes = null;
        BundleHolder loyaltyOptions = null;
        CodeTitleParcel promoOptions = null;
        // Defaults to true, matching the no-argument WalletPreferences, so a stream without id 9
        // yields an enabled preference while the other booleans fall back to false.
        boolean enabled = true;
        String locale = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
                    // readBoolean reads the four-byte int stored for the flag and treats any
                    // non-zero value as true.
                    allowAnyCard = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    allowShipping = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    paymentOptions = SafeParcelReader.createParcelable(parcel, header, PaymentOptionsParcel.CREATOR);
                    break;
                case 4:
                    requireBilling = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    filter = SafeParcelReader.createParcelable(parcel, header, StringListParcel.CREATOR);
                    break;
                case 6:
                    // If id 6 is absent, the Integer list stays null.
                    allowedCodes = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 7:
                    // Id 7 is decoded with BundleHolder.CREATOR, so its type int and Bundle come
                    // back as one nested object.
                    loyaltyOptions = SafeParcelReader.createParcelable(parcel, header, BundleHolder.CREATOR);
                    break;
                case 8:
                    promoOptions = SafeParcelReader.createParcelable(parcel, header, CodeTitleParcel.CREATOR);
                    break;
                case 9:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    locale = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WalletPreferences(allowAnyCard, allowShipping, paymentOptions, requireBilling, filter, allowedCodes, loyaltyOptions, promoOptions, enabled, locale);
    }

    @Override
    public final Object[] newArray(int i) {
        return new WalletPreferences[i];
    }
}
