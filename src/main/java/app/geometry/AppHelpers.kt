/*
 * Collects unrelated static helpers for string building, hashing, parcel and bundle writing, URL
 * building and argument checks, plus one class that serves as a Media3 extractors factory,
 * listener event and codec selector. None of the companion helpers keeps state; each works only on
 * its arguments, except buildRequestUrl, which reads a base URL from AppDep. Several helpers
 * change what they are given (a StringBuilder, Parcel, HashMap or Composer), so callers see those
 * changes after the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.geometry

import android.os.Bundle
import android.os.Parcel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.PlaybackEventListener
import com.calbeza.orchestrator.AppDep
import java.util.Arrays
import java.util.HashMap
import java.util.ServiceConfigurationError
import kotlin.Function2
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.android.AndroidDispatcherFactory
import kotlinx.coroutines.internal.MainDispatcherFactory
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Log

/**
 * Shared helper routines plus a few small callback implementations.
 */
class AppHelpers(
    sessionId: Int,
    timestamp: Long,
    currentInterval: PlaybackEventListener.EventTime
) :
    ExtractorsFactory,
    ListenerSet.Event<Any>,
    MediaCodecSelector {

    /**
     * Returns a new empty array on each call, so a player using this factory gets no extractor to
     * probe media with.
     */
    override fun createExtractors(): Array<Extractor> =
        arrayOf()

    /**
     * An event that is not a listener fails the cast with ClassCastException; nothing is called on
     * the listener.
     */
    override fun invoke(event: Any) {
        // Only verifies that the event is a non-null listener.
        event as PlaybackEventListener
    }

    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo> {
        // Passes the three flags through unchanged, with no filtering or reordering of the
        // returned decoder list.
        return MediaCodecUtil.getDecoderInfos(
            mimeType,
            requiresSecureDecoder,
            requiresTunnelingDecoder
        )
    }

    companion object {

        @JvmStatic
        fun mapRange(value: Float, fromMin: Float, fromMax: Float, toValue: Float): Float {
            // Scales the distance from fromMin by fromMax and adds toValue; e.g. value 5, fromMin
            // 2, fromMax 3, toValue 1 gives (5 - 2) * 3 + 1 = 10.
            return (value - fromMin) * fromMax + toValue
        }

        @JvmStatic
        fun combineHash(value: Long, hash: Int, multiplier: Int): Int {
            // Long.hashCode xors the high and low halves, so value 1 hashes to 1, and with hash 2
            // and multiplier 31 the result is (1 + 2) * 31 = 93; overflow wraps silently.
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun sumLength(text: String?, extra: Int): Int {
            // A null text becomes the string "null", so sumLength(null, 3) returns 7.
            return text.toString().length + extra
        }

        @JvmStatic
        fun bundleOf(key: String?, value: String?): Bundle {
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        @JvmStatic
        fun concatWithInt(text: String, number: Int): String {
            return StringBuilder(text).append(number).toString()
        }

        @JvmStatic
        fun concat(prefix: String, suffix: String?): String {
            // A null suffix is appended as the text "null".
            return StringBuilder(prefix).append(suffix).toString()
        }

        @JvmStatic
        fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            // Appends to the caller's builder, so the returned string also holds whatever it
            // already contained.
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun startBuilder(text: String?): StringBuilder {
            return StringBuilder().append(text)
        }

        /**
         * Returns the built-in dispatcher factories; any failure is reported as a ServiceConfigurationError.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun loadMainDispatcherFactories(): Iterator<MainDispatcherFactory> {
            try {
                // Returns a single-element iterator over a new AndroidDispatcherFactory with no
                // service lookup; the catch wraps any constructor failure.
                return Arrays.asList<MainDispatcherFactory>(AndroidDispatcherFactory()).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun writeListHeader(parcel: Parcel, value: Int, list: List<*>): Iterator<*> {
            // Writes value and then the list size; a reader must read both ints in this order
            // before the items the caller writes from the returned iterator.
            parcel.writeInt(value)
            parcel.writeInt(list.size)
            return list.iterator()
        }

        @JvmStatic
        fun buildRequestUrl(first: String, second: String, third: String, fourth: String): HttpUrl.Builder {
            // toHttpUrl throws IllegalArgumentException if the configured base URL is malformed.
            val builder = AppDep.dep.clientConstantsProvider.baseWebProductURL.toHttpUrl().newBuilder()
            // Segments follow the base path in argument order, each encoded as one segment, so a
            // '/' inside an argument does not split it.
            builder.addPathSegment(first)
            builder.addPathSegment(second)
            builder.addPathSegment(third)
            builder.addPathSegment(fourth)
            return builder
        }

        @JvmStatic
        fun setContentWith(key: Int, composer: Composer, value: Int, block: Function2<Any?, Int, Unit>) {
            // Calls updateRememberedValue with the key before apply with value and block; that order is kept.
            composer.updateRememberedValue(key)
            composer.apply(value, block)
        }

        @JvmStatic
        fun composeContent(key: Int, composer: ComposerImpl, value: Int, block: Function2<Any?, Int, Unit>) {
            // The same sequence as setContentWith, on the ComposerImpl.
            composer.updateRememberedValue(key)
            composer.apply(value, block)
        }

        @JvmStatic
        fun putFour(
            firstValue: Int,
            map: HashMap<String?, Int>,
            firstKey: String?,
            secondValue: Int,
            secondKey: String?,
            thirdValue: Int,
            thirdKey: String?,
            fourthValue: Int,
            fourthKey: String?
        ) {
            // Puts run in order, so equal keys keep the later value; e.g. firstKey equal to
            // thirdKey keeps thirdValue. HashMap accepts a null key.
            map.put(firstKey, firstValue)
            map.put(secondKey, secondValue)
            map.put(thirdKey, thirdValue)
            map.put(fourthKey, fourthValue)
        }

        /**
         * Always throws.
         */
        @JvmStatic
        fun throwUnreachable(value: Any?, first: Int, second: Int, third: Int) {
            // No argument is read, and the exception carries no message.
            throw NullPointerException()
        }

        @JvmStatic
        fun logMessage(prefix: String, number: Int) {
            // Prefix and number are joined with no separator, so ("retry ", 3) logs "retry 3" at
            // warning level under the tag AppHelpers.
            Log.w(
                "AppHelpers",
                StringBuilder(prefix).append(number).toString()
            )
        }

        @JvmStatic
        fun checkNotNullArgs(
            items: List<*>?,
            itemsName: String,
            holder: RecyclerView.ViewHolder?,
            holderName: String,
            extras: List<*>?,
            extrasName: String
        ) {
            // Checks run in order and stop at the first null, which throws NullPointerException
            // naming the matching name argument.
            Intrinsics.checkNotNullParameter(items, itemsName)
            Intrinsics.checkNotNullParameter(holder, holderName)
            Intrinsics.checkNotNullParameter(extras, extrasName)
        }
    }
}
