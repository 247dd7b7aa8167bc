/*
 * Holds the steps every test shares. setUp starts a local data server once per JVM and points the
 * HTTP proxy properties at it. On every call it registers the media store provider, wipes stored
 * settings, tears Glide down, and closes and drops the database singleton so no test sees
 * another's data. idle pumps the main looper until a condition holds or time runs out, and texts
 * walks a view tree to collect the text a screen shows.
 */
package com.renrovan.popchat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.example.dataserver.DataServer;
import com.example.mediastore.MediaStoreProvider;
import com.renrovan.popchat.dao.DatabaseManager;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared set-up for the start and the tests: data server, proxy setting, media store, fresh state. */
class Host {
    /**
     * Static, so the server and its port stay alive across test classes in one JVM, and only the
     * first setUp starts it.
     */
    private static DataServer server;

    static void setUp() {
        try {
            if (server == null) {
                // Serves files from stubs/data under the working directory; port 0 is passed and
                // the actual port is read back through server.port().
                server = DataServer.start(new File(System.getProperty("user.dir"), "stubs/data"), 0);
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(server.port()));
            }
            // Registered on every call, since each Robolectric test runs with a fresh application.
            Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
            // statics outlive a Robolectric test: drop the stored settings and the open database
            SPUtils.getInstance().clear(true);
            Glide.tearDown();
            // Finds the singleton by type rather than by name, meaning each static field of
            // DatabaseManager whose declared type is DatabaseManager.
            for (Field f : DatabaseManager.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == DatabaseManager.class) {
                    f.setAccessible(true);
                    Object manager = f.get(null);
                    if (manager != null) {
                        for (Field db : DatabaseManager.class.getDeclaredFields()) {
                            // Every instance field of that manager holding a RoomDatabase, or a
                            // subclass of it, is closed before the reference is dropped.
                            if (!Modifier.isStatic(db.getModifiers()) && RoomDatabase.class.isAssignableFrom(db.getType())) {
                                db.setAccessible(true);
                                ((RoomDatabase) db.get(manager)).close();
                            }
                        }
                    }
                    // Nulls the static holder so a later getInstance call cannot hand back the
                    // manager left by an earlier test.
                    f.set(null, null);
                }
            }
        } catch (Exception e) {
            // Reflection errors are rethrown unchecked, so setUp keeps a plain signature and the
            // test aborts at this point.
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper in small steps, letting background threads work, until done or maxMillis pass. */
    static void idle(long maxMillis, BooleanSupplier done) {
        long end = System.currentTimeMillis() + maxMillis;
        // The condition is checked before each round, so one already true returns at once. On
        // timeout the method returns silently and the caller's assertions report the failure. A
        // condition that never holds, as in idle(2000, () -> false), turns this into a fixed wait.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each round advances the main looper by 50 ms of virtual time, then sleeps 20 ms of
            // real time so background threads can post their results to it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Texts of the visible TextViews under root, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing; views are visited depth-first, a parent before its
        // children.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
