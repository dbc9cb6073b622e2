package com.calbeza.orchestrator.interfaces

/**
 * The client constants kept across runs: the persisted locale language, the affiliate key and the
 * backend base URL set for this installation.
 */
interface ClientConstantsPrefs {
    fun getPersistedLocaleLanguage(): String?
    fun setPersistedLocaleLanguage(language: String?)
    fun getAffiliateKey(): String?
    fun setAffiliateKey(affiliateKey: String?)
}
