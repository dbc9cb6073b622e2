package app.teltara.model

import teltara.TermsAndConditionsUiData

/**
 * The texts of the prize-drop opt-in modal.
 */
data class TeltaRaOptInData(
    val endIn: String,
    val title: String,
    val subtitle: String,
    val prizeMainTitle: String = "",
    val prizeTitle: String,
    val prizeCount: String,
    val optInText: String,
    val noText: String,
    val termsAndConditions: TermsAndConditionsUiData?
)
