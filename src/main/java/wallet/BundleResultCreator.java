/*
 * Rebuilds a BundleHolder from a Parcel in SafeParcelable layout: field 2 becomes its int and
 * field 3 its Bundle. Other field ids are skipped, so missing fields stay 0 and null.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for the BundleHolder SafeParcelable.
 */
public final class BundleResultCreator implements Parcelable.Creator{
 
 public BundleResultCreator() {}

 @Override
 public final Object createFromParcel(Parcel paramParcel) {
   Bundle localBundle = null;
   int i = 0;
   int j = SafeParcelReader.validateObjectHeader(paramParcel);
   while (paramParcel.dataPosition() < j) {
     int k = paramParcel.readInt();
     // The low 16 bits of each header are the field id; a repeated id overwrites the earlier
     // value.
     switch (0xFFFF & k) {
     case 2:
       i = SafeParcelReader.readInt(paramParcel, k);
       break;
     case 3:
       localBundle = SafeParcelReader.createBundle(paramParcel, k);
       break;
      default:
       SafeParcelReader.skipUnknownField(paramParcel, k);
     }
   }
  SafeParcelReader.ensureAtEnd(paramParcel, j);
  BundleHolder result = new BundleHolder(i, localBundle);
  return result;
 }

 @Override
 public final Object[] newArray(int size) {
   return new BundleHolder[size];
 }
}
