/*
 * Rebuilds a MaskedWallet from a SafeParcel stream. The header loop reads field ids 2 through 12
 * into locals, and each nested value goes through the CREATOR of its own type. The eleven locals
 * are then passed to the MaskedWallet constructor in the order declared here. Ids outside 2 to 12
 * are skipped, so a stream that carries extra fields still parses.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.MaskedWallet;

/**
 * The code for creating MaskedWallet object from parcel
 */
public final class MaskedWalletCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String googleTransactionId = null;
        String merchantTransactionId = null;
        String[] paymentDescriptions = null;
        String email = null;
        DetailsInfo paymentInfo = null;
        DetailsInfo alternatePaymentInfo = null;
        WalletOrder[] orders = null;
        WalletObjectInfo[] objects = null;
        UserAddress billingAddress = null;
        UserAddress shippingAddress = null;
        OfferInfo[] offers = null;
        // validateObjectHeader reads the object header and returns the absolute offset where this
        // object's data stops; the loop below must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 0xffff keeps the field id and drops the size bits of the header; for
            // example, a header of 0x00100005 gives id 5, the email string.
            switch (0xffff & header) {
                case 2:
                    googleTransactionId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    merchantTransactionId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    paymentDescriptions = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 5:
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // Ids 6 and 7 both decode a DetailsInfo, and only the id tells the primary
                    // payment info from the alternate one, so swapping the ids silently swaps the
                    // two.
                    paymentInfo = SafeParcelReader.createParcelable(parcel, header, DetailsInfo.CREATOR);
                    break;
                case 7:
                    alternatePaymentInfo = SafeParcelReader.createParcelable(parcel, header, DetailsInfo.CREATOR);
                    break;
                case 8:
                    // Typed arrays decode each element with the given CREATOR; an absent id leaves
                    // the array null rather than empty.
                    orders = SafeParcelReader.createTypedArray(parcel, header, WalletOrder.CREATOR);
                    break;
                case 9:
                    objects = SafeParcelReader.createTypedArray(parcel, header, WalletObjectInfo.CREATOR);
                    break;
                case 10:
                    billingAddress = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    break;
                case 11:
                    shippingAddress = SafeParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
                    break;
                case 12:
                    offers = SafeParcelReader.createTypedArray(parcel, header, OfferInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MaskedWallet(googleTransactionId, merchantTransactionId, paymentDescriptions, email, paymentInfo, alternatePaymentInfo, orders, objects, billingAddress, shippingAddress, offers);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MaskedWallet[i];
    }
}
