/*
 * Moves, shrinks and fades a RelativeLayout avatar inside a CoordinatorLayout as a sibling
 * RelativeLayout scrolls. Each time that sibling changes, onDependentViewChanged first calls
 * maybeInitProperties to capture the start positions and size from the first layout. It then turns
 * the sibling's current Y into a fraction of its starting Y. Above mChangeBehaviorPoint the avatar
 * keeps its full size and the verified view is shown. Below that point the avatar shrinks toward
 * mCustomFinalHeight, the back shadow fades in and the verified view is hidden. The two overlay
 * views are looked up once by id in the parent and then reused.
 */
package cn.raltano.pyro.ui.widget.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.Utils;

public class ProfileAvaBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    /**
     * Start and final values are captured lazily, and zero means not yet set. A value that really
     * computes to zero is therefore computed again on the next call.
     */
    private int mStartXPosition;
    private int mFinalXPosition;
    private int mStartYPosition;
    private int mFinalYPosition;
    private int mStartHeight;
    /**
     * Target edge length in pixels, taken from layout attributes; it stays 0 when no attributes
     * are given.
     */
    private float mCustomFinalHeight;
    /**
     * Y of the sibling at first layout, used as the full scroll distance.
     */
    private float mStartToolbarPosition;

    private Context mContext;

    /**
     * Lowest Y the avatar may take, 12dp converted to pixels.
     */
    private int minPadding;
    /**
     * Fraction of the scroll below which the shrinking starts; the formula is in
     * maybeInitProperties.
     */
    private float mChangeBehaviorPoint;

    private View backShadow;
    private View verifiedView;
    private int backShadowId;
    private int verifiedViewId;

    public ProfileAvaBehavior(Context context, AttributeSet attrs) {
        mContext = context;
        minPadding = Utils.dp2px(mContext, 12);

        if (attrs != null) {
            // Attributes are read by index: 1 is the final size, 0 is the shadow view id and 6 is
            // the verified view id. Missing attributes default to 0.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageBehavior);
            this.mCustomFinalHeight = a.getDimension(1, 0);
            backShadowId = a.getResourceId(0, 0);
            verifiedViewId = a.getResourceId(6, 0);


            a.recycle();
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // Every RelativeLayout sibling becomes a dependency, and each one triggers
        // onDependentViewChanged.
        return dependency instanceof RelativeLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // Initialisation runs first so that the start values used below are set before the
        // fraction is computed.
        maybeInitProperties(child, dependency);
        if (backShadowId != 0 && backShadow == null) {
            backShadow = parent.findViewById(backShadowId);
        }
        if (verifiedViewId != 0 && verifiedView == null) {
            verifiedView = parent.findViewById(verifiedViewId);
        }

        // The fraction is 1 at the starting position and 0 when the sibling reaches Y 0. For
        // example, a start of 400 and a current Y of 200 give 0.5.
        final int maxScrollDistance = (int) mStartToolbarPosition;
        float expandedPercentageFactor = dependency.getY() / maxScrollDistance;

        if (expandedPercentageFactor < mChangeBehaviorPoint) {
            // heightFactor grows from 0 at the change point to 1 at the top. With a change point
            // of 0.25 and a fraction of 0.125 it is 0.5, so the avatar sits halfway between its
            // start and final size.
            float heightFactor = (mChangeBehaviorPoint - expandedPercentageFactor) / mChangeBehaviorPoint;

            float distanceXToSubtract = ((mStartXPosition - mFinalXPosition)
                    * heightFactor) + (child.getHeight() / 2);

            // The Y move uses the raw fraction rather than heightFactor. The result is clamped to
            // minPadding, so the avatar never goes above that inset.
            float distanceYToSubtract = ((mStartYPosition - mFinalYPosition)
                    * (1f - expandedPercentageFactor)) + (child.getHeight() / 2);

            child.setX(mStartXPosition - distanceXToSubtract);
            int rezY = (int) (mStartYPosition - distanceYToSubtract);

            child.setY(rezY < minPadding ? minPadding : rezY);

            float heightToSubtract = ((mStartHeight - mCustomFinalHeight) * heightFactor);

            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            // Width and height get the same value, which keeps the avatar square.
            lp.width = (int) (mStartHeight - heightToSubtract);
            lp.height = (int) (mStartHeight - heightToSubtract);


            // Shadow alpha ramps from 0 to 1 as the size falls from mStartHeight to modifier. With
            // mStartHeight 281, modifier is 100; a size of 190 gives minH 90 and alpha 1 - 90/181,
            // about 0.50. Any size at or below 100 gives alpha 1.
            int modifier = (int) (mStartHeight / 2.81f);


            int minH = lp.height - modifier;

            minH = minH <=0 ? 0 : minH;

            float alpha = 1f - ((float) minH / (mStartHeight - modifier));
            backShadow.setAlpha(alpha);
            verifiedView.setAlpha(0);
            child.setLayoutParams(lp);
        } else {

            // Above the change point the avatar stays at full size and centred on mStartXPosition,
            // moving only vertically with the fraction.
            float distanceYToSubtract = ((mStartYPosition - mFinalYPosition)
                    * (1f - expandedPercentageFactor)) + (mStartHeight / 2);

            child.setX(mStartXPosition - child.getWidth() / 2);
            child.setY(mStartYPosition - distanceYToSubtract);

            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            lp.width = mStartHeight;
            lp.height = mStartHeight;


            backShadow.setAlpha(0f);
            verifiedView.setAlpha(1f);
            child.setLayoutParams(lp);
        }

        return true;
    }

    private void maybeInitProperties(RelativeLayout child, View dependency) {
        // Y values are centre points: the start is 56dp plus half the child's height, and the
        // final is 28dp.
        if (mStartYPosition == 0)
            mStartYPosition = Utils.dp2px(child.getContext(), 56) + (child.getHeight() / 2);

        if (mFinalYPosition == 0)
            mFinalYPosition = Utils.dp2px(child.getContext(), 28);


        if (mStartHeight == 0){
            mStartHeight = child.getHeight();
        }


        if (mStartXPosition == 0)
            mStartXPosition = (int) (child.getX() + (child.getWidth() / 2));

        if (mFinalXPosition == 0)
            mFinalXPosition = (int) (child.getX() + (child.getWidth() / 2));


        if (mStartToolbarPosition == 0)
            mStartToolbarPosition = dependency.getY();

        // The change point is the size loss divided by twice the vertical travel, times 2.5. For
        // example, height 120, final 60 and travel 300 give 60/600 × 2.5 = 0.25.
        if (mChangeBehaviorPoint == 0) {
            mChangeBehaviorPoint = (child.getHeight() - mCustomFinalHeight) / (2f * (mStartYPosition - mFinalYPosition));
            mChangeBehaviorPoint *= 2.5f;

        }
    }
}
