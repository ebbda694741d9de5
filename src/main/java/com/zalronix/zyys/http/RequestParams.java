/*
 * Collects request params in insertion order and renders them as JSON, a URL query, Base64 of
 * either, or the query followed by an MD5 Sign. The methods that take a RequestParams argument
 * render that argument and ignore this instance's own params.
 */
package com.zalronix.zyys.http;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The params of one request and the encodings that carry them in the {@code req} field: JSON
 * (serialize, buildBody, buildPlain, toJson), a URL query string (toQueryString), Base64 of the
 * JSON (encode, encodeV1), URL-safe Base64 of the query (encodeV2), the query with an MD5 Sign
 * (sign) and Base64 of that (signSecure, toRequestString).
 */
public class RequestParams {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * LinkedHashMap keeps insertion order, so the same puts always give the same JSON, query and
     * Sign. Putting a key again replaces its value but keeps its first position.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // A null value becomes JSONObject.NULL so the key is still sent. JSONObject.put
                // rejects NaN and infinite numbers, which surface as IllegalArgumentException.
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    public String serialize(RequestParams requestParams) {
        return requestParams.toJson().toString();
    }

    public String buildBody(RequestParams requestParams) {
        return serialize(requestParams);
    }

    public String buildPlain() {
        return serialize(this);
    }

    public String toQueryString() {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                Object value = entry.getValue();
                // URLEncoder turns spaces into + and null becomes an empty value, so a=1 then
                // b=null gives a=1&b=.
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    public String encode() {
        return Base64.encodeToString(buildPlain().getBytes(UTF_8), Base64.NO_WRAP);
    }

    public String encodeV1(RequestParams requestParams) {
        return requestParams.encode();
    }

    public String encodeV2(RequestParams requestParams) {
        // URL_SAFE uses - and _ in place of + and / and keeps = padding. NO_WRAP drops line
        // breaks.
        return Base64.encodeToString(requestParams.toQueryString().getBytes(UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public String sign(RequestParams requestParams) {
        String query = requestParams.toQueryString();
        // The MD5 covers only the query before &Sign=, so the same params put in another order
        // give a different Sign.
        return query + "&Sign=" + md5(query);
    }

    public String signSecure(RequestParams requestParams) {
        return Base64.encodeToString(sign(requestParams).getBytes(UTF_8), Base64.NO_WRAP);
    }

    public String toRequestString(RequestParams requestParams) {
        return signSecure(requestParams);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0..255, so each byte is two lowercase hex digits and the 16-byte
                // digest becomes a 32-character string.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
