/*
 * Covers the avatars and wallpapers tab. On a first run, with initWallpaper unset, the tab fetches
 * avatar and wallpaper lists, stores them and sets the flag. On a later run it reads only the
 * database. open starts the main screen, switches to the tab, takes its avatar list and category
 * tabs, and waits for both to fill; tap clicks a view and returns the intent it started. The last
 * test recreates the activity and checks that the wallpaper pages rebuild their lists.
 */
package com.renrovan.popchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.meco.dkydk.R;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.WallpaperEntity;
import com.renrovan.popchat.ui.mime.main.MainActivity;
import com.renrovan.popchat.ui.mime.main.fra.TwoMainFragment;
import com.renrovan.popchat.ui.mime.two.HeadIconShowActivity;
import com.renrovan.popchat.ui.mime.two.HeadListActivity;
import com.renrovan.popchat.ui.mime.two.WallpaperListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Set;
import java.util.HashSet;

/** The avatars and wallpapers tab inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class TwoTabTest {
    static final String IMG = "http://s1.assets.example/img/";
    /**
     * Kept so a test can recreate the activity; main and page belong to the first instance only.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    View page;
    RecyclerView heads;
    TabLayout tabs;

    @Before
    public void setUp() {
        Host.setUp();
    }

    void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.rb_two).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TwoMainFragment) page = f.getView();
        }
        heads = page.findViewById(R.id.data_recycle);
        tabs = page.findViewById(R.id.tab_layout);
        // Both the category tabs and at least one avatar row must appear, with up to 15 s allowed
        // for the first-run fetch.
        Host.idle(15000, () -> tabs.getTabCount() > 0 && heads.getChildCount() > 0);
    }

    DatabaseManager db() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    Intent tap(View v) {
        v.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void firstRunFetchesStoresAndOpensLists() {
        open();
        // Six avatars and six wallpapers are stored, while the avatar list on the tab shows only 3
        // of them.
        assertEquals(6, db().getHeadImageDao().getAllHeadImages().size());
        assertEquals(6, db().getWallpaperDao().getAll().size());
        assertEquals(1, SPUtils.getInstance().getInt("initWallpaper"));
        assertEquals(3, heads.getAdapter().getItemCount());
        // Category names are read from the visible tab texts, and the set ignores their order.
        assertEquals(Set.of("风景", "动漫", "简约"), new HashSet<>(Host.texts(tabs)));

        Intent i = tap(heads.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(HeadIconShowActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(IMG + "h1.png", i.getStringExtra("imageUrl"));

        // The more link passes the full avatar list as JSON under data, with the couple-avatar
        // title that makes the list screen use three columns and the avatar viewer.
        i = tap(page.findViewById(R.id.tv_more));
        assertEquals(HeadListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("情侣头像", i.getStringExtra("title"));
        HeadImageEntity[] h = new Gson().fromJson(i.getStringExtra("data"), HeadImageEntity[].class);
        assertEquals(IMG + "h6.png", h[5].getImgUrl());

        // The wallpaper link uses a different title, so the list screen shows two columns and
        // opens the wallpaper viewer; all 6 wallpapers travel in data.
        i = tap(page.findViewById(R.id.tv_more_wallper));
        assertEquals("查看全部", i.getStringExtra("title"));
        WallpaperEntity[] w = new Gson().fromJson(i.getStringExtra("data"), WallpaperEntity[].class);
        assertEquals(6, w.length);
        assertEquals(IMG + "w6.png", w[5].getUrl());
    }

    @Test
    public void laterRunReadsDatabase() {
        // With the flag preset nothing is fetched: one avatar and one wallpaper in a single
        // category are inserted by hand, and the tab must show exactly those.
        SPUtils.getInstance().put("initWallpaper", 1);
        HeadImageEntity h = new HeadImageEntity();
        h.setImgUrl(IMG + "h2.png");
        db().getHeadImageDao().insert(h);
        WallpaperEntity w = new WallpaperEntity();
        w.setClasses("本地");
        w.setUrl(IMG + "w2.png");
        db().getWallpaperDao().insert(List.of(w));
        open();
        assertEquals(1, heads.getAdapter().getItemCount());
        assertEquals(List.of("本地"), Host.texts(tabs));
        // Still one avatar after opening, so the screen added no fetched rows.
        assertEquals(1, db().getHeadImageDao().getAllHeadImages().size());
        assertEquals(IMG + "h2.png", tap(heads.getChildAt(0)).getStringExtra("imageUrl"));
    }

    @Test
    public void wallpaperPagesSurviveRecreation() {
        open();
        // recreate destroys and rebuilds the activity, after which controller.get() returns the
        // new instance while main and page still point at the old one.
        controller.recreate();
        int pages = 0;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TwoMainFragment) {
                for (Fragment w : f.getChildFragmentManager().getFragments()) {
                    if (w instanceof WallpaperListFragment) {
                        // Each restored wallpaper page still lists 2 wallpapers.
                        assertEquals(2, ((RecyclerView) w.getView().findViewById(R.id.list_recycle)).getAdapter().getItemCount());
                        pages++;
                    }
                }
            }
        }
        // Guards against the loop passing with no wallpaper page found at all.
        assertTrue(pages > 0);
    }
}
