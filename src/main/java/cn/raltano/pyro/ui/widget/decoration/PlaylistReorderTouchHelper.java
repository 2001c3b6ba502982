package cn.raltano.pyro.ui.widget.decoration;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import cn.raltano.pyro.ui.adapter.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * ItemTouchHelper callback that reorders a playlist by long-press drag. Only data rows move (not
 * a trailing spinner or placeholder row); the adapter's list is reordered as the row passes
 * others. When the row is released, OnDropListener gets its start and end index, even if they
 * are equal. Swiping is left to the rows themselves.
 */
public class PlaylistReorderTouchHelper extends ItemTouchHelper.Callback {

    public interface OnDropListener {
        void onDrop(int fromIndex, int toIndex);
    }

    private final BaseRecyclerViewAdapter<?> adapter;
    private OnDropListener onDropListener;
    private int dragFrom = -1;
    private int dragTo = -1;

    public PlaylistReorderTouchHelper(BaseRecyclerViewAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns this, so the helper can be passed on in the same expression.
     */
    public PlaylistReorderTouchHelper setOnDropListener(OnDropListener onDropListener) {
        this.onDropListener = onDropListener;
        return this;
    }

    private boolean isDataRow(int position) {
        return position >= 0 && position < adapter.getDataList().size();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return isDataRow(viewHolder.getAdapterPosition())
                ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) : 0;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (!isDataRow(from) || !isDataRow(to)) return false;
        move(adapter.getDataList(), from, to);
        adapter.notifyItemMoved(from, to);
        dragTo = to;
        return true;
    }

    private static <T> void move(List<T> list, int from, int to) {
        list.add(to, list.remove(from));
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragFrom = dragTo = viewHolder.getAdapterPosition();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (dragFrom != -1 && onDropListener != null) {
            onDropListener.onDrop(dragFrom, dragTo);
        }
        dragFrom = dragTo = -1;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
