/*
 * Both public calls go through set, which decodes the file into a bitmap and passes it to
 * WallpaperManager together with the flag for the chosen screen.
 */
package com.renrovan.popchat.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Sets an image file as the lock-screen or home-screen wallpaper; false on any failure.
 */
public class WallpaperUtils {

    public static boolean setLockScreen(Context context, String path) {
        return set(context, path, WallpaperManager.FLAG_LOCK);
    }

    public static boolean setHomeScreen(Context context, String path) {
        return set(context, path, WallpaperManager.FLAG_SYSTEM);
    }

    private static boolean set(Context context, String path, int which) {
        if (path == null) {
            return false;
        }
        try {
            // decodeFile returns null rather than throwing for a missing or unreadable image,
            // hence the separate null check.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return false;
            }
            // setBitmap returns the new wallpaper's id, or 0 when it fails. The null crop hint
            // uses the whole bitmap, and true allows the wallpaper to be backed up.
            return WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
