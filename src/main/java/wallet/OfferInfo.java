package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.material.f_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * An offer of a masked wallet (field id 12). Nothing reads its fields, so it travels as an empty
 * safe-parcel object and unknown fields are skipped when it is read.
 */
public final class OfferInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OfferInfo> CREATOR = new Parcelable.Creator<OfferInfo>() {
        @Override
        public OfferInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new OfferInfo();
        }

        @Override
        public OfferInfo[] newArray(int size) {
            return new OfferInfo[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        f_2.y(dest, f_2.v(dest, 20293));
    }
}
