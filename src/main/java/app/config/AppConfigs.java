/*
 * Lists five product configurations in a fixed order and wraps that array in one shared provider,
 * built once when the interface is first initialized.
 */
package app.config;

import java.util.Locale;

public interface AppConfigs {

    static final Locale ENFORCED_LOCALE = null;

    public static final com.calbeza.component.interfaces.ProductConfiguration[] CONFIGURATIONS =  {
            new ProductSettingsRow(),
            new ProductSettingsSweden(),
            new DenmarkConfig(),
            new MexicoConfig(),
            new NetherlandsConfig()
    };

    /**
     * The provider receives the CONFIGURATIONS array declared above, in the order listed there.
     */
    public static final com.calbeza.orchestrator.providers.AppConfigurationsProvider APP_CONFIGURATIONS =
            new com.calbeza.orchestrator.providers.AppConfigurationsProvider(CONFIGURATIONS);
}
