/*
 * Extends the support-library bottom sheet behavior so that mostly horizontal drags are not
 * intercepted and are left to the sheet's content. The down position is stored, and each move is
 * compared with it by angle. Vertical drags and all other events go to the base class. from()
 * returns the behavior attached to a CoordinatorLayout child.
 */
package cn.raltano.pyro.ui.widget.behavior;

import android.content.Context;
import android.graphics.PointF;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class PyroBottomSheetBehavior extends BottomSheetBehavior {
    /**
     * The start point is set on ACTION_DOWN and the end point on each ACTION_MOVE; both objects
     * are reused across gestures.
     */
    private PointF dragPointStart = new PointF();
    private PointF dragPointEnd = new PointF();

    public PyroBottomSheetBehavior() {
    }

    public PyroBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws IllegalArgumentException when the view is not a CoordinatorLayout child or carries a
     * different behavior.
     */
    public static PyroBottomSheetBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params)
                .getBehavior();
        // The cast below needs a PyroBottomSheetBehavior, so the check requires one.
        if (!(behavior instanceof PyroBottomSheetBehavior)) {
            throw new IllegalArgumentException(
                    "The view is not associated with BottomSheetBehavior");
        }
        return (PyroBottomSheetBehavior) behavior;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragPointStart.x = event.getX();
                dragPointStart.y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                dragPointEnd.x = event.getX();
                dragPointEnd.y = event.getY();

                // Angles below 45 or above 325 (rightward) and between 135 and 225 (leftward)
                // return false. For example, dx 10 and dy 2 give about 11 degrees and are not
                // intercepted, while dx 2 and dy 10 give about 79 degrees and reach the base
                // class.
                float angle = getAngle(dragPointStart, dragPointEnd);

                if (angle < 45f || angle > 325f || (angle > 135f && angle < 225)) {
                    return false;
                }
        }

        boolean result = false;
        // A NullPointerException from the base class is caught, and the event is then reported as
        // not intercepted.
        try {
            result = super.onInterceptTouchEvent(parent, child, event);
        } catch (NullPointerException e) {
        }
        return result;
    }

    private float getAngle(PointF dragPointStart, PointF dragPointEnd) {
        // atan2 gives -180 to 180 degrees, with y growing downward on screen. Adding 360 to
        // negative values maps the result to the range 0 to 360.
        float atan2 = (float) Math.toDegrees(
                Math.atan2(dragPointEnd.y - dragPointStart.y, dragPointEnd.x - dragPointStart.x));
        if (atan2 < 0) {
            atan2 += 360;
        }
        return atan2;
    }
}
