/*
 * Runs the avatar and wallpaper viewers against images from the local data server and checks what
 * each button leaves behind. A button can leave a saved image row in the media store, a lock or
 * home wallpaper, or a failure toast when the image never loaded. Every test first opens a viewer
 * through open, which waits for its loading dialog to close, then taps a button through tap and
 * compares the latest toast. setUp grants the storage permissions so no permission request stops a
 * save.
 */
package com.renrovan.popchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.meco.dkydk.R;
import com.renrovan.popchat.ui.mime.two.HeadIconShowActivity;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;

/** Saving an avatar, setting a wallpaper, and a save without a loaded image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: a wallpaper is set only from a saved file that decodes
public class SaveImageTest {
    static final String IMG = "http://s1.assets.example/img/";
    /**
     * This is the toast text both viewers show when a button is tapped before an image has loaded.
     */
    static final String FAIL = "图片下载失败,请重新打开";
    Application app;

    @Before
    public void setUp() {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the screen and waits until the image request has ended (its loading dialog closed). */
    Activity open(Class<? extends Activity> c, String url) {
        Activity a = Robolectric.buildActivity(c, new Intent(app, c).putExtra("imageUrl", url)).setup().get();
        // Waits until some dialog has been shown and closed again; if no dialog ever shows, the
        // full 10 s pass.
        Host.idle(10000, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && !d.isShowing();
        });
        return a;
    }

    String tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Returns the latest toast overall, which is an older one if the click raised none.
        return ShadowToast.getTextOfLatestToast();
    }

    Cursor images() {
        return app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }

    ShadowWallpaperManager wallpapers() {
        return shadowOf(WallpaperManager.getInstance(app));
    }

    @Test
    public void saveAvatar() {
        Activity a = open(HeadIconShowActivity.class, IMG + "h1.png");
        assertEquals("图片保存成功", tap(a, R.id.tv_down));
        Cursor c = images();
        assertTrue(c.moveToFirst());
        File f = new File(c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
        // The saved file is named as a JPEG even though the served image is a PNG, and it must not
        // be empty.
        assertTrue(f.getName().endsWith(".jpg"));
        assertTrue(f.length() > 0);
    }

    @Test
    public void setLockThenHomeWallpaper() {
        // Decodes the stub file straight from stubs/data, the folder Host hands to the data
        // server, to get the expected size.
        Bitmap served = BitmapFactory.decodeFile("stubs/data/img/w1.png");
        Activity a = open(WallpaperShowActivity.class, IMG + "w1.png");
        assertEquals("设置壁纸成功", tap(a, R.id.tv_one));
        // tv_one sets only the lock screen, and the home wallpaper stays unset.
        assertSize(served, wallpapers().getBitmap(WallpaperManager.FLAG_LOCK));
        assertNull(wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Clears the earlier success toast so the next assert reads the toast raised by the second
        // tap.
        ShadowToast.reset();
        assertEquals("设置壁纸成功", tap(a, R.id.tv_two));
        assertSize(served, wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Both taps together leave exactly one saved image.
        assertEquals(1, images().getCount());
    }

    /**
     * Compares width and height only, not pixels.
     */
    static void assertSize(Bitmap expected, Bitmap actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
    }

    @Test
    public void saveWithoutLoadedImageFails() {
        // The server has no such file, so the image never loads.
        Activity head = open(HeadIconShowActivity.class, IMG + "missing.png");
        assertEquals(FAIL, tap(head, R.id.tv_down));
        Activity paper = open(WallpaperShowActivity.class, IMG + "missing.png");
        assertEquals(FAIL, tap(paper, R.id.tv_one));
        // The failed tap sets no wallpaper and saves nothing.
        assertNull(wallpapers().getBitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(0, images().getCount());
    }
}
