package teltara

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The terms of a prize drop as the views show them: the text, and a link with its text.
 */
@Parcelize
data class TermsAndConditionsUiData(
    val text: String? = null,
    val link: String? = null,
    val linkText: String = ""
) : Parcelable
