package cn.raltano.pyro.font.span;

import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.view.MotionEvent;
import android.view.View;

/**
 * A span which can functions like a view, and can respond to touch events.
 */
public abstract class TouchableSpan extends CharacterStyle implements UpdateAppearance {

    /**
     * Respond to touch event.
     *
     * @return return true indicates that the event was handled and doesn't need to be forwarded to a parent view, Android default behaviour returns false.
     */
    public abstract boolean onTouch(View view, MotionEvent motionEvent);

}
