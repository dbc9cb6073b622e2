/*
 * Holds eleven payment detail values, ten strings and one boolean, and writes them into a Parcel
 * under numbered field ids. The constructor stores each argument unchecked, so any string may be
 * null.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.material.f_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Payment details of a masked wallet: field ids 2 to 12 as DetailsCreator reads them.
 */
public final class DetailsInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DetailsInfo> CREATOR = new DetailsCreator();

    public final String cardDetails;
    public final String conversionDate;
    public final String conversionTime;
    public final String merchantName;
    public final String merchantCountry;
    public final String currency;
    public final String amountPaid;
    public final String orderId;
    public final String cardClass;
    public final boolean isDomestic;
    public final String iss;

    public DetailsInfo(String cardDetails, String conversionDate, String conversionTime, String merchantName,
            String merchantCountry, String currency, String amountPaid, String orderId, String cardClass,
            boolean isDomestic, String iss) {
        this.cardDetails = cardDetails;
        this.conversionDate = conversionDate;
        this.conversionTime = conversionTime;
        this.merchantName = merchantName;
        this.merchantCountry = merchantCountry;
        this.currency = currency;
        this.amountPaid = amountPaid;
        this.orderId = orderId;
        this.cardClass = cardClass;
        this.isDomestic = isDomestic;
        this.iss = iss;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // x, returned by this first call, goes to the last call, so every field write has to stay
        // between the two.
        int x = f_2.v(dest, 20293);
        // Ids run from 2 to 12 in the order the fields are declared, with isDomestic at 11.
        f_2.q(dest, 2, cardDetails);
        f_2.q(dest, 3, conversionDate);
        f_2.q(dest, 4, conversionTime);
        f_2.q(dest, 5, merchantName);
        f_2.q(dest, 6, merchantCountry);
        f_2.q(dest, 7, currency);
        f_2.q(dest, 8, amountPaid);
        f_2.q(dest, 9, orderId);
        f_2.q(dest, 10, cardClass);
        f_2.z(dest, 11, 4);
        // The boolean is written directly as an int, 1 for true and 0 for false, right after the
        // call for id 11.
        dest.writeInt(isDomestic ? 1 : 0);
        f_2.q(dest, 12, iss);
        f_2.y(dest, x);
    }
}
