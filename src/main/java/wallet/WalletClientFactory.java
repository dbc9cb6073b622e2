/*
 * Builds a WalletServiceClient for the Wallet API, turning the options object into the version,
 * theme and auto-resolve values the client is created with.
 */
package wallet;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;
import wallet.WalletApi.WalletOptions;
import walletservice.WalletServiceClient;

/**
 * Builds the wallet service client for the Wallet API.
 */
public final class WalletClientFactory extends Api.AbstractClientBuilder {

   @Override
   public final Api.Client buildClient(Context context, Looper looper,
    					ClientSettings clientSettings, 
    					Object options, 
    					GoogleApiClient.ConnectionCallbacks connectedListener,
    					GoogleApiClient.OnConnectionFailedListener connectionFailedListener) 
   {
   // The cast throws ClassCastException if a non-null options object is not a WalletOptions.
   WalletOptions walletOptions = (WalletOptions)options;
   WalletOptions effectiveOptions = walletOptions;
   // With no options supplied it falls back to a default WalletOptions, which gives apiVersion 3,
   // theme 1 and autoResolve true.
   if (walletOptions == null) {
      effectiveOptions = new WalletOptions();
    }
   WalletServiceClient walletClient = new WalletServiceClient(context, looper, clientSettings, connectedListener, 
    				connectionFailedListener, effectiveOptions.apiVersion, 
    				effectiveOptions.theme, effectiveOptions.autoResolve);
     return walletClient;
   }
}
