/*
 * Launches the app from its launcher screen as a single test, waits two seconds, and prints the
 * texts of the screen and of any open dialog. It then renders both into one PNG under target,
 * layering the dialog over the screen behind a dim fill, and prints the picture's path last.
 */
package com.renrovan.popchat;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renrovan.popchat.ui.mime.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The start: `mvn test -Dtest=StartApp` launches the app as its host does, prints the screen and saves a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.setUp();
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A fixed wait, since the condition never holds.
        Host.idle(2000, () -> false);

        View screen = activity.getWindow().getDecorView();
        System.out.println("screen: " + Host.texts(screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed and drawn; a dismissed one is left out.
        View box = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (box != null) {
            System.out.println("dialog: " + Host.texts(box));
        }

        // the screen, and an open dialog centred over it behind a dim layer
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (box != null) {
            canvas.drawColor(0x99000000);
            // Centres the dialog on the screen; for example, a 1080 px wide screen and a 900 px
            // wide box give an x offset of (1080 - 900) / 2 = 90.
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        File file = new File(System.getProperty("user.dir"), "target/start-launcher.png");
        // Creates target if it is absent so the output stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}
