/*
 * Rebuilds a LegacyInfo from a Parcel in SafeParcelable layout, reading label and description from
 * fields 2 and 3 and the two version ints from fields 4 and 5.
 */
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
 public final Object createFromParcel(Parcel parcel) {
   // Defaults stand when a field is absent: a parcel with no field 4 or 5 yields a version of 0,
   // and one lacking field 2 or 3 yields a null string.
   int versionMajor = 0;
   int versionMinor = 0;
   String label = null;
   String description = null;
   int end = SafeParcelReader.validateObjectHeader(parcel);
   while (parcel.dataPosition() < end) {
     int header = parcel.readInt();
     switch (0xFFFF & header) {
     case 2:
       label = SafeParcelReader.createString(parcel, header);
       break;
     case 3:
       description = SafeParcelReader.createString(parcel, header);
       break;
     case 4:
       versionMajor = SafeParcelReader.readInt(parcel, header);
       break;
     case 5:
       versionMinor = SafeParcelReader.readInt(parcel, header);
       break;
     // Ids outside 2 to 5 are skipped by their encoded size rather than rejected.
     default:
       SafeParcelReader.skipUnknownField(parcel, header);
     }
   }
   SafeParcelReader.ensureAtEnd(parcel, end);
   // Ints come first: versionMajor is field 4 and versionMinor is field 5.
   return new LegacyInfo(versionMajor, versionMinor, label, description);
  }

 @Override
 public final Object[] newArray(int size) {
    return new LegacyInfo[size];
  }
}
