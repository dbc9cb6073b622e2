/*
 * Declares the Wallet API handle, which ties the name "Wallet.API" to WalletClientFactory for
 * building clients and to a client key typed for WalletServiceClient. WalletOptions carries the
 * API version, theme and auto-resolve flag that the factory passes into each client. Only the
 * version comes from its Builder.
 */
package wallet;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.internal.Objects;
import walletservice.WalletServiceClient;

import java.util.Arrays;

/**
 * Declares the Wallet API and the options its client is built with.
 */
public final class WalletApi {
 
  public static final Api<WalletOptions> API;
  
  static {
    Api.ClientKey<WalletServiceClient> apiKey = new Api.ClientKey<>();
    WalletClientFactory buildApi = new WalletClientFactory();
    API = new Api("Wallet.API", buildApi, apiKey);
  }
  
  public WalletApi() {}
 
  public static final class WalletOptions implements Api.ApiOptions.HasOptions {
    public final int apiVersion;
    public final boolean autoResolve;
    public final int theme;
    public final void e() {}

    public WalletOptions() {
      this(new WalletOptions.Builder());
    }
    
    public WalletOptions(WalletOptions.Builder builder) {
      this.apiVersion = builder.apiVersion;
      // theme and autoResolve ignore the builder and are always 1 and true, so two WalletOptions
      // can differ in equals and hashCode only by apiVersion.
      this.theme = 1;
      this.autoResolve = true;
    }
    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (other instanceof WalletOptions) {
            WalletOptions walletoptions = (WalletOptions)other;
            z = false;
            if (Objects.equal(apiVersion, walletoptions.apiVersion)) {
                z = false;
                if (Objects.equal(theme, walletoptions.theme)) {
                    Object options = null;
                    z = false;
                    if (Objects.equal(options, options))
                        z = Objects.equal(Boolean.valueOf(autoResolve), Boolean.valueOf(walletoptions.autoResolve));
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The hash covers apiVersion, theme, a null slot and autoResolve, all of which equals also
        // checks, so equal options hash alike.
        int i = apiVersion;
        int j = theme;
        Object options = null;
        Boolean autoResolveValue = Boolean.valueOf(autoResolve);
        Object values[] = new Object[4];
        values[0] = Integer.valueOf(i);
        values[1] = Integer.valueOf(j);
        values[2] = options;
        values[3] = autoResolveValue;
        return Arrays.hashCode(values);
    }

    public static final class Builder {
      public int apiVersion;

      public Builder() {
        // A default Builder, and so the no-argument WalletOptions, yields apiVersion 3.
        this.apiVersion = 3;
      }
    }

}
}
