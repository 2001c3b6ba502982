package cn.raltano.pyro.ui.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * Progress layer of the player's seek bar: draws the wrapped drawable clipped to the current level
 * (0 to 10000, set by the SeekBar), like a ClipDrawable. gravity is a Gravity value telling which
 * side the visible part starts from; orientation is 1 for horizontal, 2 for vertical clipping.
 * ctx is not read.
 */
public class PlayerProgressDrawable extends Drawable {

    private static final int MAX_LEVEL = 10000;
    private static final int HORIZONTAL = 1;
    private static final int VERTICAL = 2;

    private final Drawable drawable;
    private final int gravity;
    private final int orientation;
    private final Rect clipRect = new Rect();

    public PlayerProgressDrawable(Drawable drawable, int gravity, int orientation, Context ctx) {
        this.drawable = drawable;
        this.gravity = gravity;
        this.orientation = orientation;
    }

    @Override
    public void draw(Canvas canvas) {
        int level = getLevel();
        if (level == 0) return;
        Rect bounds = getBounds();
        int w = bounds.width();
        int h = bounds.height();
        // At level 5000 with horizontal clipping and LEFT gravity, the left half is drawn.
        if ((orientation & HORIZONTAL) != 0) w = w * level / MAX_LEVEL;
        if ((orientation & VERTICAL) != 0) h = h * level / MAX_LEVEL;
        Gravity.apply(gravity, w, h, bounds, clipRect);
        canvas.save();
        canvas.clipRect(clipRect);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        drawable.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }
}
