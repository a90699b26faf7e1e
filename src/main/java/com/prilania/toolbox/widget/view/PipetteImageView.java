/*
 * Maps a touch point through the inverse of the image matrix into drawable coordinates, scales it
 * to a pixel of a cached bitmap of the drawable, and reads the colour there. Touches are consumed
 * only while a drawable with non-empty bounds is set. Each down or move picks again, stores the
 * hex string and notifies the listener. The cached bitmap is rebuilt only when getDrawable returns
 * a different object.
 */
package com.prilania.toolbox.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Picks the colour of the picture's pixel under the finger and reports it as "#RRGGBB".
 */
public class PipetteImageView extends ImageView {
    private OnColorListener listener;
    private String hexString;
    private Drawable source;
    private Bitmap bitmap;

    public PipetteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnColorListener listener) {
        this.listener = listener;
    }

    public String getHexString() {
        return hexString;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable drawable = getDrawable();
        // With no drawable, or a drawable not yet given bounds, touches fall through to
        // ImageView's default handling. This guard also ensures the bitmapOf rendering below never
        // gets a zero-sized bitmap.
        if (drawable == null || drawable.getBounds().isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            pick(drawable, event.getX(), event.getY());
        }
        return true;
    }

    private void pick(Drawable drawable, float x, float y) {
        // View point -> drawable bounds -> bitmap pixel.
        Matrix inverse = new Matrix();
        // The image matrix applies inside the padding, so padding is subtracted first. The inverse
        // then undoes the scale and translation of fitCenter, centerCrop and similar modes.
        getImageMatrix().invert(inverse);
        float[] point = {x - getPaddingLeft(), y - getPaddingTop()};
        inverse.mapPoints(point);
        Rect bounds = drawable.getBounds();
        Bitmap pixels = bitmapOf(drawable);
        // Scales from drawable bounds to bitmap pixels, which can differ when the bitmap's density
        // differs from the screen's. For example, a 200-px-wide bitmap in bounds 100 wide maps
        // point 30.5 to pixel 61. floor keeps points just left of 0 negative so the check below
        // drops them, where a cast would give 0.
        int px = (int) Math.floor((point[0] - bounds.left) * pixels.getWidth() / bounds.width());
        int py = (int) Math.floor((point[1] - bounds.top) * pixels.getHeight() / bounds.height());
        if (px < 0 || py < 0 || px >= pixels.getWidth() || py >= pixels.getHeight()) {
            return;
        }
        int color = pixels.getPixel(px, py);
        // Masking off alpha always leaves six hex digits, so 0xFF123456 becomes "#123456".
        hexString = String.format("#%06X", color & 0xFFFFFF);
        if (listener != null) {
            listener.onColor(color, hexString);
        }
    }

    // Pixels of the drawable, kept until the drawable changes.
    private Bitmap bitmapOf(Drawable drawable) {
        if (drawable != source) {
            source = drawable;
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                // getPixel cannot read hardware bitmaps, so a software ARGB_8888 copy is made once
                // and cached.
                if (bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                }
            } else {
                // Other drawables are rendered at their current bounds size. The bounds are moved
                // to the origin for drawing and restored afterwards, so the view's layout of the
                // drawable is unchanged.
                Rect bounds = drawable.copyBounds();
                bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, bounds.width(), bounds.height());
                drawable.draw(new Canvas(bitmap));
                drawable.setBounds(bounds);
            }
        }
        return bitmap;
    }

    public interface OnColorListener {
        void onColor(int color, String hexCode);
    }
}
