/*
 * Every method here delegates to ApiClient, so builds share its client, converters and zyys.server
 * override.
 */
package com.zalronix.zyys.http;

import com.zalronix.zyys.common.CommonApiService;

import retrofit2.Retrofit;

/**
 * The client that the session-carrying calls name; it builds its services as ApiClient does and
 * adds the default service for the app base URL.
 */
public class ApiClientSecure {

    private static final String DEFAULT_URL = "https://api.example/app/api/";

    public static ApiClient forUrl(String baseUrl) {
        return ApiClient.forUrl(baseUrl);
    }

    public static Retrofit forBaseUrl(String baseUrl) {
        return ApiClient.getRetrofit(baseUrl);
    }

    public static Retrofit create(String baseUrl) {
        return ApiClient.getRetrofit(baseUrl);
    }

    /**
     * Builds a new Retrofit and service on every call, so keep the result when it is used
     * repeatedly.
     */
    public static CommonApiService defaultService() {
        return forUrl(DEFAULT_URL).service(CommonApiService.class);
    }

    public static Retrofit getRetrofit(String baseUrl) {
        return ApiClient.getRetrofit(baseUrl);
    }
}
