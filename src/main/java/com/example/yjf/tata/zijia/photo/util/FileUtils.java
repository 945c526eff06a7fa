package com.example.yjf.tata.zijia.photo.util;

import com.example.yjf.tata.App;

import java.io.File;
import java.io.IOException;

/**
 * Removing the local copies of picked photos.
 */
public class FileUtils {

    /**
     * Deletes the file at path, or the folder with everything in it, when it lies inside the app's own folder (where
     * copies are kept); a picture the picker returns from elsewhere, the phone's own, stays. False when nothing was deleted.
     */
    public static boolean DeleteFolder(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        try {
            if (!file.getCanonicalPath().startsWith(App.context.getExternalFilesDir(null) + File.separator)) {
                return false;
            }
        } catch (IOException e) {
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
