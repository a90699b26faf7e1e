/*
 * Tests the home screen's tool entries and the head-picture browser. Helpers share one pattern:
 * perform a click, drain the main looper so posted work runs, then read the next intent the shadow
 * activity recorded. homeOpensEveryTool checks that the gray and pipette tools open only after a
 * file is picked and receive a path with the same bytes, and that the other entries open their
 * activities directly. The head tests cover tabs, grid spacing, the url extras and saving a
 * picture, which depends on storage permission.
 */
package com.prilania.toolbox;

import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ogmhezi.ljhwan.R;
import com.prilania.toolbox.ui.mime.head.*;
import com.prilania.toolbox.ui.mime.launcher.LauncherActivity;
import com.prilania.toolbox.ui.mime.main.MainActivity;
import com.prilania.toolbox.ui.mime.picture.*;
import com.prilania.toolbox.ui.mime.picture.compress.*;
import com.prilania.toolbox.ui.mime.tools.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeHeadTest {
    /**
     * Runs every task queued on the main looper, so work posted by a click finishes before the
     * assertions.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when the click started no activity.
     */
    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Grants MANAGE_EXTERNAL_STORAGE to the application. Tests call it before actions that must
     * reach storage, and detailSavesShownPicture first checks what happens without it.
     */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Clicks a tool entry, answers the picker it started for a result, and returns the activity
     * started after that. A null file simulates a cancel: result code 0 with no data.
     */
    static Intent pick(Activity a, int id, File f) {
        a.findViewById(id).performClick();
        idle();
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        // startActivityForResult is also recorded among the plain started intents. Draining it
        // here makes the final line return what the result triggered rather than the picker.
        shadowOf(a).getNextStartedActivity(); // the picker itself
        shadowOf(a).receiveResult(i, f == null ? 0 : RESULT_OK, f == null ? null : new Intent().setData(Uri.fromFile(f)));
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeOpensEveryTool() throws Exception {
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        grant();
        File f = File.createTempFile("pick", ".png");
        // The picked file holds three arbitrary bytes. The checks below only compare the forwarded
        // file byte for byte, so it need not be a valid image.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        Class<?>[] cs = {PictureGrayActivity.class, PicturePipetteActivity.class};
        int[] ids = {R.id.tv_picture_gray, R.id.tv_picture_pipette};
        for (int i = 0; i < 2; i++) {
            // A cancelled pick must start nothing.
            assertNull(pick(m, ids[i], null));
            Intent o = pick(m, ids[i], f);
            assertEquals(cs[i].getName(), o.getComponent().getClassName());
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(o.getStringExtra("path")).toPath()));
        }
        cs = new Class<?>[]{HeadPortraitActivity.class, NineGridActivity.class, PictureLinkActivity.class,
                CompressProportionActivity.class, CompressSizeActivity.class, CompassActivity.class,
                DeviceDataActivity.class, RulerActivity.class};
        ids = new int[]{R.id.tv_head_portrait, R.id.tv_nine_grid, R.id.tv_picture_link, R.id.tv_compress_proportion,
                R.id.tv_compress_size, R.id.tv_compass, R.id.tv_device_data, R.id.tv_ruler};
        // cs and ids are parallel arrays: entry i is clicked and must open class i.
        for (int i = 0; i < ids.length; i++)
            assertEquals(cs[i].getName(), click(m, ids[i]).getComponent().getClassName());
    }

    /**
     * Setting up LauncherActivity first runs its first-launch work, such as the database seeding
     * LaunchTest checks, before the browser opens from the home screen.
     */
    static HeadPortraitActivity head() {
        Robolectric.setupActivity(LauncherActivity.class);
        Intent i = click(Robolectric.setupActivity(MainActivity.class), R.id.tv_head_portrait);
        return Robolectric.buildActivity(HeadPortraitActivity.class, i).setup().get();
    }

    /**
     * The condition holds only when the list has cells and every cell's R.id.iv has a drawable. An
     * empty list counts as not ready.
     */
    static ViewGroup loaded(Activity h) throws Exception {
        ViewGroup rv = h.findViewById(R.id.rv);
        Wait.until(() -> {
            for (int i = 0; i < rv.getChildCount(); i++)
                if (((ImageView) rv.getChildAt(i).findViewById(R.id.iv)).getDrawable() == null) return false;
            return rv.getChildCount() > 0;
        });
        return rv;
    }

    // taps every picture of the shown page, returns the "url" extras sent
    static List<String> page(Activity h) throws Exception {
        ViewGroup rv = loaded(h);
        View a = rv.getChildAt(0), b = rv.getChildAt(1);
        // The 14-px horizontal gap between the first two cells checks the spacing applied to the
        // grid.
        assertEquals(14, b.getLeft() - a.getRight());
        List<String> r = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rv.getChildAt(i).performClick();
            Intent o = shadowOf(h).getNextStartedActivity();
            assertEquals(WallpaperDetailActivity.class.getName(), o.getComponent().getClassName());
            r.add(o.getStringExtra("url"));
        }
        return r;
    }

    /**
     * Builds the expected asset URLs numbered from 1. pics("scenery", 2) gives
     * .../touxiang/scenery1.png and .../touxiang/scenery2.png.
     */
    static List<String> pics(String n, int c) {
        List<String> r = new ArrayList<>();
        for (int i = 1; i <= c; i++) r.add("file:///android_asset/touxiang/" + n + i + ".png");
        return r;
    }

    static void tabs(TabLayout t, int sel) {
        String[] k = {"卡通", "风景", "动物"};
        assertEquals(3, t.getTabCount());
        for (int i = 0; i < 3; i++) {
            TextView v = (TextView) t.getTabAt(i).getCustomView();
            assertEquals(k[i], v.getText().toString());
            // The selected tab is opaque white at 16 px, and the others are white at alpha 0x80
            // and 12 px.
            assertEquals(i == sel ? 0xffffffff : 0x80ffffff, v.getCurrentTextColor());
            assertEquals(i == sel ? 16 : 12, v.getTextSize(), 0.01);
        }
    }

    @Test
    public void headBrowserShowsCategoriesAndSendsPicture() throws Exception {
        HeadPortraitActivity h = head();
        TabLayout t = h.findViewById(R.id.tab_layout);
        tabs(t, 0);
        // The first tab's page holds four cartoon pictures, sent in list order.
        assertEquals(pics("cartoon", 4), page(h));
        ViewGroup rv = h.findViewById(R.id.rv);
        // Cell 3 sits under cell 0, so the grid has three columns. The 14-px vertical gap checks
        // the row spacing.
        assertEquals(rv.getChildAt(0).getLeft(), rv.getChildAt(3).getLeft());
        assertEquals(14, rv.getChildAt(3).getTop() - rv.getChildAt(0).getBottom());
        ((View) t.getTabAt(1).getCustomView().getParent()).performClick();
        // The preceding click goes to the custom view's parent, the tab view, which handles tab
        // selection. Draining applies the switch.
        idle();
        tabs(t, 1);
        // After the switch the list shows the three scenery pictures, so the page is replaced, not
        // appended to.
        assertEquals(pics("scenery", 3), page(h));
        click(h, R.id.iv_left_back);
        assertTrue(h.isFinishing());
    }

    @Test
    public void detailSavesShownPicture() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HeadPortraitActivity h = head();
        loaded(h).getChildAt(0).performClick();
        WallpaperDetailActivity d = Robolectric.buildActivity(WallpaperDetailActivity.class,
                shadowOf(h).getNextStartedActivity()).setup().get();
        Wait.until(() -> ((ImageView) d.findViewById(R.id.iv)).getDrawable() != null);
        File dir = new File(Environment.getExternalStorageDirectory(), "comic");
        // Before permission is granted, saving creates no comic directory and shows no toast.
        click(d, R.id.iv_title_right);
        assertNull(dir.list());
        assertNull(ShadowToast.getTextOfLatestToast());
        grant();
        // A plain file at the directory's path makes the save fail with "保存失败". Deleting it lets
        // the next save succeed.
        assertTrue(dir.createNewFile());
        click(d, R.id.iv_title_right);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(dir.delete());
        click(d, R.id.iv_title_right);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("\\d{13}\\.png"));
        // The saved file must be byte-identical to the first cartoon asset, and its path must be
        // handed to the media scanner.
        assertArrayEquals(d.getAssets().open("touxiang/cartoon1.png").readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        click(d, R.id.iv_title_back);
        assertTrue(d.isFinishing());
    }
}
