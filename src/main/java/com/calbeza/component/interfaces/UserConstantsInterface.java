package com.calbeza.component.interfaces;

/**
 * What the components read of the user's profile: authentication, balance and whether offers are
 * shown, and whether the checks after the start-up pipeline have finished.
 */
public interface UserConstantsInterface {

    boolean isUserAuthenticated();

    boolean pipelinePostChecksCompleted();

    /**
     * The balance of the logged-in user, or null when not known.
     */
    Double getTotalBalance();

    boolean isShowOffersContent();
}
