package com.calbeza.component.utilities

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan

/**
 * Helpers for styled texts.
 */
object SpanUtils {

    /**
     * Replaces the first placeholder in the text by linkText, shown in the given colour and linked
     * to url. placeholderSource is the plain text formatMessage was built from; it is changed the
     * same way, so that further placeholders are found at the right place. Nothing happens when
     * the placeholder is not in the text.
     */
    @JvmStatic
    fun applyPlaceHolderLink(
        placeholder: String,
        linkText: String,
        url: String,
        formatMessage: SpannableStringBuilder,
        placeholderSource: StringBuilder,
        color: Int
    ) {
        val start = placeholderSource.indexOf(placeholder)
        if (start < 0) return
        val end = start + placeholder.length
        formatMessage.replace(start, end, linkText)
        placeholderSource.replace(start, end, linkText)
        val linkEnd = start + linkText.length
        formatMessage.setSpan(URLSpan(url), start, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        formatMessage.setSpan(ForegroundColorSpan(color), start, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
