// Stand-in for the maker's common library (not served): saves a bitmap to external storage.
package com.viterbi.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaveHelper {
    public static File saveBitmap(Activity a, Bitmap bitmap, String dir, String fileName, boolean notifyGallery) {
        String root = PathUtils.getExternalStoragePath();
        if (root.isEmpty()) return null; // storage not mounted
        File folder = new File(root, dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        boolean png = fileName.toLowerCase().endsWith(".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out)) return null;
        } catch (IOException e) {
            return null;
        }
        if (notifyGallery) {
            MediaScannerConnection.scanFile(a, new String[]{file.getPath()}, new String[]{png ? "image/png" : "image/jpeg"}, null);
        }
        return file;
    }
}
