/*
 * Parcelable with a label, a description and a major and minor version held in final fields,
 * written as fields 2 to 5 and read back by LegacyInfoCreator.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.material.f_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * SafeParcelable that holds two strings and two integer values.
 */
@Deprecated
public final class LegacyInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<LegacyInfo> CREATOR = new LegacyInfoCreator();

  public final String label;
  public final String description;
  public final int versionMajor;
  public final int versionMinor;

  public LegacyInfo(int versionMajor, int versionMinor, String label, String description) {
    this.label = label;
    this.description = description;
    this.versionMajor = versionMajor;
    this.versionMinor = versionMinor;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
   // No field 1 is written; label and description take ids 2 and 3, versionMajor 4 and
   // versionMinor 5, matching the ids LegacyInfoCreator reads.
   int header = f_2.v(out, 20293);
    f_2.q(out, 2, label);
    f_2.q(out, 3, description);
    f_2.z(out, 4, 4);
    out.writeInt(versionMajor);
    f_2.z(out, 5, 4);
    out.writeInt(versionMinor);
    f_2.y(out, header);
  }
}
