package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.material.f_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Payment options of a WalletPreferences request (field id 3). Nothing reads its fields, so it travels as an empty
 * safe-parcel object and unknown fields are skipped when it is read.
 */
public final class PaymentOptionsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PaymentOptionsParcel> CREATOR = new Parcelable.Creator<PaymentOptionsParcel>() {
        @Override
        public PaymentOptionsParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PaymentOptionsParcel();
        }

        @Override
        public PaymentOptionsParcel[] newArray(int size) {
            return new PaymentOptionsParcel[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        f_2.y(dest, f_2.v(dest, 20293));
    }
}
