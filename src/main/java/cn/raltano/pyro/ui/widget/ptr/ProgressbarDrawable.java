/*
 * Draws a refresh indicator: a logo bitmap with a small dot whose size pulses in and out, centred
 * in the drawable's bounds. setRefreshing starts or stops the animation. While refreshing, each
 * draw advances the pulse one step and requests the next frame, so the pulse rate follows the
 * frame rate.
 */
package cn.raltano.pyro.ui.widget.ptr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.Utils;

public class ProgressbarDrawable extends Drawable {

    Bitmap pyroIconBitmap;
    Bitmap pyroDotBitmap;
    boolean isRefreshing;
    boolean isDotGrowing;
    /**
     * Phase in radians, moved between 0 and π/2 by 0.1 per frame. The dot's size is its full width
     * times the sine of this value.
     */
    float dotResizer = 0;
    Paint mPaint = new Paint();
    Rect src;

    public ProgressbarDrawable(Context context){
        Bitmap pyroIconBitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo_full);
        pyroIconBitmap = Bitmap.createScaledBitmap(pyroIconBitmapTemp, Utils.dp2px(33), Utils.dp2px(26), true);

        Bitmap pyroDotBitmapTemp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_logo_dot);
        pyroDotBitmap = Bitmap.createScaledBitmap(pyroDotBitmapTemp, Utils.dp2px(6), Utils.dp2px(6), true);
        src = new Rect(0,0, pyroDotBitmap.getWidth(), pyroDotBitmap.getHeight());
    }

    public void setRefreshing(boolean refreshing){
        isRefreshing = refreshing;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int dotSize;
        if (isDotGrowing){
            dotResizer = Math.min((float) (Math.PI / 2), dotResizer + 0.1f);
            dotSize = (int) ((pyroDotBitmap.getWidth() * Math.sin(dotResizer)));
            // Growing from 0 takes about 16 frames, with the last step clamped to π/2 where the
            // dot is full width, and then the direction flips. The first draw starts in the shrink
            // branch at 0 and flips at once.
            if (dotResizer >= Math.PI / 2) isDotGrowing = false;
        } else {
            dotResizer = Math.max(0f, dotResizer - 0.1f);
            dotSize = (int) ((pyroDotBitmap.getWidth() * Math.sin(dotResizer)));
            if (dotResizer <= 0) isDotGrowing = true;
        }

        Rect bounds = getBounds();
        canvas.drawBitmap(pyroIconBitmap, bounds.centerX() - (pyroIconBitmap.getWidth()/2) - Utils.dp2px(2), bounds.centerY() - (pyroIconBitmap.getHeight()/2), mPaint);
        Rect dest = new Rect(bounds.centerX() - dotSize/2 - Utils.dp2px(2.7f), bounds.centerY() - dotSize/2 + Utils.dp2px(1.3f), bounds.centerX() + dotSize/2 - Utils.dp2px(2.7f), bounds.centerY() + dotSize/2 + Utils.dp2px(1.3f));
        canvas.drawBitmap(pyroDotBitmap, src, dest, mPaint);

        // After setRefreshing(false), this draw requests no further frame, so the dot stays at its
        // last size.
        if (isRefreshing) invalidateSelf();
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
        return PixelFormat.TRANSLUCENT;
    }


}
