/*
 * Gives show items in a RecyclerView their spacing. Even adapter positions get the full grid
 * spacing on the left, and odd ones a smaller left inset read from a dimension resource. All of
 * them get the same right, top and bottom spacing.
 */
package cn.raltano.pyro.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.raltano.pyro.R;

public class FeaturedShowsDecoration extends RecyclerView.ItemDecoration {

    private int mSizeGridSpacingPx;
    private int mSizeGridSpacingBottomPx;
    /**
     * Held so the minimum item margin can be resolved to pixels on each offset pass.
     */
    private Context context;

    public FeaturedShowsDecoration(int gridSpacingPx, int SpacingBottomPx,Context context) {
        this.context = context;
        mSizeGridSpacingPx = gridSpacingPx;
        mSizeGridSpacingBottomPx = SpacingBottomPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);

        if (itemPosition % 2 == 0) {
            outRect.left = mSizeGridSpacingPx;
            outRect.right = context.getResources().getDimensionPixelSize(R.dimen.show_preview_grid_item_margin_min);
            outRect.top = mSizeGridSpacingPx;
            outRect.bottom = mSizeGridSpacingBottomPx;
        } else {
            outRect.left = context.getResources().getDimensionPixelSize(R.dimen.show_preview_grid_item_margin_min);
        }
        // These assignments run for every position, so they are the right, top and bottom values
        // each item ends with.
        outRect.right = mSizeGridSpacingPx;
        outRect.top = mSizeGridSpacingPx;
        outRect.bottom = mSizeGridSpacingBottomPx;

    }
}
