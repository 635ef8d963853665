package com.pritedor.core.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageDirs {
    /**
     * Get a usable cache directory (external if available, internal otherwise).
     *
     * @param context The context to use
     * @return The cache dir
     */
    public static File getStorageDir(Context context) {
        // Fall back to the internal cache only when removable external storage is not mounted.
        File result = !"mounted".equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()
                ? context.getCacheDir() : context.getExternalCacheDir();
        return result;
    }

    public static String getExternalFilesSubdir(Context c, String subdir) {
        // A null external files dir concatenates as the text "null", which gives a relative path.
        String root = c.getExternalFilesDir(null) + File.separator + subdir;
        File targetDir = new File(root);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        return targetDir.getPath();
    }

    public static File getOrCreateDir(Context context, String name) {
        File targetDir = new File(StorageDirs.getStoragePath(context) + File.separator + name);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        return targetDir;
    }

    public static String getStoragePath(Context context) {
        return getStorageDir(context).getPath();
    }

}
