/*
 * Tests the launcher's first and later runs against the wallpaper database and the agreement
 * dialog. In the first test the order matters. The first launch seeds data and shows the dialog,
 * and accepting leads to MainActivity. A second launch must then show no dialog and leave the "卡通"
 * rows as they were. click matches TextViews by exact text through AppStart.texts.
 */
package com.prilania.toolbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.prilania.toolbox.dao.DatabaseManager;
import com.prilania.toolbox.dao.WallpaperEntityDao;
import com.prilania.toolbox.ui.mime.launcher.LauncherActivity;
import com.prilania.toolbox.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Clicks every TextView in the dialog's window whose text equals text exactly. No match clicks
     * nothing.
     */
    private static void click(Dialog dialog, String text) {
        for (TextView v : AppStart.texts(dialog.getWindow().getDecorView())) {
            if (text.contentEquals(v.getText())) v.performClick();
        }
    }

    @Test
    public void firstRunSeedsAndAsksThenLaterRunGoesHome() throws Exception {
        LauncherActivity first = Robolectric.setupActivity(LauncherActivity.class);
        WallpaperEntityDao dao = DatabaseManager.getInstance(first).getWallpaperEntityDao();
        // Setup alone seeds three wallpaper rows. The "卡通" count is kept to compare after the
        // second launch.
        assertEquals(3, dao.getAll().size());
        int cartoons = dao.getByKind("卡通").size();
        click(ShadowDialog.getLatestDialog(), "同意");
        Wait.until(first::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Clearing the recorded dialogs is what lets the null check below show that the second
        // launch opened none.
        ShadowDialog.reset();
        LauncherActivity later = Robolectric.setupActivity(LauncherActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        Wait.until(later::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertEquals(cartoons, dao.getByKind("卡通").size());
    }

    @Test
    public void agreementLinkShowsItsPageAndRefusingCloses() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, "用户协议");
        Intent page = shadowOf(launcher).getNextStartedActivity();
        assertEquals("agreement", page.getStringExtra("type"));
        // Builds the page from the recorded intent with the "agreement" type and checks that one
        // of its texts contains the expected phrase.
        Activity shown = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, page).setup().get();
        assertTrue(AppStart.texts(shown.getWindow().getDecorView()).stream().anyMatch(v -> v.getText().toString().contains("ogm盒子")));
        // Refusing finishes the launcher without starting any activity.
        click(dialog, "不同意");
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
