package com.mimemex.readnote2;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttp client that Glide loads its URLs with.
 */
public class HttpClientProvider {

    private static volatile OkHttpClient client;

    public static Call.Factory getCallFactory() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }
}
