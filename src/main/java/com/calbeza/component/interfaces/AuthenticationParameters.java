package com.calbeza.component.interfaces;

/**
 * The parameters a market configuration hands to the authentication provider.
 */
public interface AuthenticationParameters {
}
