/*
 * Provides a GoogleApi client bound to WalletApi.API, built from a Context with the caller's
 * WalletOptions and the default settings.
 */
package wallet;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApi;

public final class WalletClient extends GoogleApi<WalletApi.WalletOptions> {
    public WalletClient(@NonNull Context context, @NonNull WalletApi.WalletOptions options) {
        super(context, WalletApi.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
