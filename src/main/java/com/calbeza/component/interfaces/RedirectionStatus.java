package com.calbeza.component.interfaces;

/**
 * Whether a login should check for a domain redirection, and the URL to check it with.
 */
public interface RedirectionStatus {

    boolean shouldCheckRedirection();

    String potentialRedirectionUrl();
}
