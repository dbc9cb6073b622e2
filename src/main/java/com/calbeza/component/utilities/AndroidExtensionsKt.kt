@file:JvmName("AndroidExtensionsKt")

package com.calbeza.component.utilities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Does nothing when the clipboard service is unavailable, because the safe call skips the copy.
 */
fun Context.copyToClipboard(text: String) {
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.apply {
        setPrimaryClip(ClipData.newPlainText("", text))
    }
}

/**
 * The result is truncated, not rounded: 3 dp at density 2.625 is 7.875 px, which becomes 7.
 */
fun Resources.fromDpToPxInt(size: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.toFloat(), displayMetrics).toInt()

fun Resources.fromSpToPx(size: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, displayMetrics)

fun Context.fromDpToPx(@DimenRes res: Int) = resources.fromDpToPx(res)

fun Resources.fromDpToPx(@DimenRes res: Int) =
    getDimension(res)

fun Resources.fromDpToPx(size: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, displayMetrics)

fun Context.isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Changes the locale programmatically for the given context.
 * @param locale: locale to change to. If null, this context is returned unchanged.
 *
 * A new configuration is created from the current one and applied to the new
 * Context created using <code>createConfigurationContext</code>
 */
fun Context.filterLocale(locale: Locale?): Context {
    locale?.let {
        // This changes the default locale for the whole process, not only for the returned
        // context.
        Locale.setDefault(it)
        val configuration = resources.configuration
        configuration.setLocale(it)
        return this.createConfigurationContext(createNewConfiguration(configuration))
    }

    return this
}

private fun createNewConfiguration(configuration: Configuration): Configuration {
    // The result starts from defaults and copies in every defined field of the current
    // configuration, so it does not share the original object.
    val newConfig = Configuration()
    newConfig.setToDefaults()
    newConfig.updateFrom(configuration)
    return newConfig
}
