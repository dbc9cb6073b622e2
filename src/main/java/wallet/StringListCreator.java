/*
 * Rebuilds a StringListParcel from a Parcel, taking the string list from field 1, the same id
 * StringListParcel.writeToParcel uses. A missing field leaves the list null.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Creator class for StringListParcel implementation.
 */
public final class StringListCreator implements Parcelable.Creator {
 
 public StringListCreator() {}
 
 @Override
 public final Object createFromParcel(Parcel in) {
    ArrayList<String> list = null;
    int end = SafeParcelReader.validateObjectHeader(in);
    
    while (in.dataPosition() < end) {
      int header = in.readInt();
      int field = 65535 & header;
      
      switch (field) {
          case 1:  
          list = SafeParcelReader.createStringList(in, header);
          break;
          
        default:
          SafeParcelReader.skipUnknownField(in, header);
      }
    }       
    // Throws unless the position ends exactly at the object's end offset, so a corrupt length
    // fails here instead of misaligning later reads.
    SafeParcelReader.ensureAtEnd(in, end);  
    return new StringListParcel(list);  
 }

 @Override
 public final Object[] newArray(int in) {         
    return new StringListParcel[in];
  }
}
