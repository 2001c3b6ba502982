package cn.raltano.pyro.font.span;

import android.support.annotation.ColorRes;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import cn.raltano.pyro.util.Utils;

/**
 * A tappable span drawn without the link underline, in the given colour or else the view's link
 * colour. Taps reach it through {@link LinkTouchMovementMethod}; a tap (down then up on the span)
 * is passed to the listener.
 */
public class NoUnderLineClickSpan extends TouchableSpan {

    private final OnSpanClickListener listener;
    @ColorRes
    private final int colorRes;

    public NoUnderLineClickSpan(OnSpanClickListener listener) {
        this(listener, 0);
    }

    public NoUnderLineClickSpan(OnSpanClickListener listener, @ColorRes int colorRes) {
        this.listener = listener;
        this.colorRes = colorRes;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onSpanClick(view);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(colorRes != 0 ? Utils.getColor(colorRes) : ds.linkColor);
        ds.setUnderlineText(false);
    }

    public interface OnSpanClickListener {
        void onSpanClick(View view);
    }
}
