package urls

import com.calbeza.orchestrator.AppDep
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Builders of the app's backend addresses: the base web product URL with the given path segments.
 */
object UrlBuilders {

    @JvmStatic
    fun newUrlBuilder(vararg pathSegments: String): HttpUrl.Builder =
        AppDep.dep.clientConstantsProvider.getBaseWebProductURL().toHttpUrl().newBuilder().apply {
            pathSegments.forEach { addPathSegment(it) }
        }
}
