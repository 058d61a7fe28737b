// Stand-in for Fast Android Networking: entry point building GET, POST and multipart requests
// that run on OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.interfaces.ConnectionQualityChangeListener;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static OkHttpClient client;

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    static synchronized OkHttpClient getClient() {
        if (client == null)
            client = new OkHttpClient();
        return client;
    }

    /** This stand-in measures no connection quality, so the listener is never told. */
    public static void setConnectionQualityChangeListener(ConnectionQualityChangeListener listener) {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
