/*
 * Feeds a RecyclerView of playlists that works in two modes. Outside edit mode an extra header row
 * at adapter position 0 opens the new-playlist flow, and every data row sits one position lower.
 * In edit mode that header row is gone. getItemViewType, getItemCount, onBindViewHolder and
 * getAdapterPositionOfDataElement all apply the same one-row offset from the editMode flag, so
 * they must stay in agreement, and setEditMode flips the flag and then sends the matching remove,
 * insert and change notifications. The listeners are handed to each view holder only when it is
 * created, so they should be set before rows are created.
 */
package cn.raltano.pyro.ui.screen.playlist.playlist.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Playlist;
import cn.raltano.pyro.ui.adapter.base.LoadMoreAdapter;
import cn.raltano.pyro.ui.viewholder.AddNewPlayListViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.PlaylisEditaleViewHolder;
import cn.raltano.pyro.util.Utils;

import com.chauthai.swipereveallayout.ViewBinderHelper;

public class MyPyroPlayListAdapter extends LoadMoreAdapter<Playlist> {

  private boolean editMode = false;

  /**
   * Shared by all rows and keyed by playlist id, so a row's open or closed swipe state stays with
   * its playlist when views are recycled; it is public so the owner can close a row by id.
   */
  public final ViewBinderHelper swipeLayoutBinderHelper = new ViewBinderHelper();


  PlaylisEditaleViewHolder.PlaylistEditableListener playlistEditableListener;
  AddNewPlayListViewHolder.OnNewPlaylistClickListener onNewPlaylistClickListener;

  @Override
  protected RecyclerView.ViewHolder onCreateContentItem(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder itemHolder;
    switch (viewType) {
      // Type 3 is the header type from getItemViewType; any other type gets an editable playlist
      // row with the current editable listener.
      case 3:
        itemHolder = new AddNewPlayListViewHolder(onNewPlaylistClickListener, parent);
        break;
      default:
        PlaylisEditaleViewHolder editableitemHolder;
        editableitemHolder = new PlaylisEditaleViewHolder(parent);
        editableitemHolder.setPlaylistEditableListener(playlistEditableListener);
        itemHolder = editableitemHolder;
        break;
    }
    return itemHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    if (holder instanceof PlaylisEditaleViewHolder) {
      PlaylisEditaleViewHolder viewHolder = (PlaylisEditaleViewHolder) holder;

      // outside edit mode the first row is the "add new playlist" item
      int dataPosition = !editMode ? position - 1 : position;

      Playlist data = dataList.get(dataPosition);

      // Binding by id before the holder binds its data restores this playlist's swipe state on a
      // reused view.
      swipeLayoutBinderHelper.bind(viewHolder.binding.itemPlaylistEditableSrlSwiper, "" + data.getId());
      viewHolder.bind(swipeLayoutBinderHelper, editMode, data);
    }

  }

  @Override
  public int getItemViewType(int position) {

    if (editMode) {
      // In edit mode there is no header, so an empty list reports type 2 here instead of the base
      // class's type.
      if(Utils.isListEmpty(dataList)){
        return 2;
      }
    } else if (position == 0) {
      return 3;
    }


    return super.getItemViewType(position);
  }

  public int getItemCount() {
    int count = super.getItemCount();
    // Outside edit mode the header adds one row, so a base count of 4 becomes 5.
    if (!editMode) {
      count++;
    }
    return count;
  }

  @Override
  public int getAdapterPositionOfDataElement(int dataPosition) {
    // Example: data element 2 is row 3 outside edit mode and row 2 in edit mode.
    return !editMode ? dataPosition + 1 : dataPosition;
  }

  public void setEditMode(boolean editMode) {
    this.editMode = editMode;

    if (editMode) {
      notifyItemRemoved(0);
      // getItemCount() already reflects edit mode here: the rows left once the header is removed.
      notifyItemRangeChanged(0, getItemCount());
    } else {
      // The flag is already off here, so getItemCount() includes the header; subtracting one
      // changes only the rows that existed before the header is inserted at 0.
      notifyItemRangeChanged(0, getItemCount() - 1);
      notifyItemInserted(0);
    }
  }

  public void setOnNewPlaylistClickListener(AddNewPlayListViewHolder.OnNewPlaylistClickListener onNewPlaylistClickListener) {
    this.onNewPlaylistClickListener = onNewPlaylistClickListener;
  }

  public void setPlaylistEditableListener(PlaylisEditaleViewHolder.PlaylistEditableListener playlistSwipedListener) {
    this.playlistEditableListener = playlistSwipedListener;
  }
}
