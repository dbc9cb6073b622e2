package com.calbeza.component.interfaces;

/**
 * The orchestrator's provider of the alternative authentication methods (passcode, biometrics), as
 * the component layer refers to it.
 */
public interface AlternativeAuthenticationProviderInterface extends ComponentModule {
}
