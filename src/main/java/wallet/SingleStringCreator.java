/*
 * Rebuilds a SingleStringParcel from a Parcel, keeping the string in field 2. If that field is
 * absent the result holds null, and if it repeats, the last copy wins.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for SingleStringParcel implementation.
 */
public final class SingleStringCreator implements Parcelable.Creator {

 public SingleStringCreator() {}

 @Override
 public final Object createFromParcel(Parcel paramParcel) {
    String s = null;
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    while (paramParcel.dataPosition() < i) {
      int j = paramParcel.readInt();
      // Other field ids are skipped by the size in their header, so fields this reader does not
      // know are passed over rather than rejected.
      switch (0xFFFF & j) {
          case 2:  
          s = SafeParcelReader.createString(paramParcel, j);
          break;
           default:
          SafeParcelReader.skipUnknownField(paramParcel, j);
          break;
      }
    }
      SafeParcelReader.ensureAtEnd(paramParcel, i);
    return new SingleStringParcel(s);
  }

 @Override
 public final Object[] newArray(int paramInt) {
    return new SingleStringParcel[paramInt];
 }
}
