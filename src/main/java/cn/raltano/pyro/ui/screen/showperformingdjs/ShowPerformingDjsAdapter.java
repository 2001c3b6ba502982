/*
 * Grid adapter for a show's DJs, loaded page by page. BaseLoadMoreAdapter holds the data list and
 * paging, and this class creates one DjViewHolder per item and binds the Profile at each position.
 */
package cn.raltano.pyro.ui.screen.showperformingdjs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.Profile;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnProfileItemListener;
import cn.raltano.pyro.ui.viewholder.newlogic.DjViewHolder;

public class ShowPerformingDjsAdapter extends BaseLoadMoreAdapter<Profile> {

  private OnProfileItemListener onProfileItemListener;

  public ShowPerformingDjsAdapter(Context context, ILoadMoreListener loadMoreListener) {
    super(context, loadMoreListener);
  }

  @Override
  protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
    // The listener current at creation time is passed in, so setOnProfileItemListener must run
    // before holders are created or they receive null.
    return new DjViewHolder(parent, onProfileItemListener);
  }

  @Override
  public void bindItem(RecyclerView.ViewHolder holder, int position) {
    final DjViewHolder djViewHolder = (DjViewHolder) holder;
    djViewHolder.bind(getDataList().get(position));
  }

  /**
   * Returns this so the call can be chained onto the constructor, as the fragment does.
   */
  public ShowPerformingDjsAdapter setOnProfileItemListener(OnProfileItemListener onProfileItemListener) {
    this.onProfileItemListener = onProfileItemListener;
    return this;
  }
}
