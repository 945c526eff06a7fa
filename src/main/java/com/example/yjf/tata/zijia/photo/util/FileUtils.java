package com.example.yjf.tata.zijia.photo.util;

import java.io.File;

/**
 * Removing the local copies of picked photos.
 */
public class FileUtils {

    /** Deletes the file at path, or the folder with everything in it; false when nothing was there. */
    public static boolean DeleteFolder(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return delete(file);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
