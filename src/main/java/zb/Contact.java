/*
 * Holds a contact name and an email and writes them as safe-parcel fields 2 and 3, the ids
 * ContactCreator reads back.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import androidx.compose.material.f_2;

public final class Contact extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Contact> CREATOR = new ContactCreator();
    
    public String contactName;
    
    public String email;

    public Contact(String contactName, String email) {
        this.contactName = contactName;
        this.email = email;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written by id between the object header calls.
        int token = f_2.v(parcel, 20293);
        // The ids must stay in step with ContactCreator: 2 is read as the name and 3 as the email.
        f_2.q(parcel, 2, contactName);
        f_2.q(parcel, 3, email);
        f_2.y(parcel, token);
    }

    /**
     * The no-arg form leaves both fields null; both fields stay public and mutable.
     */
    public Contact() {}
}
