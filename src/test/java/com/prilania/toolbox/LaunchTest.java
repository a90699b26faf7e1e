package com.prilania.toolbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.prilania.toolbox.dao.DatabaseManager;
import com.prilania.toolbox.ui.mime.launcher.LauncherActivity;
import com.prilania.toolbox.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstRunAsksAgreementThenOpensHome() throws Exception {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(10, DatabaseManager.getInstance(launcher).getWallpaperEntityDao().getByKind("卡通").size() + 6);
        Button agree = findButton((ViewGroup) dialog.getWindow().getDecorView(), "同意");
        agree.performClick();
        Wait.until(launcher::isFinishing);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    private static Button findButton(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof Button && text.contentEquals(((Button) group.getChildAt(i)).getText())) {
                return (Button) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                Button b = findButton((ViewGroup) group.getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
