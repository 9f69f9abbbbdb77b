/*
 * Reports and empties the cache directories. The size adds up every file under the internal and
 * external cache directories and is shown in the largest fitting binary unit. Clearing deletes
 * everything inside both directories but keeps the directories themselves.
 */
package com.example.entertainment.mine;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Measures and deletes the app's cache folders (internal and external).
 */
public class CacheClearManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir() can return null when external storage is unavailable;
        // getFolderSize counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value drops below 1024 or GB is reached. 1536000 bytes gives
        // 1500 KB and then 1.46 MB, formatted as "1.46MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // "0.##" drops trailing zeros, so 2048 bytes shows as "2KB" and an empty cache as "0B".
        return new DecimalFormat("0.##").format(value) + units[unit];
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles() returns null for a directory that cannot be read, so that directory adds
        // nothing.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Depth-first: each child's contents are removed before the child, since File.delete() cannot
     * remove a non-empty directory. A plain file has no listing, so the recursion on it stops
     * immediately.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
