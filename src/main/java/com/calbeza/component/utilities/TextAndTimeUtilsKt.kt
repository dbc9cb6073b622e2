/*
 * String helpers for numbered placeholder substitution, reformatting a fixed ISO-like timestamp
 * into local time, locating delimited spans and lenient integer parsing.
 */
package com.calbeza.component.utilities

import android.content.Context
import com.calbeza.component.Log
import com.calbeza.component.enums.LogLevel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Replaces "{0}", "{1}", … in order with the substitutions, e.g. "{0} of {1}" with "2", "5" gives
 * "2 of 5". Because replacement is sequential, a substitution that itself contains "{1}" gets
 * replaced by the next one.
 */
fun String.bet365PatternReplace(vararg substitutions: String): String {
    var binding = this
    substitutions.forEachIndexed { index, s ->
        val modifiedS = binding.replace("{$index}", s)
        binding = modifiedS
    }
    return binding
}

fun String.getAsLocaleFormattedTime(
    currentFormat: String? = "dd MMM yyyy HH:mm",
    currentTimeZone: String? = "UTC"
): String {
    val inputFormat =
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.ENGLISH
        )
    // The input is read in currentTimeZone and written in the device's default zone.
    inputFormat.timeZone = TimeZone.getTimeZone(currentTimeZone)
    val date = try {
        inputFormat.parse(this)
    } catch (parseException: ParseException) {
        Log.log(LogLevel.ERROR, "Unexpected timeUTC format", parseException)
        // An unparseable string is logged and the method returns an empty string.
        null
    }
    return if (date != null) {
        val outputFormat =
            SimpleDateFormat(currentFormat)
        outputFormat.timeZone = TimeZone.getDefault()
        outputFormat.format(date)
    } else {
        ""
    }
}

/**
 * Finds IntRanges of substrings in this between [startText] and [endText], delimiters included.
 * Example
 * source= "ab<cd<e<f>g" -> this.getIndexRanges(<, >) -> [2..9]
 * Matches do not overlap and each startText is paired with the first following endText. If no endText remains, pairing finishes.
 */
fun String.getIndexRanges(startText: Char, endText: Char): List<IntRange> {
    val rangeList = mutableListOf<IntRange>()
    val originalString = this
    var searchStartIndex = 0
    var startIndex = 0
    var endIndex = 0
    while (searchStartIndex < originalString.length) {
        startIndex = originalString.indexOf(startText, searchStartIndex)
        // indexOf returns -1 when nothing is found, which this catches.
        if (startIndex < searchStartIndex) {
            break
        }
        endIndex = originalString.indexOf(endText, startIndex + 1)
        if (endIndex <= startIndex) {
            break
        }
        rangeList.add(IntRange(startIndex, endIndex))
        // Searching resumes after the matched end. Example: "<a><b" gives [0..2], then '<' at 3
        // has no '>' after it, so the loop stops.
        searchStartIndex = endIndex + 1
    }
    return rangeList
}

/**
 * Null or non-numeric input such as "12a" gives the default.
 */
fun String?.toIntOrDefault(default: Int = 0) = this?.toIntOrNull() ?: default

/**
 * A null receiver becomes the string "null", so it converts 0.
 */
@Suppress("unused")
fun String?.toDp(context: Context): Int =
    DensityConverter.convertDpToPx(
        this.toString().toIntOrDefault(0).toFloat(),
        context.resources.displayMetrics
    )
