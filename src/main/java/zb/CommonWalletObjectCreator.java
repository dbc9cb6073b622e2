/*
 * Rebuilds a CommonWalletObject from a safe-parcel stream. It reads one tagged field at a time
 * until the object's end position, then passes every collected value to the constructor in field
 * id order. Nested values are handed to the CREATOR of Schedule, TimeRange, LatLng, GroupedLabels,
 * Contact and Token, so each of those types must read back exactly what its own writeToParcel
 * emits. If the parcel omits a field, strings and the TimeRange stay null, the int stays 0, the
 * boolean stays false and each list stays an empty ArrayList.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import java.util.ArrayList;

public final class CommonWalletObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute parcel position where this object's
        // data ends; the loop below stops at that position.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        String stringField9 = null;
        int intField10 = 0;
        // Lists start as empty ArrayLists rather than null, so a parcel without id 11 gives an
        // empty schedule list, and the same holds for ids 13, 16, 18, 19 and 20.
        ArrayList schedules = new ArrayList();
        TimeRange timeRange = null;
        ArrayList locations = new ArrayList();
        String stringField14 = null;
        String stringField15 = null;
        boolean booleanField17 = false;
        ArrayList labelGroups = new ArrayList();
        ArrayList contactsField18 = new ArrayList();
        ArrayList tokens = new ArrayList();
        ArrayList contactsField20 = new ArrayList();
        // Fields may arrive in any order; if an id appears twice, the later value overwrites the
        // earlier one.
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id, so a header whose low bits equal
            // 11 is routed to the schedules case.
            switch (65535 & header) {
                case 2:
                    stringField2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    stringField3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    stringField5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    stringField6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    stringField9 = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    intField10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    schedules = SafeParcelReader.createTypedList(parcel, header, Schedule.CREATOR);
                    break;
                case 12:
                    timeRange = SafeParcelReader.createParcelable(parcel, header, TimeRange.CREATOR);
                    break;
                case 13:
                    locations = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 14:
                    stringField14 = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    stringField15 = SafeParcelReader.createString(parcel, header);
                    break;
                case 16:
                    labelGroups = SafeParcelReader.createTypedList(parcel, header, GroupedLabels.CREATOR);
                    break;
                case 17:
                    booleanField17 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Ids 18 and 20 both decode Contact lists but feed separate constructor arguments,
                // so swapping these cases would silently exchange the two lists.
                case 18:
                    contactsField18 = SafeParcelReader.createTypedList(parcel, header, Contact.CREATOR);
                    break;
                case 19:
                    tokens = SafeParcelReader.createTypedList(parcel, header, Token.CREATOR);
                    break;
                case 20:
                    contactsField20 = SafeParcelReader.createTypedList(parcel, header, Contact.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless reading stopped exactly at objectEnd, for example when a field's declared
        // size ran past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Arguments follow field id order, so labelGroups (id 16) comes before booleanField17 even
        // though the locals above are declared the other way round.
        return new CommonWalletObject(stringField2, stringField3, stringField4, stringField5, stringField6, stringField7,
                stringField8, stringField9, intField10, schedules, timeRange, locations, stringField14, stringField15,
                labelGroups, booleanField17, contactsField18, tokens, contactsField20);
    }

    /**
     * Part of the Parcelable.Creator contract: returns a typed array of length i with every slot
     * null.
     */
    @Override
    public final Object[] newArray(int i) {
        return new CommonWalletObject[i];
    }
}
