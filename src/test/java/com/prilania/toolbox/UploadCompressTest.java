/*
 * Robolectric tests of the picture-link upload screen and the two photo-compress screens. setUp
 * writes a 1500x1500 JPEG of seeded random pixels. open() launches a tool into the field a, which
 * click, pick and text all read, so open() must run first. pick answers the screen's picker with
 * the photo's file Uri, and Wait.until idles the main looper while background work finishes.
 */
package com.prilania.toolbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ogmhezi.ljhwan.R;
import com.prilania.toolbox.ui.mime.main.MainActivity;
import com.prilania.toolbox.utils.VTBStringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

import ossserver.OssStandInServer;

/**
 * Native graphics makes Bitmap encode and decode real pixels. The photo is therefore a real JPEG
 * whose 1500x1500 size the screens can read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadCompressTest {
    /**
     * Holds the tool activity from the last open(), and every instance helper reads it.
     */
    private Activity a;
    private File photo;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int[] px = new int[1500 * 1500];
        Random r = new Random(1);
        // Alpha is forced to 0xff. The seeded noise gives the same pixels each run and compresses
        // poorly, so the JPEG stays large.
        for (int i = 0; i < px.length; i++) px[i] = 0xff000000 | r.nextInt();
        photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream o = new FileOutputStream(photo)) {
            Bitmap.createBitmap(px, 1500, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, o);
        }
    }


    @Test
    public void linkUploadsToStandInAndCopies() throws Exception {
        File dir = Files.createTempDirectory("oss").toFile();
        // On success the link names a file this server stored in dir, and the test compares that
        // file byte for byte.
        OssStandInServer server = OssStandInServer.start(OssStandInServer.DEFAULT_PORT, dir);
        ClipboardManager cb = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Activity.CLIPBOARD_SERVICE);
        try {
            open(R.id.tv_picture_link);
            click(R.id.tv_copy);
            assertFalse(cb.hasPrimaryClip());
            pick(R.id.tv_selector);
            Wait.until(() -> !text(R.id.tv_link).isEmpty());
            String link = text(R.id.tv_link);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(link, link.matches("https://files\\.example/\\d+\\.jpg"));
            assertArrayEquals(Files.readAllBytes(photo.toPath()),
                    Files.readAllBytes(new File(dir, link.substring(22)).toPath()));
            click(R.id.tv_copy);
            assertEquals(link, cb.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("已复制到剪切板", toast());
        } finally {
            server.stop();
        }
    }

    @Test
    public void failedUploadOnlyHidesDialog() throws Exception {
        // No server runs in this test, so the upload fails. The dialog shows while it runs and
        // hides afterwards, and no link appears.
        open(R.id.tv_picture_link);
        pick(R.id.tv_selector);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(R.id.tv_link));
    }

    @Test
    public void proportionAt40SavesWithinTarget() throws Exception {
        open(R.id.tv_compress_proportion);
        click(R.id.tv_submit);
        assertEquals("请选择需要压缩的照片", toast());
        pick(R.id.tv_load);
        long b = photo.length();
        String orig = "1500x1500px      " + VTBStringUtils.FormetFileSize(b);
        assertEquals(orig, text(R.id.tv_size));
        SeekBar sb = a.findViewById(R.id.seekbar);
        sb.setProgress(40);
        // The estimate divides before multiplying. For example, b = 1000050 gives 10000 × 40 =
        // 400000 bytes.
        assertEquals("1500x1500px      " + VTBStringUtils.FormetFileSize(b / 100 * 40), text(R.id.tv_size02));
        sb.setProgress(100);
        assertEquals(orig, text(R.id.tv_size02));
        click(R.id.tv_submit);
        // 100 means no compression, so submitting at that level is refused.
        assertEquals("请选择合适的压缩等级", toast());
        sb.setProgress(40);
        click(R.id.tv_submit);
        // The target is in KB. For example, b = 2000000 gives 1953 × 40 / 100 = 781.
        saved(b / 1024 * 40 / 100);
    }

    @Test
    public void sizeCompressesOnlyInRange() throws Exception {
        open(R.id.tv_compress_size);
        assertEquals("指定压缩大小", a.getTitle().toString());
        click(R.id.tv_submit);
        assertEquals("请选择需要压缩的照片", toast());
        pick(R.id.tv_load);
        long kb = photo.length() / 1024;
        assertEquals("1500x1500px      " + VTBStringUtils.FormetFileSize(photo.length()), text(R.id.tv_size));
        click(R.id.tv_submit);
        assertEquals("请输入指定大小", toast());
        // Each boundary, 100 and kb - 100, is refused with the same message.
        for (long v : new long[]{100, kb - 100}) {
            // Cleared so each check sees a toast from this submit rather than the previous one.
            ShadowToast.reset();
            ((TextView) a.findViewById(R.id.et_size)).setText("" + v);
            click(R.id.tv_submit);
            assertEquals("输入的大小最低为100kb,或者比原图片小100kb的大小", toast());
        }
        assertEquals(0, out().length);
        ((TextView) a.findViewById(R.id.et_size)).setText("300");
        click(R.id.tv_submit);
        saved(300);
    }

    private void saved(long kb) throws Exception {
        Wait.until(() -> toast().equals("图片已保存至相册"));
        assertEquals(1, out().length);
        // The written file must not exceed the target, so 300 KB allows up to 307200 bytes.
        assertTrue(out()[0].length() <= kb * 1024);
        // The first recorded insert targets external images and carries the file's name as
        // DISPLAY_NAME.
        ShadowContentResolver.InsertStatement s = shadowOf(a.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, s.getUri());
        assertEquals(out()[0].getName(), s.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @SuppressWarnings("unchecked")
    private void open(int entry) throws Exception {
        Activity m = Robolectric.setupActivity(MainActivity.class);
        m.findViewById(entry).performClick();
        // Runs the click's posted work so the launch intent is recorded before it is read.
        idle();
        Intent i = shadowOf(m).getNextStartedActivity();
        // The target class is read from the intent because each entry opens a different screen.
        a = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private void pick(int id) {
        click(id);
        // This is the picker intent the screen launched. receiveResult answers it with RESULT_OK
        // and the photo's file Uri, as a gallery would.
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(i, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static File[] out() {
        File[] f = new File(Environment.getExternalStorageDirectory(), "dearxy").listFiles();
        // listFiles gives null when the folder does not exist yet, and that becomes an empty
        // array.
        return f == null ? new File[0] : f;
    }
}
