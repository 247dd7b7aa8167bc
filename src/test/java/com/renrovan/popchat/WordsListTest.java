/*
 * Robolectric tests of WordsListActivity. setUp puts three sentence rows and one teaching row in
 * the database. Each test then launches the activity with a "type" extra and reads the rows drawn
 * in its data_recycle list. Type "土味情话" is expected to list the sentences, and "全部情话" to list the
 * teaching's three contents joined by newlines. The tests also check that the toolbar title shows
 * the type, that the copy icon puts a row's text on the clipboard, and that the back button
 * finishes the activity.
 */
package com.renrovan.popchat;

import static com.renrovan.popchat.HomeTabTest.clip;
import static com.renrovan.popchat.HomeTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meco.dkydk.R;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.entitys.SentenceEntity;
import com.renrovan.popchat.entitys.TeachingEntity;
import com.renrovan.popchat.ui.mime.one.WordsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class WordsListTest {
    private final Context c = RuntimeEnvironment.getApplication();
    /**
     * start sets this field and contents reads it, so contents only works after start.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        Host.setUp();
        // The sentences go in as one batch. The first test compares them as a set, so their
        // display order is not pinned down.
        List<SentenceEntity> rows = new ArrayList<>();
        for (String s : new String[]{"甲句", "乙句", "丙句"}) {
            SentenceEntity e = new SentenceEntity();
            e.setContent(s);
            rows.add(e);
        }
        DatabaseManager.getInstance(c).getSentenceDao().insert(rows);
        TeachingEntity t = new TeachingEntity();
        t.setContent1("开场");
        t.setContent2("你好");
        t.setContent3("问候");
        // There is just one teaching row, so the non-sentence list is expected to hold exactly one
        // item.
        DatabaseManager.getInstance(c).getTeachingDao().insert(t);
    }

    private WordsListActivity start(String type) {
        WordsListActivity a = Robolectric.buildActivity(WordsListActivity.class,
                new Intent(c, WordsListActivity.class).putExtra("type", type)).setup().get();
        Host.idle(1000, () -> false);
        list = a.findViewById(R.id.data_recycle);
        return a;
    }

    private List<String> contents() {
        List<String> out = new ArrayList<>();
        // getChildCount counts laid-out item views, not the adapter's items, so these checks
        // depend on every row being laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.tv_content));
        }
        return out;
    }

    @Test
    public void tuweiListsSentencesCopiesAndCloses() {
        WordsListActivity a = start("土味情话");
        assertEquals("土味情话", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        List<String> shown = contents();
        assertEquals(3, shown.size());
        // The rows are compared as a set because their order is not asserted. A size of 3 matched
        // against a 3-element set also rules out duplicates.
        assertEquals(Set.of("甲句", "乙句", "丙句"), Set.copyOf(shown));
        // The test copies the second row. Comparing the clipboard with shown.get(1) ties the
        // copied text to that row, whatever order the rows come in.
        list.getChildAt(1).findViewById(R.id.iv_copy).performClick();
        assertEquals(shown.get(1), clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.toolbar_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void anyOtherTitleListsTeachingsJoined() {
        WordsListActivity a = start("全部情话");
        assertEquals("全部情话", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The teaching's three contents are expected as one row's text, joined with \n in
        // content1, content2, content3 order.
        assertEquals(List.of("开场\n你好\n问候"), contents());
        list.getChildAt(0).findViewById(R.id.iv_copy).performClick();
        assertEquals("开场\n你好\n问候", clip());
    }
}
