package com.calbeza.orchestrator

import network.NetworkConfig
import com.calbeza.logging.LogLevel
import com.calbeza.orchestrator.utilities.logcat.LogcatProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import logger.Logger

class AppDep {

    internal inner class HttpClientConfigurer : NetworkConfig {
        override val userAgent: String
            get() = dep.utility.userAgent

        override fun updateBuilder(builder: OkHttpClient.Builder) {
            addNetworkErrorLogInterceptor(builder)
            addHttpLoggingInterceptor(builder)
        }

        private fun addNetworkErrorLogInterceptor(builder: OkHttpClient.Builder) {
            // As a network interceptor, this sees responses from the wire, not cache hits.
            builder.addNetworkInterceptor(Interceptor { chain ->
                val response = chain.proceed(chain.request())
                if (!response.h()) {
                    val code = response.code
                    // Only 4xx and 5xx statuses are logged; the response is always returned
                    // unchanged.
                    if (code >= 400) {
                        logger.log(
                            LogLevel.WARN,
                            "Network error response ${chain.request().url.b()} $code:${response.message}",
                            null
                        )
                    }
                }
                response
            })
        }

        private fun addHttpLoggingInterceptor(builder: OkHttpClient.Builder) {
            val interceptor =
                HttpLoggingInterceptor { message ->
                    if (LogcatProvider.Features.OkHttpLogger.isEnabled()) {
                        Logger.log(message)
                    }
                }
            // BODY logs headers and full bodies of requests and responses.
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(interceptor)
        }
    }

}
