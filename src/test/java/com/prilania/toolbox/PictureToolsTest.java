/*
 * Tests the nine-grid, gray and pipette tools end to end with native graphics. Real PNGs are made
 * by png, and picker requests are answered through the shadow activity. Before each test, storage
 * permissions are granted, external storage is marked mounted, a fresh album folder is created,
 * and Media is registered under the "media" authority so album saves land in that folder. Helpers
 * click and then drain the main looper so posted work completes before assertions.
 */
package com.prilania.toolbox;

import static android.graphics.Color.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.PathUtils;
import com.ogmhezi.ljhwan.R;
import com.prilania.toolbox.ui.mime.main.MainActivity;
import com.prilania.toolbox.ui.mime.picture.*;
import com.prilania.toolbox.widget.view.PipetteImageView;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.IntBinaryOperator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToolsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Static because Media is instantiated by Robolectric and has no reference to the test object,
     * yet must write into this test's folder.
     */
    static File album;

    @Before public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        album = tmp.newFolder();
        // Registering under "media" replaces the MediaStore authority, so inserts and file opens
        // made while saving to the album go through Media.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @Test public void nineGridCutsSquareTilesAndSavesNine() throws Exception {
        NineGridActivity g = open(home(R.id.tv_nine_grid), NineGridActivity.class);
        click(g, R.id.bt_input_photo);
        // This 20x20 pick and the 4-tile choice are replaced below, checking that a second pick
        // starts over.
        answer(g, png(20, 20, (x, y) -> RED));
        click(g, R.id.iv_grid_fun4);
        click(g, R.id.bt_input_photo);
        // The 200x100 picture has a 100-px blue square between two 50-px red bands.
        answer(g, png(200, 100, (x, y) -> x < 50 || x >= 150 ? RED : BLUE));
        assertTrue(g.findViewById(R.id.iv_grid_show).isShown());
        // After the new picture the whole image shows and grid cell 1 stays hidden until a layout
        // is chosen again.
        assertFalse(cell(g, 1).isShown());
        click(g, R.id.iv_grid_fun9);
        int w = g.findViewById(R.id.cl_parent_show).getWidth();
        assertTrue(w > 0);
        // Cells 10 to 12 exist in the layout but must stay hidden for nine tiles. Each shown cell
        // is a third of the container width.
        for (int i = 1; i <= 12; i++) {
            ImageView c = cell(g, i);
            assertEquals(i <= 9, c.isShown());
            if (i > 9) continue;
            Bitmap b = bmp(c);
            assertEquals(33, b.getWidth());
            assertEquals(33, b.getHeight());
            // A blue top-left pixel in every tile shows the tool cut only the central square.
            // 100/3 in integer pixels gives the 33-px tiles.
            assertEquals(BLUE, b.getPixel(0, 0));
            assertEquals(w / 3, c.getLayoutParams().width);
        }
        // Saving writes nine tiles to the album, toasts "图片已保存至本地" and finishes.
        click(g, R.id.iv_title_right);
        assertEquals("图片已保存至本地", ShadowToast.getTextOfLatestToast());
        assertTrue(g.isFinishing());
        File[] saved = album.listFiles();
        assertEquals(9, saved.length);
        for (File f : saved) assertEquals(33, BitmapFactory.decodeFile(f.getPath()).getHeight());
    }

    @Test public void nineGridNeedsPictureAndLayout() throws Exception {
        NineGridActivity g = Robolectric.setupActivity(NineGridActivity.class);
        click(g, R.id.bt_input_photo);
        Intent i = shadowOf(g).getNextStartedActivityForResult().intent;
        // A cancelled pick leaves no picture, so the layout choice below is refused.
        shadowOf(g).receiveResult(i, Activity.RESULT_CANCELED, null);
        click(g, R.id.iv_grid_fun4);
        assertEquals("请选择本地图片", ShadowToast.getTextOfLatestToast());
        click(g, R.id.bt_input_photo);
        answer(g, png(40, 40, (x, y) -> RED));
        click(g, R.id.iv_title_right);
        assertEquals("请选择切割方式", ShadowToast.getTextOfLatestToast());
        click(g, R.id.iv_grid_fun4);
        // With this directory present, album.list().length is 1, so Media.insert answers .../1.
        // Opening that path as a file fails, the save reports "保存失败", the activity stays open, and
        // the album holds nothing else.
        assertTrue(new File(album, "1").mkdir());
        click(g, R.id.iv_title_right);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(g.isFinishing());
        assertArrayEquals(new String[]{"1"}, album.list());
    }

    @Test public void grayShowsLumaAndSavesPng() throws Exception {
        Activity m = home(R.id.tv_picture_gray);
        // 124 is what the common luma weights give for (200, 100, 50): 59.8 + 58.7 + 5.7 = 124.2.
        answer(m, png(4, 4, (x, y) -> rgb(200, 100, 50)));
        PictureGrayActivity a = open(m, PictureGrayActivity.class);
        ImageView iv = a.findViewById(R.id.iv);
        Wait.until(() -> iv.getDrawable() != null);
        int gray = rgb(124, 124, 124);
        assertEquals(gray, bmp(iv).getPixel(1, 2));
        click(a, R.id.iv_title_right);
        // The gray tool saves under the external storage path's "demouser" folder, not the album.
        File[] saved = new File(PathUtils.getExternalStoragePath(), "demouser").listFiles();
        assertTrue(saved[0].getName().endsWith(".png"));
        assertEquals(gray, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(1, 2));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test public void grayWithUnreadablePathShowsAndSavesNothing() throws Exception {
        PictureGrayActivity a = Robolectric.buildActivity(PictureGrayActivity.class,
                new Intent().putExtra("path", "/no/such.png")).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog is shown while loading. Once it closes, the unreadable path has left the view
        // empty.
        Wait.until(() -> !d.isShowing());
        assertNull(((ImageView) a.findViewById(R.id.iv)).getDrawable());
        click(a, R.id.iv_title_right);
        assertFalse(a.isFinishing());
        // Saving with no image toasts "无法读取图片" and keeps the activity open.
        assertEquals("无法读取图片", ShadowToast.getTextOfLatestToast());
    }

    @Test public void pipettePicksColourAndCopiesHex() throws Exception {
        Activity m = home(R.id.tv_picture_pipette);
        // The left half is red and the right half 0xFF123456. The touch below lands near the right
        // edge, in the second colour.
        answer(m, png(100, 100, (x, y) -> x < 50 ? RED : 0xFF123456));
        PicturePipetteActivity p = open(m, PicturePipetteActivity.class);
        PipetteImageView iv = p.findViewById(R.id.iv);
        Wait.until(() -> iv.getDrawable() != null);
        ClipboardManager cb = (ClipboardManager) p.getSystemService(Context.CLIPBOARD_SERVICE);
        click(p, R.id.fl_copy);
        // Copying before any pick puts nothing on the clipboard.
        assertFalse(cb.hasPrimaryClip());
        iv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, iv.getWidth() - 9, iv.getHeight() / 2, 0));
        assertEquals(0xFF123456, ((ColorDrawable) p.findViewById(R.id.v_bg).getBackground()).getColor());
        click(p, R.id.fl_copy);
        assertEquals("#123456", cb.getPrimaryClip().getItemAt(0).getText().toString());
        // This toast's text is read from the message TextView of its view.
        TextView t = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("已复制到剪切板", t.getText().toString());
        click(p, R.id.iv_left_back);
        assertTrue(p.isFinishing());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap bmp(ImageView v) { return ((BitmapDrawable) v.getDrawable()).getBitmap(); }

    /**
     * Finds cells by resource name, iv_four_grid1 to iv_four_grid12.
     */
    static ImageView cell(Activity a, int i) {
        return a.findViewById(a.getResources().getIdentifier("iv_four_grid" + i, "id", a.getPackageName()));
    }

    /**
     * Opens MainActivity and clicks an entry, leaving the started intent recorded for open or
     * answer.
     */
    static Activity home(int id) {
        Activity m = Robolectric.setupActivity(MainActivity.class);
        click(m, id);
        return m;
    }

    /**
     * Builds the activity from the intent last started by from, then drains the looper so its
     * startup work has run.
     */
    static <T extends Activity> T open(Activity from, Class<T> c) {
        T a = Robolectric.buildActivity(c, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Answers the pending picker request of a with a file URI for f.
     */
    static void answer(Activity a, File f) {
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a PNG whose pixel (x, y) is color(x, y), for example a solid colour or split bands.
     */
    File png(int w, int h, IntBinaryOperator color) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) b.setPixel(x, y, color.applyAsInt(x, y));
        File f = tmp.newFile();
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        return f;
    }

    /** The album as MediaStore keeps it: Robolectric's FakeMediaProvider refuses save2Album's "image/*". */
    public static class Media extends ContentProvider {
        /**
         * Maps an item URI to the album file named by its last path segment.
         */
        File f(Uri u) { return new File(album, u.getLastPathSegment()); }
        public boolean onCreate() { return true; }
        /**
         * Numbers each new item by the album's current entry count. In an empty album nine saves
         * get 0 to 8, as long as each file is written before the next insert.
         */
        public Uri insert(Uri u, ContentValues v) { return Uri.withAppendedPath(u, "" + album.list().length); }
        public ParcelFileDescriptor openFile(Uri u, String m) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(f(u), ParcelFileDescriptor.parseMode(m));
        }
        /**
         * Returns a one-column _data cursor with the item's real file path for callers that read
         * paths from MediaStore.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{f(u).getPath()});
            return c;
        }
        /**
         * Reports one row changed for any update and none deleted.
         */
        public int update(Uri u, ContentValues v, String s, String[] a) { return 1; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public String getType(Uri u) { return null; }
    }
}
