/*
 * Paged adapter for a vertical list of shows, built on BaseLoadMoreAdapter with 10 items per page.
 * Each row is a ShowsHorizontalViewHolder. A tap posts an EventBus request to open that show's
 * detail screen.
 */
package cn.raltano.pyro.ui.screen.showslist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnShowItemListener;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsHorizontalViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class ShowsListAdapter extends BaseLoadMoreAdapter<Show> {

  OnShowItemListener onShowItemListener;

  public ShowsListAdapter(Context context, ILoadMoreListener loadMoreListener) {
    super(context, loadMoreListener);
    // Matches the page size of 10 that ShowsListFragment asks the API for.
    itemsInPageCount = 10;
  }

  @Override protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
    // The listener is rebuilt on every holder creation. It posts event code 1280 with the tapped
    // show's slug, the same event TrandingShowsFragment sends.
    onShowItemListener=show->{
      EventBus.getDefault()
              .post(new EventCenter(1280,
                      new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug)));
    };
    return new ShowsHorizontalViewHolder(parent, onShowItemListener);
  }

  @Override public void bindItem(RecyclerView.ViewHolder holder, int position) {
    // Only ShowsHorizontalViewHolder rows are bound with a show. Any other holder from the base
    // adapter is skipped here.
    if(holder instanceof ShowsHorizontalViewHolder){
      ShowsHorizontalViewHolder vh = (ShowsHorizontalViewHolder) holder;
      Show item = getDataList().get(position);
      vh.bind(item);
    }
  }
}
