/*
 * ViewPager whose touch paging can be switched off. While scrollEnabled is false, both touch hooks
 * return false without calling ViewPager, so the pager neither intercepts nor consumes touches.
 */
package cn.raltano.pyro.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XViewPager extends ViewPager {
    /**
     * Defaults to true, so paging works until setEnableScroll(false) is called.
     */
    private boolean scrollEnabled = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(scrollEnabled  ==  false ) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(scrollEnabled  ==  false ) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
