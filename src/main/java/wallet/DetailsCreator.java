/*
 * Reads a DetailsInfo from a Parcel in SafeParcelable layout, taking fields 2 to 10 and 12 as
 * strings and field 11 as a boolean. Fields that never appear keep null or false. Unknown ids,
 * including 1, are skipped by their encoded size rather than rejected.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DetailsCreator implements Parcelable.Creator {
    public DetailsCreator() {}

    @Override
    public final Object createFromParcel(Parcel in) {
    String card_details = null;
    String conversion_date = null;
    String conversion_time = null;
    String merchant_name = null;
    String merchant_country = null;
    String currency = null;
    String amount_paid = null;
    String order_id = null;
    String card_class = null;
    String iss = null;
    boolean isDomestic = false;

         // end is the offset where this object's data stops; the loop reads one header per field
         // until the position reaches it, in whatever order the fields arrive.
         int end = SafeParcelReader.validateObjectHeader(in);
         while (in.dataPosition() < end) {
             int header = in.readInt();
             int field = 65535 & header;
             switch (field) {
            case 2:  
             card_details = SafeParcelReader.createString(in, header);
             break;
            case 3:  
             conversion_date = SafeParcelReader.createString(in, header);
             break;
            case 4:
             conversion_time = SafeParcelReader.createString(in, header);
             break;
             
            case 5:  
             merchant_name = SafeParcelReader.createString(in, header);
             break;
            case 6:
             merchant_country = SafeParcelReader.createString(in, header);
             break;
             
            case 7: 
             currency = SafeParcelReader.createString(in, header);
             break;
             
             case 8:  
             amount_paid = SafeParcelReader.createString(in, header);
             break;
            case 9:  
             order_id = SafeParcelReader.createString(in, header);
             break;
             
             case 10: 
             card_class = SafeParcelReader.createString(in, header);
             break;
             
            // Field 11 is the only non-string field and sits between card_class (10) and iss (12)
            // in id order.
            case 11: 
             isDomestic = SafeParcelReader.readBoolean(in, header);
             break;
             
            case 12: 
             iss = SafeParcelReader.createString(in, header);
             break;
             
             default:
             SafeParcelReader.skipUnknownField(in, header);
             }
         }
         SafeParcelReader.ensureAtEnd(in, end);
     // Argument order differs from field order: iss (field 12) is passed last, after isDomestic
     // (field 11), so these positions must match the DetailsInfo constructor's parameters, not the
     // ids.
     return new DetailsInfo(card_details, conversion_date, conversion_time, merchant_name, merchant_country, currency, amount_paid, order_id, card_class, isDomestic, iss);
 }

    @Override
    public final Object[] newArray(int size) {
     return new DetailsInfo[size];
 }
}
