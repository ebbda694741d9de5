/*
 * Deletes the listed files one by one.
 */
package com.zalronix.zyys.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    /** Deletes the files at the paths; a missing file is skipped. */
    public static void deleteFiles(String[] paths) {
        for (String path : paths) {
            File file = new File(path);
            // isFile is false for directories, so they are left alone; a failed delete is ignored
            // and the loop goes on.
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
