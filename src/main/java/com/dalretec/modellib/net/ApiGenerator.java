/*
 * Lazily builds one shared Retrofit. Its OkHttp client rewrites each request before sending: it
 * swaps in the scheme, host and port set by setHost, if any, then adds the auth headers current at
 * that moment. create hands out service proxies from that single Retrofit, so every service shares
 * one client. setHost may be called at any time and affects the requests sent after it.
 */
package com.dalretec.modellib.net;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import app.util.RequestUtil;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Requests run on the io scheduler and carry the auth headers of
 * RequestUtil.
 */
public class ApiGenerator {

    /**
     * Volatile, so a setHost on one thread is seen by the interceptor running on OkHttp's threads.
     */
    private static volatile HttpUrl host;

    private static Retrofit retrofit;

    /**
     * Sends every request to this base URL (scheme, host and port), e.g. "http://127.0.0.1:8080";
     * null keeps the hosts the services name.
     */
    public static void setHost(String baseUrl) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not a well-formed http
        // or https URL; the old host then stays in place.
        host = baseUrl == null ? null : HttpUrl.get(baseUrl);
    }

    public static <T> T create(Class<T> service) {
        return retrofit().create(service);
    }

    /**
     * Synchronized, so two first calls at the same moment cannot build two instances; after the
     * first build it returns the same one.
     */
    private static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                // Reads host once, so a single request never mixes the values of two setHost
                // calls.
                HttpUrl to = host;
                if (to != null) {
                    // Only the scheme, host and port change; the path and query stay. With host
                    // set for http on port 8080, an https request on port 443 goes to the same
                    // path over http on 8080.
                    builder.url(chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build());
                }
                // Fetched on every request rather than once at build time; header() replaces any
                // header of the same name instead of adding a second one.
                for (Map.Entry<String, String> header : RequestUtil.getAuthHeaders(null).entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
                return chain.proceed(builder.build());
            }).build();
            // Retrofit needs a base URL to resolve the services' relative paths before the
            // interceptor may swap the host; createWithScheduler subscribes each call on the io
            // scheduler, so results arrive off the main thread.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build();
        }
        return retrofit;
    }
}
