/*
 * Encodes a bitmap as a Base64 string for sending in requests.
 */
package com.zalronix.zyys.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap encodings for uploads.
 */
public class BitmapUtils {

    /** The bitmap as Base64 JPEG without line breaks; "" for no bitmap. */
    public static String toBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is 90 of 100; the whole JPEG is held in memory as bytes and again as the string.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
