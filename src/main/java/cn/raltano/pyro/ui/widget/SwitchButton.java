package cn.raltano.pyro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import cn.raltano.pyro.util.Utils;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap toggles it (CompoundButton's
 * performClick), and setChecked/setOnCheckedChangeListener work as for any CompoundButton. A
 * disabled switch is drawn faded.
 */
public class SwitchButton extends CompoundButton {

    private static final int TRACK_ON_COLOR = 0xFFE53935;
    private static final int TRACK_OFF_COLOR = 0xFFCCCCCC;
    private static final int THUMB_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The state is drawn in onDraw, not by a state drawable, so it is redrawn here.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gives 44 x 24 dp
        setMeasuredDimension(resolveSize(Utils.dp2px(44), widthMeasureSpec),
                resolveSize(Utils.dp2px(24), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = Utils.dp2px(2);
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = track.height() / 2;
        paint.setAlpha(255);
        paint.setColor(isChecked() ? TRACK_ON_COLOR : TRACK_OFF_COLOR);
        if (!isEnabled()) paint.setAlpha(128);
        canvas.drawRoundRect(track, radius, radius, paint);

        // The thumb sits at the right end when checked and at the left end otherwise.
        float cx = isChecked() ? track.right - radius : track.left + radius;
        paint.setColor(THUMB_COLOR);
        if (!isEnabled()) paint.setAlpha(128);
        canvas.drawCircle(cx, track.centerY(), radius - inset, paint);
    }
}
