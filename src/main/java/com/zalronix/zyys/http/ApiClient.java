/*
 * Every Retrofit built here shares one OkHttpClient, reads JSON with Gson and returns RxJava 2
 * types. forUrl, forBaseUrl, create and getRetrofit all end in getRetrofit, which builds a new
 * Retrofit on each call.
 */
package com.zalronix.zyys.http;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services for a base URL. When the system property {@code zyys.server} is set
 * (e.g. http://127.0.0.1:8080), it replaces the scheme, host and port of every base URL.
 */
public class ApiClient {

    private static final String SERVER_PROPERTY = "zyys.server";

    /**
     * Shared so that all services reuse one connection pool, with a 15 s connect and 30 s read
     * timeout.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Retrofit retrofit;

    ApiClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T service(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public static ApiClient forUrl(String baseUrl) {
        return new ApiClient(getRetrofit(baseUrl));
    }

    public static Retrofit forBaseUrl(String baseUrl) {
        return getRetrofit(baseUrl);
    }

    public static Retrofit create(String baseUrl) {
        return getRetrofit(baseUrl);
    }

    public static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(resolve(baseUrl))
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static HttpUrl resolve(String baseUrl) {
        HttpUrl url = HttpUrl.get(baseUrl);
        // Read on each build, so changing the property affects only clients built afterwards.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        // Keeps the base URL's path and query and swaps only scheme, host and port. HttpUrl.port()
        // gives the scheme's default (80 or 443) when the override names no port.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
