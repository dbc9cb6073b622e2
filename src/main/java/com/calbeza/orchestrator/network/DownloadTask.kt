package com.calbeza.orchestrator.network

import android.os.Bundle
import com.calbeza.component.utilities.GsonFactory
import com.calbeza.orchestrator.services.ServiceMessageType
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Call

/**
 * Runs a gaming-services request through NetworkTask and parses the answer with Gson into the
 * callback's own result types: the success body into T, a 400 error body into E. An empty success
 * body (204) gives onSuccess(null); a failed or cancelled call gives onFailure(null).
 */
object DownloadTask {

    @JvmStatic
    @JvmOverloads
    fun <T, E> executeDownloadRequestGamingServices(
        type: ServiceMessageType,
        callback: DownloadCallback<T, E>,
        bundle: Bundle = Bundle(),
        parsers: Map<Class<*>, Any>? = null
    ) {
        val (successType, errorType) = resultTypes(callback)
        val gson = GsonFactory.getGsonWithTypeAdapters(parsers)

        NetworkTask.executeNetworkDownloadRequestGamingServices(type, object : GamingNetworkCallback {
            override fun onResponse(response: String) {
                val data: T? = try {
                    if (response.isEmpty()) null else gson.fromJson<T>(response, successType)
                } catch (e: RuntimeException) {
                    // A body that does not parse counts as a failed download.
                    callback.onFailure(null)
                    return
                }
                callback.onSuccess(data)
            }

            override fun onFailure(errorResponse: String) {
                val error: E? = try {
                    gson.fromJson<E>(errorResponse, errorType)
                } catch (e: RuntimeException) {
                    null
                }
                callback.onFailure(error)
            }

            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(null)
            }

            override fun onCancelled(call: Call) {
                callback.onFailure(null)
            }
        }, bundle)
    }

    @JvmStatic
    fun cancelDownloadRequest(type: ServiceMessageType) {
        NetworkTask.cancelDownloadRequest(type)
    }

    /**
     * The type arguments T and E that the callback's class gives DownloadCallback.
     */
    private fun resultTypes(callback: DownloadCallback<*, *>): Pair<Type, Type> {
        var cls: Class<*> = callback.javaClass
        while (cls.superclass != DownloadCallback::class.java) {
            cls = cls.superclass
        }
        val arguments = (cls.genericSuperclass as ParameterizedType).actualTypeArguments
        return Pair(arguments[0], arguments[1])
    }
}
