/*
 * Builds the POST request for an OkHttp task: the string given at construction is sent unchanged
 * as a form body, so it must already be URL-encoded.
 */
package com.calbeza.net.cmd.okhttptask;

import com.calbeza.net.cmd.NetworkCommand;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A form POST: the body is sent as it is, as application/x-www-form-urlencoded.
 */
public final class PostTask extends OkHttpTask {

    /**
     * No charset is named here, so OkHttp encodes the string as UTF-8.
     */
    private static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded");

    private final String body;

    public PostTask(NetworkCommand networkCommand, String body) {
        super(networkCommand);
        this.body = body;
    }

    @Override
    public Request getRequest(String url) {
        return new Request.Builder().url(url).post(RequestBody.create(body, FORM)).build();
    }
}
