package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.material.f_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Card info of a PaymentData (field id 2). Nothing reads its fields, so it travels as an empty
 * safe-parcel object and unknown fields are skipped when it is read.
 */
public final class CardInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new CardInfo();
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        f_2.y(dest, f_2.v(dest, 20293));
    }
}
