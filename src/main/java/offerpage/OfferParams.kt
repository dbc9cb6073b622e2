package offerpage

import android.os.Bundle
import androidx.core.os.bundleOf
import urls.WebUrlResolver

/**
 * The page the offers tab shows: its URL, and the offers fragment's arguments for it.
 */
data class OfferParams(val url: String?) {

    val asParameterBundle: Bundle
        get() = bundleOf(WebUrlResolver.URL_KEY to url)
}
