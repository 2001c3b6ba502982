/*
 * Sets spacing around each item of a RecyclerView: even adapter positions get a left inset and odd
 * ones sit flush on the left. The pixel values are fixed at construction.
 */
package cn.raltano.pyro.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class FeaturedItemsDecorator extends RecyclerView.ItemDecoration {
    private int mSizeGridSpacingPx;
    private int mSizeGridSpacingBottomPx;

    public FeaturedItemsDecorator(int gridSpacingPx, int gridSpacingBottomPx) {
        mSizeGridSpacingPx = gridSpacingPx;
        mSizeGridSpacingBottomPx = gridSpacingBottomPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);

        // Only the left inset depends on parity, since right, top and bottom are assigned for
        // every position below. A position of -1 (view not in the adapter) takes the else case,
        // because -1 % 2 is -1 in Java.
        if (itemPosition % 2 == 0) {
            outRect.left = mSizeGridSpacingPx;
            outRect.right = mSizeGridSpacingPx;
            outRect.top = mSizeGridSpacingPx;
            outRect.bottom = mSizeGridSpacingBottomPx;
        } else {
            outRect.left = 0;
        }
        outRect.right = mSizeGridSpacingPx;
        outRect.top = mSizeGridSpacingPx;
        outRect.bottom = mSizeGridSpacingBottomPx;
    }
}
