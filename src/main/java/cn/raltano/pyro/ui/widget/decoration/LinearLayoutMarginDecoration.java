/*
 * Applies margins around items of a linearly laid-out RecyclerView. The first adapter position has
 * its own left and top values and the last has its own right and bottom values, so the list edges
 * can differ from the gaps between items. Margins are kept as float pixels and rounded only when
 * offsets are computed, and dp inputs are converted once at construction.
 */
package cn.raltano.pyro.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.raltano.pyro.util.Utils;

public class LinearLayoutMarginDecoration extends RecyclerView.ItemDecoration {
    private float marginLeftFirstItem;
    private float marginRightLastItem;
    private float marginLeft;
    private float marginTop;
    private float marginRight;
    private float marginBottom;
    private float marginTopFirstItem;
    private float marginBottomLastItem;

    /**
     * Uses the same margins at the list edges as between items. When dpAreUsed is false the
     * arguments are taken as pixels.
     */
    public LinearLayoutMarginDecoration(float left, float top, float right, float bottom, boolean dpAreUsed) {
        this.marginLeft = dpAreUsed ? Utils.dp2px(left) : left;
        this.marginTop = dpAreUsed ? Utils.dp2px(top) : top;
        this.marginRight = dpAreUsed ? Utils.dp2px(right) : right;
        this.marginBottom = dpAreUsed ? Utils.dp2px(bottom) : bottom;

        this.marginLeftFirstItem = marginLeft;
        this.marginRightLastItem = marginRight;

        this.marginTopFirstItem = marginTop;
        this.marginBottomLastItem = marginBottom;
    }

    /**
     * Edge and inner margins are all treated as dp here.
     */
    public LinearLayoutMarginDecoration(float firstItemLeft, float lastItemRight, float left, float top, float right, float bottom) {
        this(firstItemLeft, lastItemRight, left, top, right, bottom, true);
    }

    public LinearLayoutMarginDecoration(float firstItemLeft, float lastItemRight, float left, float top, float right, float bottom, boolean dpAreUsed) {
        this.marginLeftFirstItem = dpAreUsed ? Utils.dp2px(firstItemLeft) : firstItemLeft;
        this.marginRightLastItem = dpAreUsed ? Utils.dp2px(lastItemRight) : lastItemRight;
        this.marginLeft = dpAreUsed ? Utils.dp2px(left) : left;
        this.marginTop = dpAreUsed ? Utils.dp2px(top) : top;
        this.marginRight = dpAreUsed ? Utils.dp2px(right) : right;
        this.marginBottom = dpAreUsed ? Utils.dp2px(bottom) : bottom;

        this.marginTopFirstItem = marginTop;
        this.marginBottomLastItem = marginBottom;

    }

    /**
     * Stores the value as given, with no dp conversion, so it must be in pixels. It returns this
     * so it can be chained after a constructor.
     */
    public LinearLayoutMarginDecoration setMarginTopFirstItem(float marginTopFirstItem) {
        this.marginTopFirstItem = marginTopFirstItem;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float currentPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount() ;

        // Example: with one item, position 0 is both first and last, so it gets the first-item
        // left and top and the last-item right and bottom. Math.round turns a 10.5 px margin into
        // 11.
        int margin_left = Math.round(((currentPosition == 0) ? marginLeftFirstItem : marginLeft));
        int margin_top = Math.round(((currentPosition == 0) ? marginTopFirstItem : marginTop));
        int margin_right = Math.round(((currentPosition == itemCount - 1) ? marginRightLastItem : marginRight));
        int margin_bottom = Math.round(((currentPosition == itemCount - 1) ? marginBottomLastItem : marginBottom));

        outRect.set(margin_left, margin_top, margin_right, margin_bottom);
    }
}
