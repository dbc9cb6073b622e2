/*
 * Builds the session-limit dialog model. On construction it sets a title, an OK button and a
 * two-part message, under a fixed UUID. The message is a first sentence in the session-limit
 * subtitle colour, then two line breaks, then the gambling-help text, whose helpline SpanUtils
 * turns into a tel: link.
 */
package com.calbeza.component.components.casinonj

import androidx.core.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.calbeza.component.AppDepComponent
import com.calbeza.component.ColorIds
import com.calbeza.component.StringIds
import com.calbeza.component.providers.DialogBuilder
import com.calbeza.component.utilities.SpanUtils

class SessionLimitReachedModel : DialogBuilder() {

    /**
     * This constant id is the same for every instance of this model.
     */
    override var uuid: String = "SESSION_LIMIT_REACHED"

    init {

        withTitle(StringIds.You_are_about_to_be_logged_out)
         withButtonPositive(StringIds.ok)
         withMessage(getFormatMessage())
    }

    private fun getFormatMessage():CharSequence{
        val themeColor = ContextCompat.getColor(AppDepComponent.componentDep.appContext, ColorIds.sessionLimitReachedSubTitle)

        val formatStartedMessage = SpannableString(getString(StringIds.Your_requested_session_limit_is_about_to_be_reached))
        // The span covers the whole first sentence, from 0 to its length. Exclusive-exclusive
        // means text appended at either end does not take the colour.
        formatStartedMessage.setSpan(ForegroundColorSpan(themeColor), 0, formatStartedMessage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val placeHolderText = getString(StringIds.link_url_1_800_GAMBLER).toString()
        val formatMessage = SpannableStringBuilder(getString(StringIds.If_you_or_someone_you_know_has_a_gambling_problem))
        val placeHolderColor = ContextCompat.getColor(AppDepComponent.componentDep.appContext, ColorIds.green_button_v8)
        val tel = "tel:" + placeHolderText
        val placeholderSource = StringBuilder(getString(StringIds.If_you_or_someone_you_know_has_a_gambling_problem))

        SpanUtils.applyPlaceHolderLink(placeHolderText, placeHolderText, tel,
                formatMessage,
                placeholderSource,
                placeHolderColor)
        // message is assigned here and also returned, so it is already set before withMessage in
        // init receives the same value.
        message = SpannableStringBuilder(formatStartedMessage).append("\n").append("\n").append(formatMessage)

        return message
    }
}
