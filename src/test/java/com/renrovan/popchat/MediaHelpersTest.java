/*
 * Tests two helpers on their own, without an activity. getPath feeds DownUtils a fixed five-byte
 * stream and records each outcome in got as "ok:" or "fail:" followed by its text. That lets a
 * test assert the whole callback history in one check. A saved file is then found through the
 * images table of the media store. The last test checks that copying empty or null text leaves
 * both the clipboard and the toasts untouched.
 */
package com.renrovan.popchat;

import static com.renrovan.popchat.HomeTabTest.clip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.renrovan.popchat.utils.DownUtils;
import com.renrovan.popchat.utils.VTBStringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaHelpersTest {
    private final Context c = RuntimeEnvironment.getApplication();
    /**
     * Holds one entry per callback call, in call order.
     */
    private final List<String> got = new ArrayList<>();
    private final byte[] bytes = {7, 1, 2, 3, 9};

    @Before
    public void setUp() {
        Host.setUp();
    }

    private Cursor images() {
        return c.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
    }

    private void getPath(String name, String mime) {
        // The asserts that follow read got without idling, so the callback has to have run by the
        // time getPath returns.
        new DownUtils(null, new DownUtils.ReturnDownListen() {
            public void successful(String path) {
                got.add("ok:" + path);
            }

            public void fail(String prompt) {
                got.add("fail:" + prompt);
            }
        }).getPath(c, name, mime, new ByteArrayInputStream(bytes));
    }

    @Test
    public void getPathWritesFileAndMediaStoreRow() throws Exception {
        getPath("pic.png", "image/png");
        // Exactly one success call and no failure.
        assertEquals(List.of("ok:"), got);
        try (Cursor cur = images()) {
            assertEquals(1, cur.getCount());
            cur.moveToFirst();
            // The row keeps the given display name, and its DATA column holds the path of the
            // written file, whose contents must equal the input bytes.
            assertEquals("pic.png", cur.getString(cur.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)));
            File file = new File(cur.getString(cur.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            assertTrue(file.exists());
            assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void getPathFailsWhenMediaStoreRefusesRow() {
        // A text/plain file is not stored as an image row, and the helper reports this through
        // fail with its prompt.
        getPath("note.txt", "text/plain");
        assertEquals(List.of("fail:文件不存在"), got);
        try (Cursor cur = images()) {
            assertEquals(0, cur.getCount());
        }
    }

    @Test
    public void copyingEmptyTextChangesNothing() {
        // A known clip is set first, so any overwrite would show.
        c.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("text", "before"));
        VTBStringUtils.copyText(c, "");
        VTBStringUtils.copyText(c, null);
        assertEquals("before", clip());
        // Neither call may raise a toast either.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
