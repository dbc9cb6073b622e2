package com.calbeza.orchestrator.providers;

import com.calbeza.component.interfaces.AuthenticationParameters;

/**
 * The authentication parameters of the markets: every market uses the provider's own defaults.
 */
public final class AuthenticationProviderParameters implements AuthenticationParameters {
}
