// Stand-in for the EasyImgCompress library (not served): scales to maxPx, re-encodes JPEG down to maxSize KB.
package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class EasyImgCompress {
    private final String path;
    private String cacheDir;
    private int maxPx;
    private int maxSize;
    private OnCompressSinglePicListener listener;

    private EasyImgCompress(String path) {
        this.path = path;
    }

    public static EasyImgCompress withSinglePic(Context context, String path) {
        return new EasyImgCompress(path);
    }

    public EasyImgCompress cacheDir(String dir) {
        cacheDir = dir;
        return this;
    }

    public EasyImgCompress maxPx(int px) {
        maxPx = px;
        return this;
    }

    public EasyImgCompress maxSize(int kb) {
        maxSize = kb;
        return this;
    }

    public EasyImgCompress setOnCompressSinglePicListener(OnCompressSinglePicListener l) {
        listener = l;
        return this;
    }

    public void start() {
        listener.onStart();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File f = compress();
                main.post(() -> listener.onSuccess(f));
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private File compress() throws Exception {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        decode(o);
        int longer = Math.max(o.outWidth, o.outHeight);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (longer / (o.inSampleSize * 2) >= maxPx) {
            o.inSampleSize *= 2;
        }
        Bitmap bm = decode(o);
        if (bm == null) {
            throw new Exception("cannot decode " + path);
        }
        float scale = (float) maxPx / Math.max(bm.getWidth(), bm.getHeight());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int q = 90;
        while (true) {
            if (scale < 1) {
                bm = Bitmap.createScaledBitmap(bm, Math.max(1, (int) (bm.getWidth() * scale)),
                        Math.max(1, (int) (bm.getHeight() * scale)), true);
            }
            out.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, q, out);
            if (out.size() <= maxSize * 1024L) {
                break;
            }
            if (Math.max(bm.getWidth(), bm.getHeight()) < 16) {
                throw new Exception("cannot reach " + maxSize + " KB");
            }
            scale = q > 30 ? 1 : 0.8f; // lower the quality first, then the size
            q = Math.max(30, q - 10);
        }
        File dir = new File(cacheDir);
        dir.mkdirs();
        File f = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(f)) {
            out.writeTo(fos);
        }
        return f;
    }

    private Bitmap decode(BitmapFactory.Options o) throws Exception {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, o);
        }
    }
}
