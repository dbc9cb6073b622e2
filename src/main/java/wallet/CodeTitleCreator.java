/*
 * Reads a CodeTitleParcel back from a Parcel, mapping field 1 to code, 2 to title and 3 to
 * subtitle. These are the same ids that CodeTitleParcel.writeToParcel writes.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * CodeTitle Parcelable creator.
 */
public final class CodeTitleCreator implements Parcelable.Creator {
 
 public CodeTitleCreator() {}
 
 @Override
 public final Object createFromParcel(Parcel in) {
    int code = 0;
    String title = null;
    String subtitle = null;
    int end = SafeParcelReader.validateObjectHeader(in);
    
    while (in.dataPosition() < end) {
      int header = in.readInt();
      int field = 65535 & header;
      switch (field) {
          case 1:
           code = SafeParcelReader.readInt(in, header);
          break;
          case 2:
           title = SafeParcelReader.createString(in, header);
          break;
          case 3:
           subtitle = SafeParcelReader.createString(in, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(in, header);
      }
    }
    // The loop stops at the end offset taken from the object header; this check fails the read
    // unless the position lands exactly on that offset, rather than returning a partly read
    // object.
    SafeParcelReader.ensureAtEnd(in, end);  
    return new CodeTitleParcel(code, title, subtitle);
 }

 @Override
 public final Object[] newArray(int paramInt) {
    return new CodeTitleParcel[paramInt];
  }
}
