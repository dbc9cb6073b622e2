/*
 * Subclasses supply only the Request; executeTask sends it asynchronously and posts the outcome to
 * the NetworkCommand through a main-looper Handler, so finishedSuccess and finishedFailure run on
 * the main thread. The last Call is kept for cancelTask.
 */
package com.calbeza.net.cmd.okhttptask;

import android.os.Handler;
import android.os.Looper;

import com.calbeza.net.cmd.HttpCommand;
import com.calbeza.net.cmd.NetworkCommand;
import com.calbeza.net.cmd.NetworkingTask;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs a command's request on the shared client and reports the outcome to the command on the main
 * thread: a successful response with its code and body, anything else as a failure.
 */
public abstract class OkHttpTask implements NetworkingTask {

    private final NetworkCommand networkCommand;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call call;

    public OkHttpTask(NetworkCommand networkCommand) {
        this.networkCommand = networkCommand;
    }

    public abstract Request getRequest(String url);

    @Override
    public void cancelTask(boolean mayInterrupt) {
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void executeTask(String url) {
        OkHttpClient client = HttpCommand.client;
        int timeout = networkCommand.getRequestTimeoutInterval();
        // A timeout of 0 or less keeps the shared client as it is; otherwise a client derived from
        // it serves this call only.
        if (timeout > 0) {
            client = client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
        }
        call = client.newCall(getRequest(url));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                mainHandler.post(() -> networkCommand.finishedFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // The body is read on OkHttp's callback thread, before the response is closed; no
                // body gives an empty result.
                String result = body == null ? "" : networkCommand.readStream(body.byteStream());
                int code = response.code();
                // A status of 200..299 counts as success; any other code sends its body to
                // finishedFailure.
                boolean successful = response.isSuccessful();
                // Code and flag are copied out first, so the posted lambda never touches the
                // closed response.
                response.close();
                mainHandler.post(() -> {
                    if (successful) {
                        networkCommand.finishedSuccess(code, result);
                    } else {
                        networkCommand.finishedFailure(result);
                    }
                });
            }
        });
    }
}
