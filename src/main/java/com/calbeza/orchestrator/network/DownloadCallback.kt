package com.calbeza.orchestrator.network

/**
 * Receives the parsed result of a DownloadTask request: the feed object T on success, the error
 * object E (or null when nothing could be read) on failure. DownloadTask reads T and E from the
 * subclass's type arguments.
 */
abstract class DownloadCallback<T, E> {
    abstract fun onSuccess(data: T?)
    abstract fun onFailure(error: E?)
}
