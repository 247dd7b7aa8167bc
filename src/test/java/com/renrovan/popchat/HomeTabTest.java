/*
 * Starts the main screen on a fresh database and checks its home fragment against what the first
 * import stored. That covers four date rows drawn from the stored sentences, six grid cards
 * showing the stored teachings in order, and the success dialog. It then taps the copy icon on one
 * card and the two "more" links. The static helpers text and clip read a row's TextView and the
 * clipboard's first item, and MediaHelpersTest reuses clip.
 */
package com.renrovan.popchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meco.dkydk.R;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.entitys.SentenceEntity;
import com.renrovan.popchat.entitys.TeachingEntity;
import com.renrovan.popchat.success.dialog.SuccessDialog;
import com.renrovan.popchat.ui.mime.main.MainActivity;
import com.renrovan.popchat.ui.mime.main.fra.OneMainFragment;
import com.renrovan.popchat.ui.mime.one.WordsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads item 0 of the primary clip, so it expects some clip to have been set before the call.
     */
    static String clip() {
        ClipboardManager cm = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void homeTabShowsImportedDataCopiesAndOpensLists() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OneMainFragment).findFirst().get().getView();
        RecyclerView dates = home.findViewById(R.id.date_recycle), grid = home.findViewById(R.id.list_recycle);
        // The lists are filled from the first-run import, hence the long limit: up to 30 s until
        // both lists have laid out all their rows.
        Host.idle(30000, () -> dates.getChildCount() == 4 && grid.getChildCount() == 6);

        DatabaseManager db = DatabaseManager.getInstance(a);
        List<String> sentences = db.getSentenceDao().getAllSentences().stream()
                .map(SentenceEntity::getContent).collect(Collectors.toList());
        List<String> teachings = db.getTeachingDao().getAllTeachings().stream()
                .map(TeachingEntity::getContent2).collect(Collectors.toList());
        // These are the counts the import must store; the loops below rely on exactly 4 date rows
        // and 6 cards.
        assertEquals(8, sentences.size());
        assertEquals(6, teachings.size());
        HashSet<String> shown = new HashSet<>();
        // Row labels alternate by position, starting with 新 at row 0, so rows 0 and 2 read 新 and
        // rows 1 and 3 read 热; the contents go into a set, so a duplicate would shrink it.
        for (int i = 0; i < 4; i++) {
            View row = dates.getChildAt(i);
            assertEquals(i % 2 == 0 ? "新" : "热", text(row, R.id.tv_type));
            shown.add(text(row, R.id.tv_content));
        }
        // The rows show four different stored sentences, in whatever order the screen picked.
        assertEquals(4, shown.size());
        assertTrue(sentences.containsAll(shown));
        for (int i = 0; i < 6; i++) {
            // Cards are fetched by adapter position, and card i must show content2 of the i-th
            // stored teaching, so the grid keeps the database order.
            assertEquals(teachings.get(i), text(grid.findViewHolderForAdapterPosition(i).itemView, R.id.tv_content));
        }
        // The import ends by showing a SuccessDialog, which must still be on screen.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SuccessDialog && d.isShowing()));

        // Position 4 is the fifth card; its copy icon must put that card's own text on the
        // clipboard and raise the copy toast.
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_copy).performClick();
        assertEquals(teachings.get(4), clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Each link's intent is read right after its click, and getNextStartedActivity hands out
        // intents in start order.
        home.findViewById(R.id.tv_more).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        home.findViewById(R.id.tv_more_tuwei).performClick();
        Intent tuwei = shadowOf(a).getNextStartedActivity();
        assertEquals(WordsListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("全部情话", more.getStringExtra("type"));
        assertEquals(WordsListActivity.class.getName(), tuwei.getComponent().getClassName());
        assertEquals("土味情话", tuwei.getStringExtra("type"));
    }
}
