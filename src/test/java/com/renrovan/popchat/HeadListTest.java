/*
 * Drives the list screen, which is opened with a title and a JSON array of image entries, and
 * checks that the title alone picks the layout and the detail screen. The couple-avatar title
 * gives a three-column grid whose rows open the avatar viewer. Any other title gives a two-column
 * grid whose rows open the wallpaper viewer. Both tests go through openAndTap, which waits for the
 * rows, checks the header and span count, taps the second row and returns the intent it started.
 */
package com.renrovan.popchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meco.dkydk.R;
import com.renrovan.popchat.ui.mime.two.HeadIconShowActivity;
import com.renrovan.popchat.ui.mime.two.HeadListActivity;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HeadListActivity; its title picks heads or wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class HeadListTest {
    static final String IMG = "http://s1.assets.example/img/";

    @Before
    public void setUp() {
        Host.setUp();
    }

    /** Opens the list, checks title and columns, taps the second item and returns the started intent. */
    Intent openAndTap(String title, String data, int columns) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), HeadListActivity.class)
                .putExtra("title", title).putExtra("data", data);
        Activity a = Robolectric.buildActivity(HeadListActivity.class, in).setup().get();
        RecyclerView rv = a.findViewById(R.id.data_recycle);
        // Rows are laid out only as the main looper runs, and waiting for exactly two children
        // matches the two-entry JSON each test passes.
        Host.idle(5000, () -> rv.getChildCount() == 2);
        assertEquals(title, ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(columns, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Index 1 is the second entry, so the expected imageUrl ends in h2 or w2 and not in the
        // first entry's file.
        rv.getChildAt(1).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void headsInThreeColumns() {
        // The head entries use the imgUrl key and the wallpaper entries below use url, which
        // matches the entity type each title makes the screen parse.
        Intent i = openAndTap("情侣头像", "[{\"imgUrl\":\"" + IMG + "h1.png\"},{\"imgUrl\":\"" + IMG + "h2.png\"}]", 3);
        assertEquals(HeadIconShowActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(IMG + "h2.png", i.getStringExtra("imageUrl"));
    }

    @Test
    public void otherTitleShowsWallpapersInTwoColumns() {
        Intent i = openAndTap("查看全部", "[{\"url\":\"" + IMG + "w1.png\"},{\"url\":\"" + IMG + "w2.png\"}]", 2);
        assertEquals(WallpaperShowActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(IMG + "w2.png", i.getStringExtra("imageUrl"));
    }
}
