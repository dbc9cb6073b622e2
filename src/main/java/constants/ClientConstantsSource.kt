/*
 * Reads the app and device constants from the provider into a string map, afresh on each call.
 */
package constants

import com.calbeza.orchestrator.providers.ClientConstantsProvider

/**
 * The client constants a log entry describes its app and device with.
 */
class ClientConstantsSource(private val clientConstantsProvider: ClientConstantsProvider) {

    /**
     * The linked map keeps this key order; a value the provider lacks stays as a null entry.
     */
    fun getConstants(): Map<String, String?> = linkedMapOf(
        "productId" to clientConstantsProvider.productID,
        "version" to clientConstantsProvider.appVersionName,
        "device" to clientConstantsProvider.userAgent,
        "os" to clientConstantsProvider.operatingSystem,
        "countryCode" to clientConstantsProvider.getCountryCode(),
        "languageCultureName" to clientConstantsProvider.languageCultureName
    )
}
