// Stand-in for the EasyPhotos album picker (library not served): picks one image through the system picker.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Unlike the real EasyPhotos, which opens its own album screen, this picks through the system
 * content chooser; createAlbum ignores its camera, width and engine arguments, and the chosen
 * image is copied into the cache and reported with isOriginal false.
 */
public class EasyPhotos {
    private final Activity activity;

    private EasyPhotos(Activity activity) {
        this.activity = activity;
    }

    public static EasyPhotos createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine engine) {
        return new EasyPhotos(activity);
    }

    // The system picker returns one image; the callers ask for one.
    public EasyPhotos setCount(int count) {
        return this;
    }

    public void start(SelectCallback callback) {
        PickFragment f = new PickFragment();
        f.callback = callback;
        activity.getFragmentManager().beginTransaction().add(f, "easyphotos_pick").commit();
        activity.getFragmentManager().executePendingTransactions();
        f.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE), 1);
    }

    // Headless fragment that receives the picker's result for the activity.
    public static class PickFragment extends Fragment {
        SelectCallback callback;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return; // lost with the activity's recreation
            }
            Photo p = resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                    ? copy(data.getData()) : null;
            if (p == null) {
                callback.onCancel();
                return;
            }
            ArrayList<Photo> list = new ArrayList<>();
            list.add(p);
            callback.onResult(list, false);
        }

        private Photo copy(Uri uri) {
            ContentResolver r = getActivity().getContentResolver();
            String name = uri.getLastPathSegment();
            try (Cursor c = r.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    name = c.getString(0);
                }
            } catch (Exception ignored) {
            }
            File dir = new File(getActivity().getCacheDir(), "easyphotos");
            dir.mkdirs();
            File file = new File(dir, new File(name).getName());
            try (InputStream in = r.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                return null;
            }
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, o);
            } catch (Exception ignored) {
            }
            Photo p = new Photo();
            p.path = file.getPath();
            p.width = o.outWidth;
            p.height = o.outHeight;
            p.size = file.length();
            return p;
        }
    }
}
