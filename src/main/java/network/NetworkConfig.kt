package network

import okhttp3.OkHttpClient

/**
 * What the app adds to the network library's client: the User-Agent of its requests and its own
 * interceptors.
 */
interface NetworkConfig {
    val userAgent: String
    fun updateBuilder(builder: OkHttpClient.Builder)
}
