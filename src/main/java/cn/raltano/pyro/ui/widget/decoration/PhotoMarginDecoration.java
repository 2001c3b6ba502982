/*
 * Adds spacing only to adapter items whose view type equals the show_photo_item layout id, giving
 * each one a top and right margin. Items of any other type are left untouched. Margins are
 * converted from dp to pixels once, in the constructor.
 */
package cn.raltano.pyro.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.raltano.pyro.R;
import cn.raltano.pyro.util.Utils;

public class PhotoMarginDecoration extends RecyclerView.ItemDecoration {

    private final int leftMargin;
    private final int topMargin;
    private final int rightMargin;
    private final int bottomMargin;

    public PhotoMarginDecoration() {
        // Default is 4 dp above and 4 dp to the right of each photo.
        this(0, 4, 4, 0);
    }

    public PhotoMarginDecoration(int left, int top, int right, int bottom) {
        leftMargin = Utils.dpToPx(left);
        topMargin = Utils.dpToPx(top);
        rightMargin = Utils.dpToPx(right);
        bottomMargin = Utils.dpToPx(bottom);
    }

    @Override
    public void getItemOffsets (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int currentPosition = parent.getChildAdapterPosition(view);
        if (parent.getAdapter().getItemViewType(currentPosition) != R.layout.show_photo_item)
            return;
        outRect.top = topMargin;
        outRect.right = rightMargin;
        if (isNextItemPhoto(parent, currentPosition))
            outRect.right = rightMargin;
    }

    /**
     * True only when a following position exists and its view type is also the photo layout. The
     * bound check keeps the last position from asking the adapter for a type past its count.
     */
    private boolean isNextItemPhoto(RecyclerView parent, int currentPosition) {
        int nextPosition = currentPosition + 1;
        if (nextPosition >= parent.getAdapter().getItemCount())
            return false;

        int nextItemViewType = parent.getAdapter().getItemViewType(nextPosition);
        return nextItemViewType == R.layout.show_photo_item;
    }
}
