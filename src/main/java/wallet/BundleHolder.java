/*
 * Carries an int type and a Bundle of extras across a Parcel in the SafeParcel layout, with the
 * int written under field id 2 and the bundle under id 3.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.material.f_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BundleHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new BundleResultCreator();
    public int type;
    /**
     * Non-null only for the no-argument constructor; the two-argument constructor stores whatever
     * Bundle it is given, null included.
     */
    public Bundle extras = new Bundle();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int x = f_2.v(parcel, 20293);
        f_2.z(parcel, 2, 4);
        parcel.writeInt(type);
        f_2.l(parcel, 3, extras);
        f_2.y(parcel, x);
    }

    public BundleHolder(int type, Bundle extras) {
        this.type = type;
        this.extras = extras;
    }

    public BundleHolder() {
    }
}
