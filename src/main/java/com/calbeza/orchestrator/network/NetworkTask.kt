/*
 * Runs HTTP download requests on one lazily built OkHttpClient that copies the provider's client
 * but has its own Dispatcher, so cancelling here reaches only calls made through this object. Each
 * execute method gets a Request from NetworkRequestProvider, enqueues it and turns the response
 * into a Status that picks which callback method runs, with cancelled calls always routed to
 * onCancelled.
 */
package com.calbeza.orchestrator.network

import network.OkHttpClientProvider
import android.os.Bundle
import com.calbeza.orchestrator.providers.NetworkRequestProvider
import com.calbeza.orchestrator.services.ServiceMessageType
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Response

object NetworkTask {

    /**
     * Built on the first getHttpClient call and reused after that.
     */
    private var httpClient: OkHttpClient? = null

    /**
     * Cancelled calls fail inside OkHttp, so their callbacks report onCancelled.
     */
    @JvmStatic
    fun cancelAllDownloadRequests() {
        getHttpClient().dispatcher.cancelAll()
    }

    @JvmStatic
    fun cancelDownloadRequest(type: ServiceMessageType)
    {
        // A call matches only when its request tag equals type, so only requests the provider
        // tagged with that type are cancelled; running and queued calls are checked separately.
        synchronized(getHttpClient().dispatcher.runningCalls()) {
            getHttpClient().dispatcher.runningCalls().onEach { it ->
                if (it.request().tag() == type) {
                    it.cancel()
                }
            }
        }

        synchronized(getHttpClient().dispatcher.queuedCalls()) {
            getHttpClient().dispatcher.queuedCalls().onEach { it ->
                if (it.request().tag() == type) {
                    it.cancel()
                }
            }
        }
    }

    @JvmStatic
    fun getHttpClient(): OkHttpClient
    {
        // Swapping in a new Dispatcher keeps cancelAllDownloadRequests from touching calls made on
        // the provider's shared client.
        httpClient = httpClient ?: run {
            OkHttpClientProvider
                .getOkHttpClient()
                .newBuilder()
                .dispatcher(Dispatcher())
                .build()
        }

        return httpClient!!
    }

    @JvmStatic
    fun executeNetworkDownloadRequest(type: ServiceMessageType,
                                      networkCallback: NetworkCallback,
                                      bundle: Bundle)
    {
        val request = NetworkRequestProvider.getRequest(type, bundle)

        val callback = object : Callback {
            override fun onResponse(call: Call, response: Response)
            {
                // Only 200 counts as success here. For example, a 204, or a 200 on a call
                // cancelled meanwhile, becomes FAILURE.
                val responseStatus = if (!call.isCanceled() && response.code == 200) {
                    // Call was successful.
                    Status.SUCCESS
                } else {
                    Status.FAILURE
                }

                when(responseStatus)
                {
                    // Reading the body as a string consumes it. A read error goes to onFailure,
                    // and return skips the success callback.
                    Status.SUCCESS -> networkCallback.onResponse(try { response.body!!.string() } catch (e: IOException) { onFailure(call, e); return })
                    else -> {
                        // The unread response is closed before the failure is reported with an
                        // empty IOException.
                        response.close()
                        onFailure(call, IOException())
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException)
            {
                // A cancelled call reaches onCancelled whether OkHttp failed it or onResponse
                // found it cancelled.
                if (call.isCanceled()) {
                    networkCallback.onCancelled(call)
                } else {
                    networkCallback.onFailure(call, e)
                }
            }
        }

        // A null request from the provider makes !! throw on the caller's thread before anything
        // is enqueued.
        getHttpClient().newCall(request!!).enqueue(callback)
    }

    @JvmStatic
    fun executeNetworkDownloadRequestGamingServices(type: ServiceMessageType,
                                                    networkCallback: GamingNetworkCallback,
                                                    bundle: Bundle)
    {
        val request = NetworkRequestProvider.getRequest(type, bundle)

        val callback = object : Callback {
            override fun onResponse(call: Call, response: Response)
            {
                val responseStatus = if (!call.isCanceled()) {
                    // Unlike the plain method, 204 also succeeds, and 400 means the body holds an
                    // error to pass on. For example, a 400 gives onFailure(bodyText) and a 500
                    // gives onFailure(call, IOException).
                    when(response.code)
                    {
                        200,
                        204 -> {
                            // Call was successful.
                            Status.SUCCESS
                        }
                        400 -> {
                            // Expected error format.
                            Status.FAILURE_WITH_EXPECTED_ERROR
                        }
                        else -> Status.FAILURE
                    }
                } else {
                    Status.FAILURE
                }

                when(responseStatus)
                {
                    Status.SUCCESS -> networkCallback.onResponse(try { response.body!!.string() } catch (e: IOException) { onFailure(call, e); return })
                    Status.FAILURE_WITH_EXPECTED_ERROR -> networkCallback.onFailure(try { response.body!!.string() } catch (e: IOException) { onFailure(call, e); return })
                    else -> {
                        response.close()
                        onFailure(call, IOException())
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException)
            {
                if (call.isCanceled()) {
                    networkCallback.onCancelled(call)
                } else {
                    networkCallback.onFailure(call, e)
                }
            }
        }

        getHttpClient().newCall(request!!).enqueue(callback)
    }

    /**
     * Only the gaming method produces FAILURE_WITH_EXPECTED_ERROR.
     */
    enum class Status
    {
        SUCCESS,
        FAILURE,
        FAILURE_WITH_EXPECTED_ERROR
    }
}
