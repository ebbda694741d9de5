/*
 * Sends a POST with HttpURLConnection and reads the whole reply into memory; any exception becomes
 * an empty array.
 */
package com.zalronix.zyys.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain blocking HTTP calls, for use off the main thread.
 */
public class HttpUtils {

    /**
     * Posts body to url, one byte per char (ISO-8859-1, as callers pass UTF-8 bytes read that way),
     * and returns the reply's bytes; an empty array when the call fails.
     */
    public static byte[] post(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each give up after 10 seconds, and a timeout also ends as the empty
            // array.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            // ISO-8859-1 maps each char 0 to 255 to one byte, and a char above 255 is sent as '?'.
            // A null body sends nothing.
            out.write(body == null ? new byte[0] : body.getBytes("ISO-8859-1"));
            out.close();
            // getInputStream throws for an error status such as 404 or 500, so such replies also
            // come back as an empty array, as does an empty body.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        } finally {
            // disconnect runs on success and on failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
