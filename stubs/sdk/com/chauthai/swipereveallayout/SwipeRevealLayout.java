/*
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), which no registry serves: a row
 * that slides open. Its first child is the secondary view, laid out behind at the right edge; its
 * second child is the main view, which slides left by the secondary view's width to reveal it
 * (by drag or fling, or open()/close()). Dragging can be locked.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Opens only by sliding the main view left over a secondary view at the right edge; the library
 * also takes other drag edges and a same-level mode.
 */
public class SwipeRevealLayout extends FrameLayout {

    /**
     * Only ViewBinderHelper can listen here; the library offers a public SwipeListener (onOpened,
     * onClosed, onSlide) through setSwipeListener.
     */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout layout, boolean opened);
    }

    private final ViewDragHelper dragHelper;
    private View secondaryView;
    private View mainView;
    private boolean opened;
    private boolean lockDrag;
    /** Fling speed (dp per second) past which a release opens or closes whatever the position. */
    private int minFlingVelocity = 300;
    private StateListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs go only to FrameLayout; the library's layout reads attributes such as dragEdge, mode
     * and flingVelocity from them.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            secondaryView = null;
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        findChildren();
        int width = right - left;
        int height = bottom - top;
        if (secondaryView != null) {
            int w = secondaryView.getMeasuredWidth();
            int h = secondaryView.getMeasuredHeight();
            int l = width - getPaddingRight() - w;
            int t = getPaddingTop();
            secondaryView.layout(l, t, l + w, Math.min(t + h, height - getPaddingBottom()));
        }
        if (mainView != null) {
            int l = getPaddingLeft() - (opened ? openDistance() : 0);
            int t = getPaddingTop();
            mainView.layout(l, t, l + mainView.getMeasuredWidth(), t + mainView.getMeasuredHeight());
        }
    }

    /** How far the main view moves to open: the secondary view's width. */
    private int openDistance() {
        return secondaryView == null ? 0 : secondaryView.getMeasuredWidth();
    }

    public void open(boolean animation) {
        setOpened(true);
        slideTo(getPaddingLeft() - openDistance(), animation);
    }

    public void close(boolean animation) {
        setOpened(false);
        slideTo(getPaddingLeft(), animation);
    }

    private void slideTo(int left, boolean animation) {
        if (mainView == null) {
            return;
        }
        dragHelper.abort();
        if (animation && isLaidOut()) {
            if (dragHelper.smoothSlideViewTo(mainView, left, mainView.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            requestLayout();
        }
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public void setMinFlingVelocity(int velocity) {
        minFlingVelocity = velocity;
    }

    public int getMinFlingVelocity() {
        return minFlingVelocity;
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    private void setOpened(boolean open) {
        if (opened != open) {
            opened = open;
            if (stateListener != null) {
                stateListener.onStateChanged(this, open);
            }
        }
    }

    /**
     * Never asks the parent to stop intercepting, unlike the library, which does so once a drag
     * passes minDistRequestDisallowParent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag || mainView == null) {
            return super.onInterceptTouchEvent(event);
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || mainView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !lockDrag && child == mainView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int closedLeft = getPaddingLeft();
            return Math.max(closedLeft - openDistance(), Math.min(closedLeft, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return openDistance();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            float minVelocityPx = minFlingVelocity * getResources().getDisplayMetrics().density;
            boolean open;
            if (xvel <= -minVelocityPx) {
                open = true;
            } else if (xvel >= minVelocityPx) {
                open = false;
            } else {
                open = getPaddingLeft() - releasedChild.getLeft() > openDistance() / 2;
            }
            setOpened(open);
            int left = getPaddingLeft() - (open ? openDistance() : 0);
            if (dragHelper.settleCapturedViewAt(left, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            }
        }
    }
}
