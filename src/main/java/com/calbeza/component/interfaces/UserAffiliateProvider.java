package com.calbeza.component.interfaces;

/**
 * Keeps the affiliate key the install was attributed to.
 */
public interface UserAffiliateProvider {

    void setAffiliateKey(String affiliateKey);
}
