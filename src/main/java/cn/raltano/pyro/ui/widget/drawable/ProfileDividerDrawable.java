/*
 * Draws a dotted divider: a row of filled circles whose diameter equals the canvas height, with
 * one diameter of space between them.
 */
package cn.raltano.pyro.ui.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ProfileDividerDrawable extends Drawable {

    private Paint mPaint =  new Paint();

    public ProfileDividerDrawable(Context ctx, int color) {
        mPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {

        int w = canvas.getWidth();
        int h = canvas.getHeight();

        // The width is split into w / h square slots, and circles go in the even slots. With w 100
        // and h 10 the centres fall at 5, 25, 45, 65 and 85. A canvas height of 0 makes the
        // division throw.
        for (int i = 0; i < (w / h); i++)
            if (i % 2 == 0)
                canvas.drawCircle((i * h) + h / 2, h / 2, h / 2, mPaint);
    }

    @Override
    public void setAlpha(int i) {
        //unsupported
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        //unsupported
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
