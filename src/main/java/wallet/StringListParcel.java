/*
 * Parcelable wrapper around one ArrayList of strings, written as field 1 and read back by
 * StringListCreator.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.material.f_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

/**
 * SafeParcelable that holds the list of Strings.
 */
public final class StringListParcel extends AbstractSafeParcelable {

  public static final Parcelable.Creator<StringListParcel> CREATOR = new StringListCreator();

  public ArrayList<String> list;

  public StringListParcel(ArrayList<String> list) {
    this.list = list;
  }

  /**
   * The no-argument constructor leaves list null, the same state StringListCreator produces when
   * field 1 is absent.
   */
  public StringListParcel() {}

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int header = f_2.v(out, 20293);
    f_2.s(out, 1, list);
    f_2.y(out, header);
  }
}
