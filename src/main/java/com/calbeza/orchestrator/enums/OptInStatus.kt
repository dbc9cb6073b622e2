package com.calbeza.orchestrator.enums

/**
 * The outcome of an offer opt-in, from the already_opted_in flag of the answer.
 */
enum class OptInStatus(val alreadyOptedIn: Boolean) {
    UserHasJustSuccessfullyOptedIn(false),
    UserHasTriedToOptInButWasAlreadyOptedInToThisOffer(true);

    companion object {
        /**
         * Null when the answer carries no flag.
         */
        @JvmStatic
        fun getByValue(alreadyOptedIn: Boolean?): OptInStatus? = values().firstOrNull { it.alreadyOptedIn == alreadyOptedIn }
    }
}
