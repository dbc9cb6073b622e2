/*
 * Fetches Glide images through a variant of the shared OkHttp client. registerComponents builds
 * that variant from OkHttpClientProvider's client and installs it as the network loader, while
 * applyOptions keeps Glide's default options.
 */
package com.calbeza.orchestrator.providers

import android.content.Context
import network.OkHttpClientProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import okhttp3.CookieJar
import okhttp3.Dispatcher
import java.io.InputStream

class CustomGlideModule : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {

        val previousOkHttpClient = OkHttpClientProvider.okHttpClient

        // Image requests reuse the shared client, but send no cookies and run on their own dispatcher
        val okHttpClient = previousOkHttpClient.run {
            newBuilder().apply {
                cookieJar(CookieJar.NO_COOKIES)
                dispatcher(Dispatcher())
            }.build()
        }

        OkHttpUrlLoader.Factory(okHttpClient).also {
            // replace() drops any loader already registered for GlideUrl to InputStream, so every
            // GlideUrl load goes through this client instead of Glide's default stack.
            glide.registry.replace(GlideUrl::class.java, InputStream::class.java, it)
        }
    }
}
