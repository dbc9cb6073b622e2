/*
 * Holds the result of a payment: a transaction id, card, billing address, shipping info, currency,
 * extras and merchant reference, written to a Parcel under field ids 1 to 7. addToIntent reuses
 * writeToParcel to turn the whole object into a byte array and attaches it to an Intent as a
 * single extra. A reader therefore has to unmarshall those bytes and go through the SafeParcel
 * creator to get the object back.
 */
package wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.identity.intents.model.UserAddress;

import androidx.compose.material.f_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class PaymentData extends AbstractSafeParcelable implements IntentWriter {
    public static final Parcelable.Creator<PaymentData> CREATOR = new PaymentDataCreator();

    public String transactionId;
    public CardInfo cardInfo;
    public UserAddress billingAddress;
    public ShippingInfo shippingInfo;
    public String currencyCode;
    public Bundle extras;
    public String merchantReference;

    @Override
    public final void addToIntent(@NonNull Intent intent) {
        // The pooled Parcel is recycled as soon as marshall has copied its bytes out, so it must
        // not be used after recycle.
        Parcel obtain = Parcel.obtain();
        writeToParcel(obtain, 0);
        byte[] marshall = obtain.marshall();
        obtain.recycle();
        intent.putExtra("com.google.android.gms.wallet.PaymentData", marshall);
    }

    public PaymentData(String transactionId, CardInfo cardInfo, UserAddress billingAddress, ShippingInfo shippingInfo, String currencyCode, Bundle extraData, String merchantReference) {
        this.transactionId = transactionId;
        this.cardInfo = cardInfo;
        this.billingAddress = billingAddress;
        this.shippingInfo = shippingInfo;
        this.currencyCode = currencyCode;
        this.extras = extraData;
        this.merchantReference = merchantReference;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int x = f_2.v(dest, 20293);
        f_2.q(dest, 1, transactionId);
        f_2.p(dest, 2, this.cardInfo, flags);
        f_2.p(dest, 3, this.billingAddress, flags);
        f_2.p(dest, 4, this.shippingInfo, flags);
        f_2.q(dest, 5, currencyCode);
        f_2.l(dest, 6, extras);
        f_2.q(dest, 7, merchantReference);
        f_2.y(dest, x);
    }

    public PaymentData() {
    }
}
