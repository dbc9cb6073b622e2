/*
 * Holds a wallet object reference plus a version number that decides how the object is supplied.
 * The four-argument constructor builds a fresh CommonWalletObject from the id string when the
 * version is below 3, and otherwise keeps the object passed in. writeToParcel writes the version
 * at id 1, walletObjectId at id 3 and the object at id 4.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

import androidx.compose.material.f_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class WalletObjectInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WalletObjectInfo> CREATOR = new WalletObjectCreator();

    public final int version;
    public String walletObjectId;
    public CommonWalletObject walletObject;

    public WalletObjectInfo(int version, String id, String walletObjectId, CommonWalletObject walletObject) {
        this.version = version;
        this.walletObjectId = walletObjectId;
        // Older versions only carry the object's id
        if (this.version < 3) {
            CommonWalletObject object = new CommonWalletObject();
            object.b = id;
            this.walletObject = object;
        } else {
            this.walletObject = walletObject;
        }
    }

    public WalletObjectInfo() {
        super();
        // A new instance gets version 3, the threshold at which the constructor keeps a passed-in
        // object instead of building one from the id.
        this.version = 3;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int x = f_2.v(dest, 20293);
        f_2.z(dest, 1, 4);
        dest.writeInt(version);
        f_2.q(dest, 3, walletObjectId);
        f_2.p(dest, 4, walletObject, flags);
        f_2.y(dest, x);
    }
}
