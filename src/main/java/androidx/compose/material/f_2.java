package androidx.compose.material;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * The safe-parcel writer calls of the wallet parcels under their short names, each handing on to
 * Play services' SafeParcelWriter. Absent values (null) are left out, not written as null.
 */
public final class f_2 {
    private f_2() {
    }

    /** Starts an object; 20293 is the object header id, which beginObjectHeader writes itself. */
    public static int v(Parcel parcel, int objectHeaderId) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void y(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void q(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void p(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void l(Parcel parcel, int id, Bundle value) {
        SafeParcelWriter.writeBundle(parcel, id, value, false);
    }

    public static void o(Parcel parcel, int id, List<Integer> value) {
        SafeParcelWriter.writeIntegerList(parcel, id, value, false);
    }

    public static void s(Parcel parcel, int id, List<String> value) {
        SafeParcelWriter.writeStringList(parcel, id, value, false);
    }

    public static <T extends Parcelable> void u(Parcel parcel, int id, List<T> value) {
        SafeParcelWriter.writeTypedList(parcel, id, value, false);
    }

    /** Writes the header of a field whose size bytes the caller writes next. */
    public static void z(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }
}
