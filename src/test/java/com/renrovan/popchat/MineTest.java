/*
 * Covers the Mine tab: the personalised-ads switch with its stored state, and the rows that open
 * the feedback, about, privacy and agreement screens. start opens a main screen on that tab and
 * waits a fixed second, and open clicks a row and returns the intent it started.
 */
package com.renrovan.popchat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.meco.dkydk.R;
import com.renrovan.popchat.ui.mime.main.MainActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Test
    public void switchAndRows() {
        // setUp is called inside the test, and initData is preset so no first-run import runs
        // alongside it.
        Host.setUp();
        SPUtils.getInstance().put("initData", 1);
        MainActivity a = start();
        CompoundButton gxh = a.findViewById(R.id.st_gxh);
        // The switch starts on.
        assertTrue(gxh.isChecked());
        gxh.performClick();
        assertFalse(AdManager.getInstance().isPersonalizedEnabled(a));
        // A second, fresh main screen reads the switch back as off, so the change outlives the
        // first activity.
        assertFalse(((CompoundButton) start().findViewById(R.id.st_gxh)).isChecked());

        assertEquals(FeedbackActivity.class.getName(), open(a, R.id.ll_mine_message).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), open(a, R.id.ll_mine_about_us).getComponent().getClassName());
        assertEquals("privacy", open(a, R.id.ll_mine_yinsi).getStringExtra("type"));
        Intent terms = open(a, R.id.ll_mine_tiaokuan);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("agreement", terms.getStringExtra("type"));
    }

    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.rb_my).performClick();
        // The condition never holds, so this is a fixed 1 s wait for the tab to settle.
        Host.idle(1000, () -> false);
        return a;
    }

    private static Intent open(MainActivity a, int id) {
        // The click must be handled by a listener, so an unwired row fails here rather than on a
        // null intent.
        assertTrue(a.findViewById(id).performClick());
        return shadowOf(a).getNextStartedActivity();
    }
}
