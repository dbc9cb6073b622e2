package com.calbeza.orchestrator.feeds

/**
 * The members-site offer page request (<members base>/mem/mars/<offer id>).
 */
object Mars {
    /**
     * The values the request bundle carries, under their names.
     */
    enum class BundleKey {
        OFFER_ID
    }
}
