package cn.raltano.pyro.font.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that also delivers touches to {@link TouchableSpan}s. The span under the
 * finger at ACTION_DOWN gets the down event and, if the finger is lifted over the same span, the up
 * event; moving off it or a cancel drops the press. Other touches are handled as by
 * LinkMovementMethod.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    private TouchableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = getTouchedSpan(widget, buffer, event);
                if (pressedSpan != null) {
                    return pressedSpan.onTouch(widget, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedSpan != null) {
                    if (getTouchedSpan(widget, buffer, event) != pressedSpan) {
                        pressedSpan = null;
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP: {
                TouchableSpan span = pressedSpan;
                pressedSpan = null;
                if (span != null) {
                    return getTouchedSpan(widget, buffer, event) != span || span.onTouch(widget, event);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                if (pressedSpan != null) {
                    pressedSpan = null;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * The TouchableSpan at the touched character, or null when the touch is outside the text or
     * on plain text.
     */
    private TouchableSpan getTouchedSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        TouchableSpan[] spans = buffer.getSpans(offset, offset, TouchableSpan.class);
        return spans.length > 0 ? spans[spans.length - 1] : null;
    }
}
