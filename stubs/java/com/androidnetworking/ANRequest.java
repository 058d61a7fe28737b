// Stand-in for Fast Android Networking: request builders and the request, which runs
// asynchronously on OkHttp and answers on the main looper.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Request request;
    private final String url;

    private ANRequest(Request request, String url) {
        this.request = request;
        this.url = url;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        if (request == null) {
            deliverError(listener, new ANError(0, "bad url: " + url));
            return;
        }
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new ANError(0, "connectionError"));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverError(listener, new ANError(0, "connectionError"));
                    return;
                } finally {
                    response.close();
                }
                // Any status of 400 or more gives responseFromServerError with only that status,
                // whereas the library's ANError also keeps the error body.
                if (response.code() >= 400) {
                    deliverError(listener, new ANError(response.code(), "responseFromServerError"));
                    return;
                }
                final JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    deliverError(listener, new ANError(response.code(), "parseError"));
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(json);
                    }
                });
            }
        });
    }

    private static void deliverError(final JSONObjectRequestListener listener, final ANError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        private String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> queryParameters = new LinkedHashMap<>();

        Builder(String url) {
            this.url = url;
        }

        public B addHeaders(String key, String value) {
            headers.put(key, value);
            return (B) this;
        }

        public B addPathParameter(String key, String value) {
            url = url.replace("{" + key + "}", String.valueOf(value));
            return (B) this;
        }

        public B addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return (B) this;
        }

        /**
         * The tag is dropped here, so the library's cancelling of requests by tag finds nothing to
         * cancel.
         */
        public B setTag(Object tag) {
            return (B) this;
        }

        public B setPriority(Priority priority) {
            return (B) this;
        }

        abstract RequestBody body();

        String method() {
            return "POST";
        }

        public ANRequest build() {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null)
                return new ANRequest(null, url);
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, String> q : queryParameters.entrySet())
                urlBuilder.addQueryParameter(q.getKey(), q.getValue());
            Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build())
                    .method(method(), body());
            for (Map.Entry<String, String> h : headers.entrySet())
                requestBuilder.addHeader(h.getKey(), h.getValue());
            return new ANRequest(requestBuilder.build(), url);
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        GetRequestBuilder(String url) {
            super(url);
        }

        @Override
        String method() {
            return "GET";
        }

        @Override
        RequestBody body() {
            return null;
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        private JSONObject jsonBody;

        PostRequestBuilder(String url) {
            super(url);
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            jsonBody = jsonObject;
            return this;
        }

        @Override
        RequestBody body() {
            return RequestBody.create(JSON, jsonBody == null ? "" : jsonBody.toString());
        }
    }

    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        private final MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);

        MultiPartBuilder(String url) {
            super(url);
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            multipart.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            multipart.addFormDataPart(key, value);
            return this;
        }

        @Override
        RequestBody body() {
            return multipart.build();
        }
    }
}
