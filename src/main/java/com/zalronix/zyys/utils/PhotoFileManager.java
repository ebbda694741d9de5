/*
 * Creates image files in the app's external pictures folder and hands out a Uri the camera can
 * write to, kept in the static cameraUri so it can be read after the camera returns.
 */
package com.zalronix.zyys.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Files of the head image being chosen: the camera's output (cameraUri) and the crop outputs, in the
 * app's external pictures folder.
 */
public class PhotoFileManager {

    /** Where the camera writes the photo last asked for. */
    public static Uri cameraUri;

    private final Activity activity;

    public PhotoFileManager(Activity activity) {
        this.activity = activity;
    }

    /** A new empty file. */
    public File createFile() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            dir.mkdirs();
            // createTempFile adds a random number to the name, such as photo123456.jpg, so each
            // call makes a new file and old ones stay until deleted.
            return File.createTempFile("photo", ".jpg", dir);
        } catch (IOException e) {
            // The checked IOException is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** Points cameraUri at a new file, shared through the FileProvider from Android N on. */
    public Uri newCameraUri() {
        File file = createFile();
        // From Android N a file Uri given to another app raises FileUriExposedException, so a
        // FileProvider content Uri is used; its authority must match the provider in the manifest.
        cameraUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "com.zalronix.zyys.provider.personal", file)
                : Uri.fromFile(file);
        return cameraUri;
    }
}
