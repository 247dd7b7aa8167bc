/*
 * Checks the main screen's bottom tabs and the first-run import that fills the database. The
 * initData setting decides the run. When it is absent, the screen shows a plain loading dialog,
 * imports emoticons, sentences and teachings, and sets the flag to 1. When it is preset to 1,
 * nothing is imported. The helper sections counts the items of the all_recycle list, which is 4
 * either way, and loading finds the plain dialog among those shown.
 */
package com.renrovan.popchat;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.meco.dkydk.R;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.ui.mime.main.MainActivity;
import com.renrovan.popchat.ui.mime.main.MainPresenter;
import com.viterbi.common.api.SimpleMyCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen tabs and the first import. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void tabsAndFirstImport() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog loading = loading();
        assertNotNull(loading);
        ViewPager2 page = a.findViewById(R.id.main_page);
        int[] rbs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        // The order 1, 2, 3, 0 makes every click change the page, so no check can pass merely on
        // the starting page 0.
        for (int i : new int[] {1, 2, 3, 0}) {
            a.findViewById(rbs[i]).performClick();
            assertEquals(i, page.getCurrentItem());
        }
        // Paging the other way must check the matching button: page 2 checks rb_three.
        page.setCurrentItem(2);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_three)).isChecked());

        // Sections appearing marks the end of the import, which is given up to 20 s.
        Host.idle(20000, () -> sections(a) > 0);
        assertEquals(1, SPUtils.getInstance().getInt("initData"));
        DatabaseManager db = DatabaseManager.getInstance(a);
        // 99 is above the 12 imported rows, so the random query returns all of them.
        assertEquals(12, db.getEmoticonDao().getRandomEmoticons(99).size());
        assertEquals(8, db.getSentenceDao().getAllSentences().size());
        assertEquals(6, db.getTeachingDao().getAllTeachings().size());
        // The loading dialog must have closed once the import ended.
        assertFalse(loading.isShowing());
        assertEquals(4, sections(a));
    }

    @Test
    public void laterRunSkipsImport() {
        // With the flag preset the import is skipped and the database stays empty, yet the 4
        // sections still appear, so they do not depend on imported data.
        SPUtils.getInstance().put("initData", 1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle(3000, () -> sections(a) > 0);
        assertEquals(4, sections(a));
        assertNull(loading());
        DatabaseManager db = DatabaseManager.getInstance(a);
        assertEquals(0, db.getEmoticonDao().getRandomEmoticons(99).size());
        assertEquals(0, db.getSentenceDao().getAllSentences().size());
        assertEquals(0, db.getTeachingDao().getAllTeachings().size());
    }

    @Test
    public void unknownDataIdShowsMsgAndStops() {
        SPUtils.getInstance().put("initData", 1);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        boolean[] called = {false};
        // A presenter built directly on the activity asks for an id the data has no entry for; the
        // callback only records whether onNext ran.
        new MainPresenter(a).requestOssData("NOSUCHID", new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                called[0] = true;
            }
        });
        // blankj's toast carries its text in its own view
        Host.idle(5000, () -> ShadowToast.getLatestToast() != null);
        // A further short wait gives a late onNext the chance to run, so the false check below has
        // meaning.
        Host.idle(500, () -> called[0]);
        // texts returns a list, whose toString wraps the single message in brackets.
        assertEquals("[数据不存在: NOSUCHID]", Host.texts(ShadowToast.getLatestToast().getView()).toString());
        assertFalse(called[0]);
    }

    private static int sections(MainActivity a) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(R.id.all_recycle)).getAdapter();
        // Returns 0 until an adapter is set, so the wait loops can poll this from the start.
        return ad == null ? 0 : ad.getItemCount();
    }

    private static Dialog loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Matches the exact class only, so subclasses such as SuccessDialog are not taken for
            // the loading dialog.
            if (d.getClass() == Dialog.class) {
                return d;
            }
        }
        return null;
    }
}
