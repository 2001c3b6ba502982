/*
 * An image view that tints what it draws by multiplying it with a colour after the normal draw; a
 * colour of 0 turns the tint off.
 */
package cn.raltano.pyro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class MultiplyColorImageView extends AppCompatImageView {

    private int multiplyColor = 0;

    public MultiplyColorImageView(Context context) {
        super(context);
    }

    public MultiplyColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiplyColorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view is not invalidated here, so a new colour appears only on the next redraw.
     */
    public void setMultiplyColor(int color) {
        multiplyColor = color;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A colour of 0 is fully transparent and means no tint. For example, a channel value of
        // 200 multiplied by a colour channel of 128 gives about 200 × 128 / 255 ≈ 100.
        if (multiplyColor != 0) {
            // MULTIPLY multiplies the image pixel by the colour for each channel.
            canvas.drawColor(multiplyColor, PorterDuff.Mode.MULTIPLY);
        }
    }

}
