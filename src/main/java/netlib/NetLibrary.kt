package netlib

import android.app.Application
import network.NetworkConfig
import network.OkHttpClientProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The network library: builds the shared OkHttpClient with the app's configuration. Every request
 * of the client carries the configured User-Agent unless it sets its own.
 */
class NetLibrary {

    /**
     * This library carries no BuildConfig of its own, so it adds no line to the library versions.
     */
    val buildConfig: String? = null

    fun init(application: Application, networkConfig: NetworkConfig) {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(Interceptor { chain ->
            val request = chain.request()
            if (request.header(USER_AGENT) != null) {
                chain.proceed(request)
            } else {
                chain.proceed(request.newBuilder().header(USER_AGENT, networkConfig.userAgent).build())
            }
        })
        networkConfig.updateBuilder(builder)
        OkHttpClientProvider.okHttpClient = builder.build()
    }

    companion object {
        private const val USER_AGENT = "User-Agent"
    }
}
