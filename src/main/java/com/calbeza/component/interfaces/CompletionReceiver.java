package com.calbeza.component.interfaces;

import android.os.Bundle;

/**
 * Carried with a request (in its Bundle); the request's outcome is sent back through it with the
 * answer's data, and taken in onReceiveResult (resultCode: a SuccessResult value).
 */
public class CompletionReceiver extends ResultReceiverWithSuccess {

    /**
     * Sends the outcome of the request, with its data.
     */
    public void onComplete(boolean success, Bundle data) {
        send((success ? SuccessResult.TRUE : SuccessResult.FALSE).getValue(), data);
    }

    /**
     * The outcome without data (what onReceiveResult hands on when it is not overridden).
     */
    @Override
    public void onComplete(boolean complete) {
    }
}
