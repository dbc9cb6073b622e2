/*
 * Parcelable holder of an int code and two strings, written as fields 1 to 3 and read back through
 * CodeTitleCreator.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.material.f_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * SafeParcelable that holds a couple of Strings with an integer code.
 */
public final class CodeTitleParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<CodeTitleParcel> CREATOR = new CodeTitleCreator();

  public int code;

  public String title;

  public String subtitle;

  public CodeTitleParcel(int code, String title, String subtitle) {
    this.code = code;
    this.title = title;
    this.subtitle = subtitle;
  }

  public CodeTitleParcel() {}

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Field ids 1, 2 and 3 must stay in step with CodeTitleCreator, which maps them to code, title
    // and subtitle; the value kept in header is passed back in the final call once all fields are
    // written.
    int header = f_2.v(out, 20293);
    f_2.z(out, 1, 4);
    out.writeInt(code);
    f_2.q(out, 2, title);
    f_2.q(out, 3, subtitle);
    f_2.y(out, header);
  }
}
