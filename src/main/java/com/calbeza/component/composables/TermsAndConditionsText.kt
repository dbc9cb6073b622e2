package com.calbeza.component.composables

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.calbeza.component.uiEvents.UIEventMessage_InAppBrowserUrl

private const val LINK_TAG = "TermsAndConditionsLink"

/**
 * The terms of a banner with their link (underlined) in place of their "{0}", or after them;
 * tapping the link opens its page in the in-app browser. An empty link text shows the terms alone.
 */
@Composable
fun TermsAndConditionsText(
    termsAndConditions: String,
    linkUrl: String,
    linkText: String,
    modifier: Modifier = Modifier,
    fontSize: Int = 12,
    textMaxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Center
) {
    // The link takes the place of a "{0}" in the terms, or follows them.
    val slot = termsAndConditions.indexOf("{0}")
    val text = buildAnnotatedString {
        append(if (slot < 0) termsAndConditions else termsAndConditions.substring(0, slot))
        if (linkText.isNotEmpty()) {
            if (slot < 0 && termsAndConditions.isNotEmpty()) append(" ")
            pushStringAnnotation(LINK_TAG, linkUrl)
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(linkText)
            }
            pop()
        }
        if (slot >= 0) append(termsAndConditions.substring(slot + 3))
    }
    ClickableText(
        text = text,
        modifier = modifier,
        style = TextStyle(color = Color.White, fontSize = fontSize.sp, textAlign = textAlign),
        maxLines = textMaxLines,
        overflow = TextOverflow.Ellipsis,
        onClick = { offset ->
            text.getStringAnnotations(LINK_TAG, offset, offset).firstOrNull()?.let { link ->
                if (link.item.isNotEmpty()) UIEventMessage_InAppBrowserUrl(link.item)
            }
        }
    )
}
