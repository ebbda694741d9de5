/*
 * Collects named text parts in insertion order, each a UTF-8 text/plain body. build hands back the
 * live map, so later add calls change it too.
 */
package com.zalronix.zyys.http;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the text parts of a multipart post (method, v, timestamp, req and any extra field).
 */
public class SignedParamsBuilder {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private final Map<String, RequestBody> parts = new LinkedHashMap<>();

    public static SignedParamsBuilder create() {
        return new SignedParamsBuilder();
    }

    public SignedParamsBuilder add(String name, String value) {
        // A null value is sent as an empty part rather than dropped, and a repeated name replaces
        // the earlier part.
        parts.put(name, RequestBody.create(TEXT, value == null ? "" : value));
        return this;
    }

    public Map<String, RequestBody> build() {
        return parts;
    }
}
