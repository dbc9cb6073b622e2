package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for LegacyInfo SafeParcelable implementation.
 */
public final class LegacyInfoCreator implements Parcelable.Creator{
 
 public LegacyInfoCreator() {}

 @Override
 public final Object createFromParcel(Parcel paramParcel) {
   // Fields missing from the parcel leave 0 for the versions and null for the strings.
   int i = 0;
   int j = 0;
   String label = null;
   String description = null;
   int k = SafeParcelReader.validateObjectHeader(paramParcel);
   while (paramParcel.dataPosition() < k) {
     int m = paramParcel.readInt();
     switch (0xFFFF & m) {
     case 2:
       label = SafeParcelReader.createString(paramParcel, m);
       break;
     case 3:
       description = SafeParcelReader.createString(paramParcel, m);
       break;
     case 4:
       i = SafeParcelReader.readInt(paramParcel, m);
       break;
     case 5:
       j = SafeParcelReader.readInt(paramParcel, m);
       break;
     default:
       SafeParcelReader.skipUnknownField(paramParcel, m);
     }
   }
   SafeParcelReader.ensureAtEnd(paramParcel, k);
   // Ints come first: i is field 4 (versionMajor) and j is field 5 (versionMinor). Swapping i and
   // j would swap the two versions.
   return new LegacyInfo(i, j, label, description);
  }

 @Override
 public final Object[] newArray(int paramInt) {
    return new LegacyInfo[paramInt];
  }
}
