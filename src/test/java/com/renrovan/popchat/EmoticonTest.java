/*
 * Robolectric tests that drive the emoticon screens with clicks and then check the intents
 * started, the list contents and the files a save writes. fill loads the stub JSON into Room; list
 * and show start the list and show screens; next pops each started intent in click order; saves
 * taps download and reads the single MediaStore row that must result. cls turns a stub URL into
 * its class index, so assertions can tell which section an item came from.
 */
package com.renrovan.popchat;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.request.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meco.dkydk.R;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.entitys.EmoticonBean;
import com.renrovan.popchat.ui.adapter.EmoticonAdapter;
import com.renrovan.popchat.ui.mime.emoticondetails.EmoticonShowActivity;
import com.renrovan.popchat.ui.mime.main.MainActivity;
import com.renrovan.popchat.ui.mime.three.EmoticonListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The emoticon tab, list and show screens; the 全部 branch and the .gif naming of a save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp") // room for every section and both rows of the show screen
public class EmoticonTest {
    /**
     * The expected section order on the tab, indexed to match cls(): 0 is GIF and 3 is iMessage.
     * The same strings serve as both title and type extras when a section's list is opened.
     */
    static final String[] CLASSES = {"GIF", "卡通文字", "水果", "iMessage"};
    /**
     * Prefix of every stub emoticon URL; tests add e<n> with an extension and compare whole URLs
     * against it.
     */
    static final String IMG = "http://s1.assets.example/img/";
    /**
     * Robolectric's application for the current test; saves queries its content resolver, so
     * MediaStore starts empty in each test.
     */
    Application app;

