/*
 * Launches the consent screen and follows both answers through the dialog it shows. The links in
 * the dialog open the agreement or the privacy document. Agreeing stores consent and moves on to
 * the main screen, while refusing finishes without starting anything. A launch after consent was
 * stored shows no dialog. Buttons are found by exact text through a depth-first search and clicked
 * through tap, and assertMain and doc read back the started intents.
 */
package com.renrovan.popchat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrovan.popchat.ui.mime.launcher.LauncherActivity;
import com.renrovan.popchat.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Consent and launch. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void agreeOpensMain() {
        Activity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The consent dialog is the latest one shown right after launch.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        tap(d, "《用户协议》");
        assertEquals("agreement", doc(a));
        tap(d, "《隐私政策》");
        assertEquals("privacy", doc(a));
        tap(d, "同意");
        // The consent flag must be stored by the time the agree tap returns, before the start of
        // the main screen is checked.
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(a));
        assertMain(a);
    }

    @Test
    public void consentRefusedOrAlreadyGiven() {
        Activity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        tap(ShadowDialog.getLatestDialog(), "不同意");
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(a));

        // Clears the recorded dialogs so the null check below sees only what the second launch
        // shows.
        ShadowDialog.reset();
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        Activity b = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertMain(b);
    }

    /**
     * Reads the oldest started intent not yet taken, which must be the main screen; the launcher
     * must also be finishing.
     */
    private static void assertMain(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static String doc(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("type");
    }

    private static void tap(Dialog d, String text) {
        // performClick returns true only when a click listener ran, so a matching label with no
        // handler fails with the label as message, and a label that is not found throws
        // NullPointerException.
        assertTrue(text, find(d.getWindow().getDecorView(), text).performClick());
    }

    private static View find(View v, String text) {
        // contentEquals compares the CharSequence as it is, so styled text matches too; the first
        // match in depth-first order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }
}
