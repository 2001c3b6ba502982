/*
 * Backs the paged show list. The load-more base class holds the data and the paging state, rows
 * bind from getDataList by position, and a tap posts an event that opens the tapped show's detail.
 */
package cn.raltano.pyro.ui.screen.profile.shows;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.EmptyListViewData;
import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.EmptyViewHolder;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsHorizontalViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

/*
    Lists a profile's shows with ShowsHorizontalViewHolder
 */
public class ShowAdapterProfile extends BaseLoadMoreAdapter<Show> {

    /**
     * Set by ShowProfileFragment from the model's display name.
     */
    public String name;

    public ShowAdapterProfile(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        // viewType is not consulted. A click posts EventCenter code 1280 with an OPEN_SHOW_DETAIL
        // model keyed by the show's slug.
        return new ShowsHorizontalViewHolder(parent, show -> EventBus.getDefault().post(new EventCenter(
                1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug))));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof  ShowsHorizontalViewHolder) {
            ShowsHorizontalViewHolder showHolder = (ShowsHorizontalViewHolder) holder;
            Show listItem = getDataList().get(position);
            showHolder.bind(listItem);
        } else if (holder instanceof  EmptyViewHolder) {
            // Empty rows always bind the DEFAULT empty-list style.
            EmptyListViewData data = new EmptyListViewData();
            data.type = EmptyListViewData.DEFAULT;
            ((EmptyViewHolder) holder).bind(data);
        }
    }
}
