/*
 * Reserves room for a divider drawable under each row of a vertical list and paints the divider
 * there. When asked, it also adds lines above the first row and below the last one. getItemOffsets
 * and onDraw apply the same position rules, so each drawn line sits in the gap reserved for it.
 * Lines run from the list's left padding plus dividerLeftMargin to the inner edge of its right
 * padding.
 */
package cn.raltano.pyro.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the divider between the rows of a vertical list, and optionally above the first row and below
 * the last one. Lines start dividerLeftMargin pixels in from the left.
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final boolean showFirstDivider;
    private final boolean showLastDivider;
    private int dividerLeftMargin;

    public ItemDividerDecoration(Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        this.divider = divider;
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    public void setDividerLeftMargin(int dividerLeftMargin) {
        this.dividerLeftMargin = dividerLeftMargin;
    }

    /**
     * Gives the line thickness in pixels: the drawable's intrinsic height, but at least 1, so a
     * drawable with no intrinsic size (-1) still yields a visible line.
     */
    private int size() {
        return Math.max(divider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        outRect.top = position == 0 && showFirstDivider ? size() : 0;
        // Every row except the last gets a bottom gap. For example, with 3 items, positions 0 and
        // 1 always get one, and position 2 gets one only if showLastDivider is set.
        outRect.bottom = position < state.getItemCount() - 1 || showLastDivider ? size() : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + dividerLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight();
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The translation is added so that lines follow their rows while the rows animate.
            int translationY = Math.round(child.getTranslationY());
            if (position == 0 && showFirstDivider) {
                int bottom = child.getTop() - params.topMargin + translationY;
                divider.setBounds(left, bottom - size, right, bottom);
                divider.draw(c);
            }
            if (position < state.getItemCount() - 1 || showLastDivider) {
                int top = child.getBottom() + params.bottomMargin + translationY;
                divider.setBounds(left, top, right, top + size);
                divider.draw(c);
            }
        }
    }
}
