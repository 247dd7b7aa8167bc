// Replacement for the maker's base library: plain GET requests on OkHttp.
package com.viterbi.common.api;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiWrapper {
    // Default client, so the JVM's proxy settings apply.
    private static final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    /**
     * GETs the url and parses its JSON body into maps, lists and plain values.
     */
    public Observable<Object> commonRequest_get_object(String url) {
        return Observable.fromCallable(() -> {
            try (ResponseBody body = get(url)) {
                return gson.fromJson(body.charStream(), Object.class);
            }
        });
    }

    /**
     * GETs the url; the body is read fully here so it can be read later on any thread.
     */
    public Observable<ResponseBody> commonRequest_get_responseBody(String url) {
        return Observable.fromCallable(() -> {
            try (ResponseBody body = get(url)) {
                return ResponseBody.create(body.bytes(), body.contentType());
            }
        });
    }

    private ResponseBody get(String url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        return response.body();
    }
}
