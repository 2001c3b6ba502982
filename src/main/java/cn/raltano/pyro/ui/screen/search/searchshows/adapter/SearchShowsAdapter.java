/*
 * Supplies the show rows for the search screen's paged list: each row is a
 * ShowsHorizontalViewHolder bound to the Show at its position. Tapping a row posts an EventCenter
 * event on the default EventBus carrying an OpenFragmentModel tagged "OPEN_SHOW_DETAIL" with the
 * show's slug, so whichever subscriber handles that event opens the detail screen.
 */
package cn.raltano.pyro.ui.screen.search.searchshows.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.raltano.pyro.model.OpenFragmentModel;
import cn.raltano.pyro.model.Show;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.viewholder.newlogic.ShowsHorizontalViewHolder;
import cn.raltano.pyro.util.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class SearchShowsAdapter extends BaseLoadMoreAdapter<Show> {
    
    public SearchShowsAdapter(Context context, ILoadMoreListener listener) {
        super(context, listener);
        // Ten rows per page, the same count SearchShowsFragment asks the search API for on each
        // page.
        itemsInPageCount = 10;
    }
    
    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        return new ShowsHorizontalViewHolder(parent, show -> EventBus.getDefault().post(new EventCenter(1280, new OpenFragmentModel("OPEN_SHOW_DETAIL", show.slug))));
    }
    
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Rows whose holder is of another type are left unbound.
        if(holder instanceof ShowsHorizontalViewHolder) {
            ShowsHorizontalViewHolder vHolder = (ShowsHorizontalViewHolder) holder;
            Show show = getDataList().get(position);
            vHolder.bind(show);
        }
    }
}
