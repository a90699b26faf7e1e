/*
 * Converts the display's xdpi into pixels per millimetre and draws one tick per millimetre across
 * the width, plus a red marker line with its reading. Touch down or move sets kedu to the nearest
 * whole millimetre and lineX to that millimetre's pixel position, then redraws. The public setters
 * change each value alone without recomputing the other.
 */
package com.prilania.toolbox.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * Screen ruler in real millimetres (from the display's xdpi/ydpi) along the top edge, numbered in
 * centimetres, with a marker the user drags; the marker snaps to whole millimetres.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lineX;
    private int kedu;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float pxPerMm() {
        return getResources().getDisplayMetrics().xdpi / 25.4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float mm = pxPerMm();
        // Tick lengths and text size run vertically, so they use ydpi, while spacing along the
        // ruler uses xdpi.
        float mmY = metrics.ydpi / 25.4f;
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(mm / 8);
        paint.setTextSize(3 * mmY);
        // The condition allows a last tick exactly at the right edge. At 160 dpi a millimetre is
        // about 6.3 px, so a 360-px-wide view draws ticks 0 to 57.
        for (int i = 0; i * mm <= getWidth(); i++) {
            float x = i * mm;
            // Every tenth tick is 6 mm long and labelled with its centimetre count, every fifth is
            // 4.5 mm, and the rest are 3 mm.
            float length = (i % 10 == 0 ? 6 : i % 5 == 0 ? 4.5f : 3) * mmY;
            canvas.drawLine(x, 0, x, length, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i / 10), x + mm / 4, length + 3 * mmY, paint);
            }
        }
        paint.setColor(Color.RED);
        paint.setStrokeWidth(mm / 4);
        canvas.drawLine(lineX, 0, lineX, getHeight(), paint);
        String reading = kedu + "mm";
        // The reading sits beside the marker, on the side with more room.
        float textX = lineX > getWidth() / 2f ? lineX - mm - paint.measureText(reading) : lineX + mm;
        canvas.drawText(reading, textX, getHeight() / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float mm = pxPerMm();
            // Rounding snaps to the nearest millimetre. At 6.3 px/mm, a touch at x=20 gives
            // round(3.17)=3 mm and puts the line at 18.9 px. A drag past the left edge gives
            // negative x, which clamps to 0.
            kedu = Math.max(0, Math.round(event.getX() / mm));
            lineX = kedu * mm;
            invalidate();
        }
        return true;
    }

    public float getLineX() {
        return lineX;
    }

    public void setLineX(float lineX) {
        this.lineX = lineX;
        invalidate();
    }

    public int getKedu() {
        return kedu;
    }

    public void setKedu(int kedu) {
        this.kedu = kedu;
        invalidate();
    }
}
