/*
 * Builds the POST request for an OkHttp task: the string given at construction goes out as a UTF-8
 * JSON body to whatever URL the task is handed.
 */
package com.calbeza.net.cmd.okhttptask;

import com.calbeza.net.cmd.NetworkCommand;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A JSON POST: the body is sent as application/json.
 */
public final class PostJsonTask extends OkHttpTask {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String json;

    public PostJsonTask(NetworkCommand networkCommand, String json) {
        super(networkCommand);
        this.json = json;
    }

    @Override
    public Request getRequest(String url) {
        // The body is created anew on each call, so one task can build a request for more than one
        // URL.
        return new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
    }
}
