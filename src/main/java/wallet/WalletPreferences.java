/*
 * Holds wallet preference flags and options for parceling: booleans including enabled, nested
 * payment, filter, loyalty and promo parcelables, an Integer list and a locale string.
 * writeToParcel emits them under ids 1 through 10, and PreferencesCreator reads the same ids back
 * and passes them to the ten-argument constructor.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import androidx.compose.material.f_2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class WalletPreferences extends AbstractSafeParcelable {
    public static final Parcelable.Creator<WalletPreferences> CREATOR = new PreferencesCreator();
    public boolean allowAnyCard;
    public boolean allowShipping;
    public PaymentOptionsParcel paymentOptions;
    public boolean requireBilling;
    public StringListParcel filter;
    public ArrayList<Integer> allowedCodes;
    public BundleHolder loyaltyOptions;
    public CodeTitleParcel promoOptions;
    /**
     * Final, and true for a new no-argument instance; only the full constructor can set it to
     * false.
     */
    public final boolean enabled;
    public String locale;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int x = f_2.v(parcel, 20293);
        // Each boolean is written as the int 1 or 0 right after an f_2.z call for its id (ids 1,
        // 2, 4 and 9), and the creator decodes it with readBoolean.
        f_2.z(parcel, 1, 4);
        parcel.writeInt(allowAnyCard ? 1 : 0);
        f_2.z(parcel, 2, 4);
        parcel.writeInt(allowShipping ? 1 : 0);
        f_2.p(parcel, 3, paymentOptions, flags);
        f_2.z(parcel, 4, 4);
        parcel.writeInt(requireBilling ? 1 : 0);
        f_2.p(parcel, 5, filter, flags);
        f_2.o(parcel, 6, allowedCodes);
        f_2.p(parcel, 7, loyaltyOptions, flags);
        f_2.p(parcel, 8, promoOptions, flags);
        f_2.z(parcel, 9, 4);
        // Id 9 is written every time, so false survives a round trip; a stream lacking it would
        // decode as true through the creator's default.
        parcel.writeInt(enabled ? 1 : 0);
        f_2.q(parcel, 10, locale);
        f_2.y(parcel, x);
    }

    public WalletPreferences(boolean allowAnyCard, boolean allowShipping, PaymentOptionsParcel paymentOptions, boolean requireBilling, StringListParcel filter, ArrayList<Integer> allowedCodes, BundleHolder loyaltyOptions, CodeTitleParcel promoOptions, boolean enabled, String locale) {
        this.allowAnyCard = allowAnyCard;
        this.allowShipping = allowShipping;
        this.paymentOptions = paymentOptions;
        this.requireBilling = requireBilling;
        this.filter = filter;
        this.allowedCodes = allowedCodes;
        this.loyaltyOptions = loyaltyOptions;
        this.promoOptions = promoOptions;
        this.enabled = enabled;
        this.locale = locale;
    }

    public WalletPreferences() {
        enabled = true;
    }
}
