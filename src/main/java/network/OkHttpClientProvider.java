package network;

import okhttp3.OkHttpClient;

/**
 * Holds the app's shared OkHttpClient, built by NetLibrary.init. Until then a default client
 * stands in.
 */
public final class OkHttpClientProvider {

    public static OkHttpClient okHttpClient = new OkHttpClient();

    private OkHttpClientProvider() {
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
