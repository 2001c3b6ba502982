/*
 * Paints a list of caller-supplied rectangles, such as waveform bars, as rounded rectangles in one
 * solid colour.
 */
package cn.raltano.pyro.ui.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class PlayerBackgroundDrawable extends Drawable{

    private Paint mPaint =  new Paint();
    /**
     * Replaced by the constructor argument. The list itself is held, so changes the caller makes
     * to it show on the next draw.
     */
    ArrayList<RectF> waveformRects = new ArrayList<>();

    public PlayerBackgroundDrawable(Context ctx, ArrayList<RectF>waveformRects, int color) {
        mPaint.setColor(color);
        this.waveformRects = waveformRects;
    }

    @Override
    public void draw(Canvas canvas) {
        // Corner radii are 3 in canvas units and are not scaled by density.
        for (RectF rect: waveformRects) canvas.drawRoundRect(rect, 3, 3, mPaint);

    }

    @Override
    public void setAlpha(int alpha) {
        // unsupported
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // unsupported
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

}