    @Before
    public void setUp() {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity starts, so code that checks storage permissions finds them
        // held.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    // class of a stubs/data emoticon: e1-e3 GIF, e4-e6 卡通文字, e7-e9 水果, e10-e12 iMessage
    static int cls(String url) {
        // The regex keeps the digits after /e. For example, e8.png gives 8, and (8 - 1) / 3 = 2,
        // which is 水果; e1 gives 0 and e12 gives 11 / 3 = 3.
        return (Integer.parseInt(url.replaceAll(".*/e(\\d+)\\..*", "$1")) - 1) / 3;
    }

    // the server's emoticons, inserted `times` times
    void fill(int times) throws Exception {
        // Parsed once, so each round inserts the same bean objects again.
        List<EmoticonBean> l = new Gson().fromJson(Files.readString(Path.of("stubs/data/moban/biaoqing_bao_data.json")),
                new TypeToken<List<EmoticonBean>>() {}.getType());
        for (int t = 0; t < times; t++) {
            // Clearing ids before every round makes Room assign new keys, so the second and later
            // rounds add rows instead of colliding with keys already stored.
            l.forEach(b -> b.set_id(null));
            DatabaseManager.getInstance(app).getEmoticonDao().insert(l);
        }
    }

    static Intent next(Activity a, Class<?> c) {
        // Each call takes one intent off Robolectric's started-activity queue, so calls must
        // follow the order of the clicks that started them.
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), in.getComponent().getClassName());
        return in;
    }

    static void opensList(Activity a, String title, String type) {
        Intent in = next(a, EmoticonListActivity.class);
        assertEquals(title, in.getStringExtra("title"));
        assertEquals(type, in.getStringExtra("type"));
    }

    /**
     * setup() takes the activity through create, start and resume, so the list is built before the
     * test reads it.
     */
    EmoticonListActivity list(String title, String type) {
        return Robolectric.buildActivity(EmoticonListActivity.class, new Intent(app, EmoticonListActivity.class)
                .putExtra("title", title).putExtra("type", type)).setup().get();
    }

    // the show screen once its image is on screen and its download is done
    EmoticonShowActivity show(String url) {
        EmoticonShowActivity a = Robolectric.buildActivity(EmoticonShowActivity.class,
                new Intent(app, EmoticonShowActivity.class).putExtra("imageUrl", url)).setup().get();
        View iv = a.findViewById(R.id.image_view);
        // The Glide request is stored on the image view under Glide's custom-target tag. Host.idle
        // is given a 10000 limit and a condition that needs that request complete and the latest
        // dialog closed, and the assert that follows rechecks completion.
        Host.idle(10000, () -> ((Request) iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete()
                && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((Request) iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
        return a;
    }

    // tv_down left one picture row with a real file of the downloaded image; returns the file's bytes
    byte[] saves(EmoticonShowActivity a, String ext, String mime, int width) throws Exception {
        a.findViewById(R.id.tv_down).performClick();
        // The toast text is what shows that the save path ran to the end.
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Exactly one row is required, because each test begins with an empty MediaStore and
            // saves once.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertTrue(c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).endsWith(ext));
            assertEquals(mime, c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
            String file = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            // The width check ties the file to the shown image: 32 for the e4.png save and 16 for
            // e1.gif.
            assertEquals(width, BitmapFactory.decodeFile(file).getWidth());
            return Files.readAllBytes(Path.of(file));
        }
    }

    @Test
    public void emoticonTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No fill here, so the rows counted on the tab come from the tab's own loading; the 20000
        // limit given to Host.idle allows time for that.
        a.findViewById(R.id.rb_three).performClick();
        RecyclerView all = a.findViewById(R.id.all_recycle);
        Host.idle(20000, () -> all.getChildCount() == 4);
        for (int s = 0; s < 4; s++) {
            View card = all.getChildAt(s);
            assertEquals(CLASSES[s], ((TextView) card.findViewById(R.id.tv_item_title)).getText().toString());
            RecyclerView rv = card.findViewById(R.id.recycler);
            // Each section card shows three items, matching the three stub emoticons per class
            // that cls assumes.
            assertEquals(3, rv.getChildCount());
            for (int i = 0; i < 3; i++) {
                rv.getChildAt(i).performClick();
                // For each click, the next intent must be the show screen, and its URL must map
                // back to this section's index s.
                assertEquals(s, cls(next(a, EmoticonShowActivity.class).getStringExtra("imageUrl")));
            }
            card.findViewById(R.id.tv_more).performClick();
            // "More" on a section opens the list with that class name as both title and type.
            opensList(a, CLASSES[s], CLASSES[s]);
        }
    }

    @Test
    public void emoticonListOfOneClass() throws Exception {
        fill(1);
        EmoticonListActivity a = list("水果", "水果");
        assertEquals("水果", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.data_recycle);
        // fill(1) stores one copy of the data, so the 水果 list holds e7, e8 and e9 only.
        assertEquals(3, rv.getChildCount());
        // A set is used so that the order the adapter shows the items in does not matter.
        Set<String> urls = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            rv.getChildAt(i).performClick();
            urls.add(next(a, EmoticonShowActivity.class).getStringExtra("imageUrl"));
        }
        assertEquals(Set.of(IMG + "e7.png", IMG + "e8.png", IMG + "e9.png"), urls);
    }

    @Test
    public void saveEmoticonAsJpeg() throws Exception {
        fill(1);
        EmoticonShowActivity a = show(IMG + "e4.png");
        // The count covers every item the show screen lays out, which the tall h1000dp screen
        // keeps on display.
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.data_recycle)).getChildCount());
        byte[] jpg = saves(a, ".jpg", "image/jpeg", 32);
        // Java bytes are signed, so each byte is masked with 0xFF: 0xFF (-1) and 0xD8 combine to
        // 0xFFD8. This shows a PNG source was saved as JPEG data.
        assertEquals(0xFFD8, (jpg[0] & 0xFF) << 8 | (jpg[1] & 0xFF)); // JPEG's start marker, as named
        a.findViewById(R.id.tv_more).performClick();
        // From the show screen, "more" opens the 全部 branch with the title 查看全部.
        opensList(a, "查看全部", "全部");
    }

    @Test
    public void allTypeSamplesEveryClassCappedAt99() throws Exception {
        // Ten copies of the data make more rows than the 99 the adapter is expected to hold.
        fill(10);
        EmoticonAdapter ad = (EmoticonAdapter) ((RecyclerView) list("查看全部", "全部").findViewById(R.id.data_recycle)).getAdapter();
        assertEquals(99, ad.getItemCount());
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 99; i++) {
            seen.add(cls(ad.getItem(i).getUrl()));
        }
        // All four classes must turn up among the 99 items, so the 全部 list mixes classes instead
        // of filling up with one.
        assertEquals(4, seen.size());
    }

    @Test
    public void gifUrlSavesGifNameTypeAndBytes() throws Exception {
        // A .gif URL must be saved as a .gif with the gif mime type and with bytes identical to
        // the stub file, so the image is not re-encoded.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/data/img/e1.gif")), saves(show(IMG + "e1.gif"), ".gif", "image/gif", 16));
    }

    @Test
    public void leavingBeforeTheTabsDelayedLoadDoesNotCrash() {
        // Storing initData as 1 before launch sends MainActivity down the path the comment below
        // describes.
        SPUtils.getInstance().put("initData", 1);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // import skipped: the tab's 500 ms load is posted
        // Destroying at 100 ms and then moving the clock on another 500 ms makes the posted load
        // come due on a destroyed activity. There is no assertion, so the test passes as long as
        // nothing throws.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
