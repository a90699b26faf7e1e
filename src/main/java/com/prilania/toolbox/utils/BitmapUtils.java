/*
 * Decodes a content URI into a smaller Bitmap in two passes over the same URI. The first pass
 * reads only the image size. The second pass decodes the pixels using the power-of-two sample size
 * worked out between them. Each pass opens its own stream because decoding consumes the first one.
 */
package com.prilania.toolbox.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    private static final int MAX_SIDE = 1080;

    /**
     * Decodes the picture at uri, sampled down by powers of two until its longer side is at most
     * MAX_SIDE px.
     */
    public static Bitmap ImageSizeCompress(Uri uri, Context context) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // Doubles the sample until the longer side divided by it fits. For example, 4000x3000
        // gives 4000/2=2000 and then 4000/4=1000, so sample is 4. If the bounds pass fails,
        // outWidth and outHeight are -1 and sample stays 1.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null for data it cannot decode, and this turns that into an
        // IOException, so callers handle one failure path.
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        return bitmap;
    }
}
