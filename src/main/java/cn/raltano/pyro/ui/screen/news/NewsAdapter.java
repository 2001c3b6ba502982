/*
 * Supplies NewsPost rows to a paged RecyclerView on top of BaseLoadMoreAdapter. createItem
 * inflates the item_news layout through data binding into a NewsViewHolder, and bindItem fills it
 * from the shared data list. Clicks on the empty-state action are forwarded to an optional
 * listener.
 */
package cn.raltano.pyro.ui.screen.news;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.raltano.pyro.R;
import cn.raltano.pyro.databinding.ItemNewsBinding;
import cn.raltano.pyro.model.NewsPost;
import cn.raltano.pyro.ui.adapter.base.BaseLoadMoreAdapter;
import cn.raltano.pyro.ui.adapter.listener.ILoadMoreListener;
import cn.raltano.pyro.ui.adapter.listener.OnDataEmptyListener;
import cn.raltano.pyro.ui.viewholder.NewsViewHolder;

public class NewsAdapter extends BaseLoadMoreAdapter<NewsPost> implements OnDataEmptyListener{
    /**
     * Page size that NewsFragment sends with each news request, together with the base adapter's
     * page counter.
     */
    public final int perPage = 20;

    private OnDataEmptyListener dataEmptyListener;

    public void setOnDataEmptyListener(OnDataEmptyListener dataEmptyListener) {
        this.dataEmptyListener = dataEmptyListener;
    }

    /**
     * Relays the empty-state action to the registered listener; if none is set, the click is
     * dropped.
     */
    @Override
    public void OnActionClick() {
        if(dataEmptyListener != null){
            dataEmptyListener.OnActionClick();
        }
    }

    public NewsAdapter(Context context, ILoadMoreListener loadMoreListener) {
        super(context, loadMoreListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItem(int viewType, ViewGroup parent) {
        ItemNewsBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_news, parent, false);
        return NewsViewHolder.create(viewDataBinding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Only NewsViewHolder rows are filled; holders of any other type are left untouched.
        if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bind(getDataList().get(position));
        }
    }
}
