/*
 * Pairs an int code with a message string for parceling; writeToParcel puts the code under field
 * id 2 and the message under id 3, the same ids ShippingInfoCreator reads back.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.material.f_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ShippingInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ShippingInfo> CREATOR = new ShippingInfoCreator();

    /**
     * Stays 0 under the no-argument constructor.
     */
    public int code;
    public String message;

    public ShippingInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int xxx = f_2.v(dest, 20293);
        f_2.z(dest, 2, 4);
        dest.writeInt(code);
        f_2.q(dest, 3, this.message);
        f_2.y(dest, xxx);
    }

    public ShippingInfo() {
    }
}
