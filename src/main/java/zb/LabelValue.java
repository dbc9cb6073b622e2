/*
 * Holds an immutable label and value pair written as fields 2 and 3. LabelValueCreator reads it
 * back, and GroupedLabels keeps a list of these pairs.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import androidx.compose.material.f_2;

public final class LabelValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelValue> CREATOR = new LabelValueCreator();
    
    public final String label;
    
    public final String value;

    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written by id between the object header calls.
        int token = f_2.v(parcel, 20293);
        // Changing these ids requires changing LabelValueCreator's cases as well, or labels and
        // values will swap or be skipped.
        f_2.q(parcel, 2, label);
        f_2.q(parcel, 3, value);
        f_2.y(parcel, token);
    }
}
