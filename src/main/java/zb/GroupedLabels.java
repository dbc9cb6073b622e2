/*
 * Groups LabelValue entries under a title and a subtitle, written as fields 2, 3 and 4.
 * GroupedLabelsCreator reads these same ids back.
 */
package zb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import androidx.compose.material.f_2;

import java.util.ArrayList;

public final class GroupedLabels extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GroupedLabels> CREATOR = new GroupedLabelsCreator();
    
    /**
     * Although deprecated, title and subtitle are still written at ids 2 and 3, so readers keep
     * receiving them.
     */
    @Deprecated
    public final String title;
    
    @Deprecated
    public final String subtitle;
    
    public final ArrayList<LabelValue> items;

    public GroupedLabels(
            String title, 
            String subtitle, 
            ArrayList<LabelValue> items) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written by id between the object header calls.
        int token = f_2.v(parcel, 20293);
        f_2.q(parcel, 2, title);
        f_2.q(parcel, 3, subtitle);
        // Items go out as a typed list at id 4; GroupedLabelsCreator decodes each element with
        // LabelValue.CREATOR.
        f_2.u(parcel, 4, items);
        f_2.y(parcel, token);
    }
}
