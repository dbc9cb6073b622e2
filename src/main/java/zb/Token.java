/*
 * Holds an immutable id and type written at fields 2 and 3, read back by TokenCreator.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import androidx.compose.material.f_2;

public final class Token extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Token> CREATOR = new TokenCreator();
    
    public final String id;
    
    public final String type;

    public Token(String id, String type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written by id between the object header calls.
        int token = f_2.v(parcel, 20293);
        f_2.q(parcel, 2, id);
        f_2.q(parcel, 3, type);
        f_2.y(parcel, token);
    }
}
